// Stand-in for the game's NBT compound, of strings only.
package net.minecraft;

import java.util.HashMap;
import java.util.Optional;

public final class class_2487 extends HashMap<String, String> {
    public void method_10582(String key, String value) {
        put(key, value);
    }

    public Optional<String> method_10558(String key) {
        return Optional.ofNullable(get(key));
    }
}
