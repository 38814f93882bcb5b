// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.network.syncher;

import net.minecraft.nbt.CompoundTag;

public class EntityDataSerializers {
    public static final EntityDataSerializer<CompoundTag> f_135042_ = new EntityDataSerializer<>() {};
}
