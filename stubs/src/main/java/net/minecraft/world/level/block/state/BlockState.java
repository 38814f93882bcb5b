// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    public static final BlockState AIR = new BlockState(VoxelShape.EMPTY);
    public static final BlockState STONE = new BlockState(VoxelShape.BLOCK);
    private final VoxelShape shape;

    private BlockState(VoxelShape shape) { this.shape = shape; }

    /**
     * Level and position are ignored here.
     */
    public VoxelShape m_60812_(Level level, BlockPos pos) { return shape; }
}
