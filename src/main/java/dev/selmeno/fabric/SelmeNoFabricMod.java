/*
 * Registers a "fauxcreative" command whose items, blocks and mobs branches rescan the pack
 * directory on each run. They keep the registry entries that the scan matches and open a paged
 * menu of PAGE_SIZE slots titled with the category and page. For mobs, createEgg uses a registered
 * "<path>_spawn_egg" item when one exists. Otherwise it tags a class_1802.field_8803 stack with
 * the entity id under CUSTOM_EGG_KEY. The use-item callback reads that tag back and runs a
 * "summon" command at a position taken from the player's hit result.
 */
package dev.selmeno.fabric;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.selmeno.common.DatapackScanner;
import dev.selmeno.common.PackReferenceIndex;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_12086;
import net.minecraft.class_12094;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1299;
import net.minecraft.class_1707;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_3965;
import net.minecraft.class_5218;
import net.minecraft.class_747;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class SelmeNoFabricMod implements ModInitializer {

    /**
     * createEgg writes and readCustomEntityId reads this custom-data key, so both must use the
     * same value.
     */
    private static final String CUSTOM_EGG_KEY = "selmeno_entity";
    /**
     * Sets both the container size and the page step for the paging arithmetic in open.
     */
    private static final int PAGE_SIZE = 54;

    @Override
    public void onInitialize() {
        // A bare "fauxcreative" opens items page 1. IntegerArgumentType.integer(1) rejects pages
        // below 1 during parsing, and open clamps pages past the end.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> dispatcher.register(
                class_2170.method_9247("fauxcreative")
                        .executes(ctx -> open(ctx, MenuCategory.ITEMS, 1))
                        .then(class_2170.method_9247("items")
                                .executes(ctx -> open(ctx, MenuCategory.ITEMS, 1))
                                .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                                        .executes(ctx -> open(ctx, MenuCategory.ITEMS, IntegerArgumentType.getInteger(ctx, "page")))))
                        .then(class_2170.method_9247("blocks")
                                .executes(ctx -> open(ctx, MenuCategory.BLOCKS, 1))
                                .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                                        .executes(ctx -> open(ctx, MenuCategory.BLOCKS, IntegerArgumentType.getInteger(ctx, "page")))))
                        .then(class_2170.method_9247("mobs")
                                .executes(ctx -> open(ctx, MenuCategory.MOBS, 1))
                                .then(class_2170.method_9244("page", IntegerArgumentType.integer(1))
                                        .executes(ctx -> open(ctx, MenuCategory.MOBS, IntegerArgumentType.getInteger(ctx, "page")))))
        ));

        // The callback runs for every held item, so each early exit returns field_5811 to leave
        // other items alone.
        UseItemCallback.EVENT.register((player, level, hand) -> {
            class_1799 stack = player.method_5998(hand);
            if (!stack.method_31574(class_1802.field_8803)) {
                return class_1269.field_5811;
            }

            // Only stacks carrying a valid id under CUSTOM_EGG_KEY go on; vanilla eggs never reach
            // this point.
            String entityId = readCustomEntityId(stack);
            // The level is cast to class_3218 below, and this method_8608 check is what filters
            // the level before that cast.
            if (entityId == null || level.method_8608()) {
                return class_1269.field_5811;
            }

            class_239 hit = player.method_5745(6.0D, 0.0F, false);
            // Stops unless the hit is a class_3965 whose method_17783 type is not field_1333.
            if (!(hit instanceof class_3965 blockHitResult) || hit.method_17783() == class_239.class_240.field_1333) {
                return class_1269.field_5811;
            }

            class_2338 spawnPos = blockHitResult.method_17777().method_10093(blockHitResult.method_17780());
            summonEntity((class_3218) level, entityId, spawnPos);
            // One is taken from the stack only when method_68878 returns false.
            if (!player.method_68878()) {
                stack.method_7934(1);
            }

            return class_1269.field_5812;
        });
    }

    /**
     * Rescans the pack directory on every call, with no caching, so pack changes on disk show up
     * the next time the command runs. Always returns 1.
     */
    private int open(CommandContext<class_2168> context, MenuCategory category, int page) throws CommandSyntaxException {
        class_3222 player = context.getSource().method_9207();
        MinecraftServer server = context.getSource().method_9211();
        PackReferenceIndex index = DatapackScanner.scan(server.method_27050(class_5218.field_24186));

        List<class_1799> entries = switch (category) {
            case ITEMS -> collectItems(index);
            case BLOCKS -> collectBlocks(index);
            case MOBS -> collectMobs(index);
        };

        // With 130 entries, maxPage is ceil(130/54) = 3; a requested page 5 clamps to 3, so start
        // is 108 and end is 130, filling 22 slots. With zero entries, maxPage stays 1 and the menu
        // opens empty.
        int maxPage = Math.max(1, (int) Math.ceil(entries.size() / (double) PAGE_SIZE));
        int boundedPage = Math.min(Math.max(page, 1), maxPage);
        int start = (boundedPage - 1) * PAGE_SIZE;
        int end = Math.min(entries.size(), start + PAGE_SIZE);

        class_1277 container = new class_1277(PAGE_SIZE);
        for (int i = start; i < end; i++) {
            // Subtracting start puts the first entry of each page in slot 0.
            container.method_5447(i - start, entries.get(i).method_7972());
        }

        // For example, "Datapack mobs p2/3".
        String title = "Datapack " + category.name().toLowerCase(Locale.ROOT) + " p" + boundedPage + "/" + maxPage;
        player.method_17355(new class_747((syncId, inventory, ignored) -> new class_1707(
                class_3917.field_17327, syncId, inventory, container, 6), class_2561.method_43470(title)));

        return 1;
    }

    /**
     * Keeps every registered item whose id passes include, sorted by id string so that
     * "minecraft:apple" comes before "minecraft:stone".
     */
    private List<class_1799> collectItems(PackReferenceIndex index) {
        List<class_1799> out = new ArrayList<>();
        for (class_1792 item : class_7923.field_41178) {
            class_2960 id = class_7923.field_41178.method_10221(item);
            if (include(id, index)) {
                out.add(new class_1799(item));
            }
        }

        out.sort(Comparator.comparing(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()));
        return out;
    }

    /**
     * Keeps only blocks whose method_8389 result is a class_1747. Several blocks can map to one
     * item, so noneMatch drops repeats, at the cost of a linear search per added block. The sort
     * uses the item id, not the block id.
     */
    private List<class_1799> collectBlocks(PackReferenceIndex index) {
        List<class_1799> out = new ArrayList<>();
        class_7923.field_41175.forEach(block -> {
            class_1792 item = block.method_8389();
            if (!(item instanceof class_1747)) {
                return;
            }

            class_2960 id = class_7923.field_41175.method_10221(block);
            if (include(id, index) && out.stream().noneMatch(stack -> stack.method_31574(item))) {
                out.add(new class_1799(item));
            }
        });

        out.sort(Comparator.comparing(stack -> class_7923.field_41178.method_10221(stack.method_7909()).toString()));
        return out;
    }

    /**
     * Keeps types that pass include and both method_5893 and method_5896, except field_6097. The
     * result is sorted by the method_7964 display string rather than by id.
     */
    private List<class_1799> collectMobs(PackReferenceIndex index) {
        List<class_1799> out = new ArrayList<>();
        class_7923.field_41177.forEach(type -> {
            class_2960 id = class_7923.field_41177.method_10221(type);
            if (!include(id, index)) {
                return;
            }

            if (type.method_5893() && type.method_5896() && type != class_1299.field_6097) {
                out.add(createEgg(type, id));
            }
        });

        out.sort(Comparator.comparing(stack -> stack.method_7964().getString()));
        return out;
    }

    /**
     * For id "mypack:golem", this looks up "mypack:golem_spawn_egg". If the lookup returns
     * anything other than field_8162, that item is used untagged. Otherwise the fallback stack
     * gets a display name and the custom-data tag that the use callback reads.
     */
    private class_1799 createEgg(class_1299<?> type, class_2960 id) {
        class_2960 eggId = class_2960.method_60655(id.method_12836(), id.method_12832() + "_spawn_egg");
        class_1792 vanillaEgg = class_7923.field_41178.method_17966(eggId).orElse(class_1802.field_8162);
        if (vanillaEgg != class_1802.field_8162) {
            return new class_1799(vanillaEgg);
        }

        class_1799 fallback = new class_1799(class_1802.field_8803);
        fallback.method_57379(class_9334.field_49631,
            class_2561.method_43470(formatEggName(id)));

        class_2487 tag = new class_2487();
        tag.method_10582(CUSTOM_EGG_KEY, id.toString());
        fallback.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        return fallback;
    }

    /**
     * An id passes if its full string appears in some pack file, or if its namespace is a pack
     * namespace. A pack with a data/minecraft folder therefore lets every minecraft entry through.
     */
    private boolean include(class_2960 id, PackReferenceIndex index) {
        if (id == null) {
            return false;
        }

        if (index.referencedIds().contains(id.toString())) {
            return true;
        }

        return index.namespaces().contains(id.method_12836());
    }

    /**
     * Returns null when the stack has no custom data or no such key, or when the value fails the
     * pattern.
     */
    private String readCustomEntityId(class_1799 stack) {
        class_9279 customData = stack.method_58694(class_9334.field_49628);
        if (customData == null) {
            return null;
        }

        class_2487 copy = customData.method_57461();
        String entityId = copy.method_10558(CUSTOM_EGG_KEY).orElse(null);
        // Only a plain resource id may be passed on to the summon command
        if (entityId != null && !entityId.matches("[a-z0-9_.-]+:[a-z0-9_./-]+")) {
            return null;
        }
        return entityId;
    }

    /**
     * The command text has no coordinates, so the summon position comes from the source's
     * position, which is set from pos through class_243.method_24955.
     */
    private void summonEntity(class_3218 level, String id, class_2338 pos) {
        class_2168 source = level.method_8503().method_3739().method_9217()
            .method_9206(class_12086.method_75010(class_12094.field_63198))
            .method_9227(level)
            .method_9208(class_243.method_24955(pos));

        level.method_8503().method_3734().method_44252(source, "summon " + id);
    }

    /**
     * For id "mypack:iron_golem", this returns "Iron golem Spawn Egg"; only the first character is
     * upper-cased.
     */
    private String formatEggName(class_2960 id) {
        String path = id.method_12832().replace('_', ' ');
        return Character.toUpperCase(path.charAt(0)) + path.substring(1) + " Spawn Egg";
    }
}
