// Stand-in for the game's permission set made from a level.
package net.minecraft;

public record class_12086(class_12094 level) {
    public static class_12086 method_75010(class_12094 level) {
        return new class_12086(level);
    }
}
