// Stand-in for the game's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public final class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // Only summon is built in, and it only records "id at position" in the world's entity
        // list.
        dispatcher.register(method_9247("summon").then(method_9244("entity", class_2960::parse).executes(ctx ->
                ctx.getSource().world().entities().add(ctx.arguments().get("entity") + " at " + ctx.getSource().position()) ? 1 : 0)));
        CommandRegistrationCallback.EVENT.listeners.forEach(listener -> listener.register(dispatcher, null, null));
    }

    public static ArgumentBuilder<class_2168> method_9247(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }

    public void method_44252(class_2168 source, String command) {
        try {
            dispatcher.execute(command.replaceFirst("^/", ""), source);
        } catch (CommandSyntaxException e) {
            // Prints errors to standard output rather than to the source.
            System.out.println(e.getMessage());
        }
    }
}
