// Stand-in for the game's server over a world folder, with one player.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;

public class MinecraftServer {
    private final Path directory;
    public final class_3218 world = new class_3218(this, new ArrayList<>());
    public final class_3222 player = new class_3222();
    private final class_2170 commands = new class_2170();

    public MinecraftServer(Path directory) {
        this.directory = directory;
    }

    public Path method_27050(class_5218 path) {
        return directory.resolve(path.folder());
    }

    public class_2168 method_3739() {
        // Gives a source with a null player and a null position.
        return new class_2168(this, null, world, null);
    }

    public class_2170 method_3734() {
        return commands;
    }

    public void runAsPlayer(String command) {
        // Every player command runs from the fixed position 0.5 65.0 0.5.
        commands.method_44252(new class_2168(this, player, world, new class_243(0.5, 65, 0.5)), command);
    }

    public class_1269 useItem() {
        return UseItemCallback.EVENT.listeners.stream().map(listener -> listener.interact(player, world, null))
                .filter(result -> result != class_1269.field_5811).findFirst().orElse(class_1269.field_5811);
    }
}
