// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.phys;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2);
        minY = Math.min(y1, y2);
        minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2);
        maxY = Math.max(y1, y2);
        maxZ = Math.max(z1, z2);
    }

    public AABB(Vec3 a, Vec3 b) { this(a.f_82479_, a.f_82480_, a.f_82481_, b.f_82479_, b.f_82480_, b.f_82481_); }

    public AABB m_82400_(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    public boolean intersects(AABB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** Where the segment from a to b first meets this box, or null when it misses. */
    public Vec3 clip(Vec3 a, Vec3 b) {
        // Gives null where Minecraft's clip gives an empty Optional, and a segment that starts
        // inside the box yields its start, where Minecraft's finds no entry face and gives empty.
        double[] from = {a.f_82479_, a.f_82480_, a.f_82481_};
        double[] step = {b.f_82479_ - from[0], b.f_82480_ - from[1], b.f_82481_ - from[2]};
        double[] lo = {minX, minY, minZ};
        double[] hi = {maxX, maxY, maxZ};
        double enter = 0, leave = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(step[i]) < 1.0E-12) {
                if (from[i] < lo[i] || from[i] > hi[i]) return null;
                continue;
            }
            double t1 = (lo[i] - from[i]) / step[i], t2 = (hi[i] - from[i]) / step[i];
            enter = Math.max(enter, Math.min(t1, t2));
            leave = Math.min(leave, Math.max(t1, t2));
            if (enter > leave) return null;
        }
        return a.m_165921_(b, enter);
    }
}
