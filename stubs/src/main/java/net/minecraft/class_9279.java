// Stand-in for the game's custom-data component.
package net.minecraft;

public record class_9279(class_2487 tag) {
    public static class_9279 method_57456(class_2487 tag) {
        // Unlike the game, keeps tag uncopied.
        return new class_9279(tag);
    }

    public class_2487 method_57461() {
        return (class_2487) tag.clone();
    }

    @Override
    public String toString() {
        return tag.toString();
    }
}
