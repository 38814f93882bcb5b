// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) { values.put(key, value); }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public void m_128347_(String key, double value) { values.put(key, value); }
    public void m_128350_(String key, float value) { values.put(key, value); }

    public int m_128451_(String key) { return values.getOrDefault(key, 0).intValue(); }
    public long m_128454_(String key) { return values.getOrDefault(key, 0).longValue(); }
    public double m_128459_(String key) { return values.getOrDefault(key, 0).doubleValue(); }
    public float m_128457_(String key) { return values.getOrDefault(key, 0).floatValue(); }

    /**
     * Prints a map like {a=1}; Minecraft's prints SNBT like {a:1}.
     */
    @Override public String toString() { return values.toString(); }
}
