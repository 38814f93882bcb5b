// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.sounds;

/** Plain values: the host plays no sound. */
public class SoundEvents {
    public static final SoundEvent f_11913_ = new SoundEvent();
    public static final SoundEvent f_12089_ = new SoundEvent();
    public static final SoundEvent f_12090_ = new SoundEvent();
    public static final SoundEvent f_12520_ = new SoundEvent();
    public static final SoundEvent f_12521_ = new SoundEvent();
}
