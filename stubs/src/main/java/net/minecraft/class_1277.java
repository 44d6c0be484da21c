// Stand-in for the game's SimpleInventory.
package net.minecraft;

import java.util.Arrays;

public final class class_1277 {
    public final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        Arrays.setAll(stacks, i -> new class_1799(class_1802.field_8162));
    }

    /**
     * Only stores the stack; the game's version also marks the inventory dirty.
     */
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }
}
