// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

/** Either a full cube or nothing: the flat world has no other shapes. */
public class VoxelShape {
    public static final VoxelShape EMPTY = new VoxelShape(true);
    public static final VoxelShape BLOCK = new VoxelShape(false);
    private final boolean empty;

    private VoxelShape(boolean empty) { this.empty = empty; }

    public boolean m_83281_() { return empty; }

    public double m_83297_(Direction.Axis axis) { return empty ? Double.NEGATIVE_INFINITY : 1.0; }
}
