// Stand-in for the game's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    private final class_1792 item;
    private final Map<class_9334<?>, Object> components = new HashMap<>();
    public int count = 1;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.count = count;
        copy.components.putAll(components);
        return copy;
    }

    public class_1792 method_7909() {
        return item;
    }

    public class_2561 method_7964() {
        class_2561 name = method_58694(class_9334.field_49631);
        // Without a custom name this falls back to the id's path, not the game's translated item
        // name.
        return name != null ? name : class_2561.method_43470(class_7923.field_41178.method_10221(item).method_12832());
    }

    public <T> void method_57379(class_9334<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9334<T> type) {
        return (T) components.get(type);
    }

    @Override
    public String toString() {
        // Gives name, id and custom data, where the game's ItemStack prints count and item.
        return (method_7964().getString() + " " + class_7923.field_41178.method_10221(item) + " " + components.getOrDefault(class_9334.field_49628, "")).strip();
    }
}
