// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> remaining = new LinkedHashMap<>();

    public void m_41524_(Item item, int ticks) { remaining.put(item, ticks); }
    public boolean isOnCooldown(Item item) { return remaining.containsKey(item); }

    public void tick() {
        remaining.replaceAll((item, ticks) -> ticks - 1);
        remaining.values().removeIf(ticks -> ticks <= 0);
    }

    @Override public String toString() { return remaining.toString(); }
}
