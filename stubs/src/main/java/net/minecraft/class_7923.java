// Stand-in for the game's Registries; each registry is an instance of it.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class class_7923<T> implements Iterable<T> {
    public static final class_7923<class_1792> field_41178 = new class_7923<>();
    public static final class_7923<class_2248> field_41175 = new class_7923<>();
    public static final class_7923<class_1299<?>> field_41177 = new class_7923<>();
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    static {
        // Only these few entries exist at start, where the game's registries hold every vanilla
        // entry.
        field_41178.register("egg", class_1802.field_8803);
        field_41178.register("zombie_spawn_egg", new class_1792());
        field_41175.register("stone", new class_2248(field_41178.register("stone", new class_1747())));
        field_41175.register("fire", new class_2248(class_1802.field_8162));
        field_41177.register("player", class_1299.field_6097);
        field_41177.register("zombie", new class_1299<>(true, true));
        field_41177.register("husk", new class_1299<>(true, true));
        field_41177.register("fishing_bobber", new class_1299<>(false, true));
    }

    public <V extends T> V register(String id, V value) {
        entries.put(class_2960.parse(id), value);
        return value;
    }

    public class_2960 method_10221(T value) {
        // Gives null for an unregistered value, where the game's item registry gives its default
        // id.
        return entries.keySet().stream().filter(id -> entries.get(id) == value).findFirst().orElse(null);
    }

    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }

    @Override
    public Iterator<T> iterator() {
        return entries.values().iterator();
    }
}
