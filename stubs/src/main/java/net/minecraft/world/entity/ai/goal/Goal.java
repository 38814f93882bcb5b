// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    /** Runs once every tick of its mob. */
    public abstract void m_8037_();
}
