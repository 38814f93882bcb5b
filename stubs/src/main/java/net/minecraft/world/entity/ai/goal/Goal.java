// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    /** Runs once every tick of its mob. */
    public abstract void m_8037_();
}
