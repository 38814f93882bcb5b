// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.phys;

import java.util.Locale;

/**
 * No equals or hashCode here, so vectors compare by identity; Minecraft's compare coordinates.
 */
public class Vec3 {
    public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public Vec3 m_82520_(double x, double y, double z) { return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z); }
    public Vec3 m_82549_(Vec3 v) { return m_82520_(v.f_82479_, v.f_82480_, v.f_82481_); }
    public Vec3 m_82546_(Vec3 v) { return m_82520_(-v.f_82479_, -v.f_82480_, -v.f_82481_); }
    public Vec3 m_82490_(double d) { return new Vec3(f_82479_ * d, f_82480_ * d, f_82481_ * d); }
    public double m_82556_() { return f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_; }
    public double m_82553_() { return Math.sqrt(m_82556_()); }
    public double m_82557_(Vec3 v) { return m_82546_(v).m_82556_(); }

    /** A vector shorter than 1.0E-4 normalises to ZERO. */
    public Vec3 m_82541_() {
        double length = m_82553_();
        return length < 1.0E-4 ? f_82478_ : m_82490_(1.0 / length);
    }

    public Vec3 m_82537_(Vec3 v) {
        return new Vec3(f_82480_ * v.f_82481_ - f_82481_ * v.f_82480_, f_82481_ * v.f_82479_ - f_82479_ * v.f_82481_,
                f_82479_ * v.f_82480_ - f_82480_ * v.f_82479_);
    }

    public Vec3 m_165921_(Vec3 to, double t) { return m_82549_(to.m_82546_(this).m_82490_(t)); }

    /**
     * Two decimals here; Minecraft prints each coordinate in full.
     */
    @Override public String toString() { return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", f_82479_, f_82480_, f_82481_); }
}
