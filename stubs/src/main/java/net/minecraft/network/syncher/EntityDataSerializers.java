// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;

public class EntityDataSerializers {
    public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>() {};
}
