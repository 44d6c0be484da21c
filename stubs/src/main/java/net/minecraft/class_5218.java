// Stand-in for the game's WorldSavePath.
package net.minecraft;

public record class_5218(String folder) {
    public static final class_5218 field_24186 = new class_5218("datapacks");
}
