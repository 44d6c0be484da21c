// Stand-in for the game's ServerWorld.
package net.minecraft;

import java.util.List;
import net.minecraft.server.MinecraftServer;

public record class_3218(MinecraftServer method_8503, List<String> entities) {
    public boolean method_8608() {
        return false;
    }
}
