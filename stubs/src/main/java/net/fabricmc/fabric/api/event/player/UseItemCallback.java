// Stand-in for Fabric API's UseItemCallback.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1269;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public interface UseItemCallback {
    Event<UseItemCallback> EVENT = new Event<>();

    /**
     * Takes server player and world types, where Fabric takes the general player and world.
     */
    class_1269 interact(class_3222 player, class_3218 world, Object hand);
}
