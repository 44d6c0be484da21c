// Stand-in for the game's generic chest screen handler.
package net.minecraft;

public record class_1707(class_3917 type, int syncId, Object playerInventory, class_1277 inventory, int rows) {
}
