// Stand-in (stubs/), not the real Forge class.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    /**
     * A key registered twice is silently overwritten here; Forge throws instead.
     */
    public void register(ResourceLocation key, T value) { entries.put(key, value); }

    public T getValue(ResourceLocation key) { return entries.get(key); }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }

    public Map<ResourceLocation, T> getEntries() { return entries; }
}
