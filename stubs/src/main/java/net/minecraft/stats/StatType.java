// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> stats = new HashMap<>();

    StatType(String name) { this.name = name; }

    public Stat<T> m_12902_(T value) { return stats.computeIfAbsent(value, v -> new Stat<>(name, v)); }
}
