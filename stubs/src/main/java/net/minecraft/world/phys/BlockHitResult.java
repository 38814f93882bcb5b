// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.phys;

/** A hit on the ground at a point. */
public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location) { super(location); }
}
