// Stand-in for the game's Direction.
package net.minecraft;

public record class_2350(int x, int y, int z) {
    public static final class_2350 UP = new class_2350(0, 1, 0);
}
