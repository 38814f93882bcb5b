// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    @Nullable private final Entity causing;

    /**
     * The game's constructor takes a damage type.
     */
    public DamageSource(String type, @Nullable Entity causing) {
        this.type = type;
        this.causing = causing;
    }

    @Override public String toString() { return causing == null ? type : type + " from " + causing; }
}
