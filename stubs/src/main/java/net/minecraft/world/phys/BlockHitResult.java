// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;

    public BlockHitResult(Vec3 location, BlockPos pos) {
        super(location);
        this.pos = pos;
    }

    public BlockPos getBlockPos() { return pos; }
}
