// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.sounds;

/** Plain values: the host plays no sound. */
public class SoundEvents {
    public static final SoundEvent f_11913_ = new SoundEvent();
    public static final SoundEvent f_12089_ = new SoundEvent();
    public static final SoundEvent f_12090_ = new SoundEvent();
    public static final SoundEvent f_12520_ = new SoundEvent();
    public static final SoundEvent f_12521_ = new SoundEvent();
}
