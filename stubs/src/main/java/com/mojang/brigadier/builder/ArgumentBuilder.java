// Stand-in for Brigadier's argument builders.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.ArrayList;
import java.util.List;

public record ArgumentBuilder<S>(String name, ArgumentType<?> type, List<ArgumentBuilder<S>> children, Command<S> command) {
    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this(name, type, new ArrayList<>(), null);
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    /**
     * Returns a new node sharing the children list, whereas Brigadier's executes sets the command
     * on this builder.
     */
    public ArgumentBuilder<S> executes(Command<S> command) {
        return new ArgumentBuilder<>(name, type, children, command);
    }
}
