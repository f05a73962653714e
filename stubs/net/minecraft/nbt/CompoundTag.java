// Stands in for Minecraft's CompoundTag: here a map of named numbers.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;

public class CompoundTag {
    private final Map<String, Number> tags = new TreeMap<>();

    public int m_128451_(String key) {
        Number value = tags.get(key);
        return value == null ? 0 : value.intValue();
    }

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public void m_128356_(String key, long value) {
        tags.put(key, value);
    }

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    /**
     * Prints {key=value}, not Minecraft's SNBT text with colons and type suffixes.
     */
    @Override
    public String toString() {
        return tags.toString();
    }
}
