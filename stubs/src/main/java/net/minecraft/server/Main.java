// Stand-in for the host's start: Fabric Loader and the game's console.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public final class Main {
    public static void loadMods() throws Exception {
        // Reads only string entries of the main entrypoints, where Fabric Loader also accepts
        // objects and other entrypoint kinds.
        for (JsonElement main : JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        // Unlike the game's Main, this takes the world folder as its first argument and reads
        // standard input: "use N" puts menu slot N in hand and uses it, and any other line runs as
        // a player command.
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        class_3222 player = server.player;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (line.startsWith("use ")) {
                    player.mainHand = player.menu.inventory().stacks[Integer.parseInt(line.substring(4))];
                    System.out.println(server.useItem());
                    server.world.entities().forEach(System.out::println);
                    System.out.println("left in hand: " + player.mainHand.count);
                    continue;
                }
                player.screen = null;
                server.runAsPlayer(line);
                if (player.screen != null) {
                    System.out.println(player.screen.name().getString());
                    class_1799[] slots = player.menu.inventory().stacks;
                    for (int i = 0; i < slots.length; i++) {
                        if (!slots[i].method_31574(class_1802.field_8162)) {
                            System.out.println(i + " " + slots[i]);
                        }
                    }
                }
            } catch (RuntimeException e) {
                System.out.println(e);
            }
        }
    }
}
