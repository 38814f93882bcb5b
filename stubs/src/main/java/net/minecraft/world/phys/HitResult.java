// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.phys;

/** Where a projectile's path meets an entity or the ground. */
public class HitResult {
    private final Vec3 location;

    public HitResult(Vec3 location) { this.location = location; }

    public Vec3 m_82450_() { return location; }
}
