/*
 * Checks the mod's datapack-driven item, block and mob menus and its custom spawn eggs on the stub
 * server with its one player. Each test builds a world with a folder datapack holding one
 * mcfunction under a chosen namespace and a zipped datapack holding data/zipped/x.json, then
 * starts a server over that world. The mod's entrypoints must load before any server exists,
 * because the command manager collects registration listeners while it is constructed.
 */
package dev.selmeno.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.selmeno.common.DatapackScanner;
import java.nio.file.*;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelmeNoFabricModTest {
    @TempDir
    Path world;

    @BeforeAll
    static void loadMod() throws Exception {
        Main.loadMods();
    }

    private MinecraftServer server(String namespace, String mcfunction, String json) throws Exception {
        Path function = world.resolve("datapacks/folder/data/" + namespace + "/f.mcfunction");
        Files.createDirectories(function.getParent());
        Files.writeString(function, mcfunction);
        // Closing the zip file system is what writes pack.zip to disk, so it must close before the
        // server is built.
        try (FileSystem zip = FileSystems.newFileSystem(world.resolve("datapacks/pack.zip"), Map.of("create", "true"))) {
            Files.createDirectories(zip.getPath("data/zipped"));
            Files.writeString(zip.getPath("data/zipped/x.json"), json);
        }
        return new MinecraftServer(world);
    }

    /**
     * Slots still holding class_1802.field_8162, which fills every slot of a new inventory, are
     * dropped, so only the menu's real entries remain.
     */
    private static List<String> menu(MinecraftServer server, String command) {
        server.runAsPlayer(command);
        return Arrays.stream(server.player.menu.inventory().stacks).filter(stack -> !stack.method_31574(class_1802.field_8162))
                .map(Object::toString).toList();
    }

    @Test
    void itemsMenuHoldsReferencedItemsSortedById() throws Exception {
        // The give target and the JSON's stone both count as referenced, sorted by id: stone comes
        // before zombie_spawn_egg.
        MinecraftServer server = server("test", "give @s minecraft:zombie_spawn_egg", "[\"minecraft:stone\"]");
        assertEquals(List.of("stone minecraft:stone", "zombie_spawn_egg minecraft:zombie_spawn_egg"), menu(server, "/fauxcreative"));
    }

    @Test
    void blocksMenuHoldsOnlyBlocksWithABlockItem() throws Exception {
        // fire's block is registered with class_1802.field_8162 as its item, so only stone is
        // listed.
        MinecraftServer server = server("test", "setblock ~ ~ ~ minecraft:fire", "[\"minecraft:stone\"]");
        assertEquals(List.of("stone minecraft:stone"), menu(server, "/fauxcreative blocks"));
    }

    @Test
    void mobsMenuGivesAVanillaOrACustomEggForEachSummonableType() throws Exception {
        // zombie gets its registered egg, husk has none and gets a named egg carrying custom data,
        // and player and fishing_bobber get nothing.
        MinecraftServer server = server("test", "summon minecraft:zombie\nkill minecraft:player", "[\"minecraft:husk\", \"minecraft:fishing_bobber\"]");
        assertEquals(List.of("Husk Spawn Egg minecraft:egg {selmeno_entity=minecraft:husk}", "zombie_spawn_egg minecraft:zombie_spawn_egg"),
                menu(server, "/fauxcreative mobs"));
    }

    @Test
    void customEggSummonsOnTheFaceLookedAtAndIsKeptOnlyInCreative() throws Exception {
        MinecraftServer server = server("test", "summon minecraft:husk", "{}");
        // Both modes summon, but only creative leaves the count at 1.
        for (boolean creative : new boolean[] {false, true}) {
            server.player.creative = creative;
            menu(server, "/fauxcreative mobs");
            server.player.mainHand = server.player.menu.inventory().stacks[0];
            assertEquals(class_1269.field_5812, server.useItem());
            assertEquals(creative ? 1 : 0, server.player.mainHand.count);
        }
        // With field_1333 the use passes without summoning, so two husks remain, both at the
        // bottom centre of the block above 0 64 0, where the stub ray hits.
        server.player.hitType = class_239.class_240.field_1333;
        assertEquals(class_1269.field_5811, server.useItem());
        assertEquals(Collections.nCopies(2, "minecraft:husk at 0.5 65.0 0.5"), server.world.entities());
    }

    @Test
    void eggWithoutAPlainEntityIdPasses() throws Exception {
        MinecraftServer server = server("test", "", "{}");
        server.player.mainHand = new class_1799(class_1802.field_8803);
        assertEquals(class_1269.field_5811, server.useItem());
        // An id followed by more text is refused as well.
        class_2487 tag = new class_2487();
        tag.method_10582("selmeno_entity", "minecraft:husk ~ ~ ~\nsay hi");
        server.player.mainHand.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        assertEquals(class_1269.field_5811, server.useItem());
    }

    @Test
    void scanReadsFolderAndZipPacks() throws Exception {
        server("alpha", "summon minecraft:zombie", "[\"minecraft:stone\"]");
        var index = DatapackScanner.scan(world.resolve("datapacks"));
        assertEquals(Set.of("alpha", "zipped"), index.namespaces());
        assertEquals(Set.of("minecraft:zombie", "minecraft:stone"), index.referencedIds());
    }

    @Test
    void pagesHold54AndAPagePastTheLastShowsTheLast() throws Exception {
        assertEquals(List.of(), menu(new MinecraftServer(world), "/fauxcreative items"));
        for (int i = 0; i < 60; i++) {
            // These stay in the static item registry for the rest of the run.
            class_7923.field_41178.register("filler:item_" + i, new class_1792());
        }
        MinecraftServer server = server("filler", "", "{}");
        assertEquals(54, menu(server, "/fauxcreative items").size());
        // Sixty items over 54-slot pages: page 9 shows the last page, 2, which holds 60 - 54 = 6
        // items.
        assertEquals(6, menu(server, "/fauxcreative items 9").size());
        assertEquals("Datapack items p2/2", server.player.screen.name().getString());
    }
}
