// Stand-in for the game's EntityType.
package net.minecraft;

public record class_1299<T>(boolean method_5893, boolean method_5896) {
    public static final class_1299<?> field_6097 = new class_1299<>(true, true);
}
