// Stand-in for the game's ServerCommandSource.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, class_3222 method_9207, class_3218 world, class_243 position) {
    public class_2168 method_9217() {
        return this;
    }

    /**
     * Ignores the permissions and returns this source unchanged, unlike the game.
     */
    public class_2168 method_9206(class_12086 permissions) {
        return this;
    }

    public class_2168 method_9227(class_3218 world) {
        return new class_2168(method_9211, method_9207, world, position);
    }

    public class_2168 method_9208(class_243 position) {
        return new class_2168(method_9211, method_9207, world, position);
    }
}
