// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect("slowness");
}
