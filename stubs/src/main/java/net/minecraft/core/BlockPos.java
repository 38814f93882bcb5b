// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.core;

/**
 * Compares by identity, unlike Minecraft's coordinate equality.
 */
public class BlockPos {
    private final int x, y, z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_6625_(int n) { return new BlockPos(x, y - n, z); }
    public int m_123342_() { return y; }
}
