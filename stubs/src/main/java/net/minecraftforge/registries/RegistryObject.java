// Stand-in (stubs/), not the real Forge class.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/**
 * Equality is identity here; Forge compares names.
 */
public class RegistryObject<T> {
    final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) { this.id = id; }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
