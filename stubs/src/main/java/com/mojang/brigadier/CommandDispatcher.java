// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public final class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S> parent = node;
            node = null;
            for (ArgumentBuilder<S> child : parent.children()) {
                // An argument child takes any word, and the first fitting child wins even over a
                // matching literal, where Brigadier prefers the literal.
                if (node == null && (child.type() != null || child.name().equals(word))) {
                    node = child;
                    arguments.put(child.name(), child.type() == null ? word : child.type().parse(word));
                }
            }
            if (node == null) {
                break;
            }
        }
        if (node == null || node.command() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command().run(new CommandContext<>(source, arguments));
    }
}
