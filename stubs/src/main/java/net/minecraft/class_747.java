// Stand-in for the game's named screen handler factory.
package net.minecraft;

public record class_747(Factory factory, class_2561 name) {
    public interface Factory {
        class_1707 createMenu(int syncId, Object playerInventory, class_3222 player);
    }
}
