package org.hp.thunderrelics.client.fx;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Random;

import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Shared mesh primitives for the relic effects. All geometry is emitted as position + colour quads;
 * no textures required.
 */
public final class FxDraw {
    // Cool electric palette shared by all effects.
    public static final float[] HALO = {0.05f, 0.22f, 1.0f};   // deep blue halo
    public static final float[] MID = {0.28f, 0.72f, 1.0f};     // cyan body
    public static final float[] CORE = {0.85f, 0.97f, 1.0f};    // white-blue core

    private FxDraw() {}

    public static void vertex(VertexConsumer c, Matrix4f m, Vec3 p, float r, float g, float b, float a) {
        c.m_252986_(m, (float) p.f_82479_, (float) p.f_82480_, (float) p.f_82481_)
                .m_85950_(r, g, b, a)
                .m_5752_();
    }

    /**
     * A straight segment rendered as two crossed double-sided quads so it is visible from any angle
     * without per-camera billboarding.
     */
    public static void segment(VertexConsumer c, Matrix4f m, Vec3 a, Vec3 b, double width, float r, float g, float b2, float alpha) {
        // Skips zero-length segments, because a zero direction has no usable perpendicular. Also
        // skips non-positive widths and alphas at or below 0.003, which would not be visible
        // anyway.
        if (a.m_82557_(b) < 1.0e-8 || width <= 0D || alpha <= 0.003f) return;
        Vec3 dir = b.m_82546_(a).m_82541_();
        Vec3 ref = new Vec3(0, 1, 0);
        // When the segment is within about 25 degrees of vertical, crossing it with +Y gives a
        // near-zero vector, so +X is used as the reference instead.
        if (Math.abs(dir.f_82480_) > 0.9) ref = new Vec3(1, 0, 0);
        Vec3 perpA = dir.m_82537_(ref).m_82541_().m_82490_(width);
        // perpB is perpendicular to both dir and perpA, so the two quads cross at right angles
        // around the segment.
        Vec3 perpB = dir.m_82537_(perpA).m_82541_().m_82490_(width);
        for (Vec3 perp : new Vec3[] {perpA, perpB}) {
            Vec3 a0 = a.m_82549_(perp), a1 = a.m_82546_(perp);
            Vec3 b0 = b.m_82549_(perp), b1 = b.m_82546_(perp);
            vertex(c, m, a0, r, g, b2, alpha);
            vertex(c, m, b0, r, g, b2, alpha);
            vertex(c, m, b1, r, g, b2, alpha);
            vertex(c, m, a1, r, g, b2, alpha);
            // The same quad is emitted again with reversed winding so it still shows when back
            // faces are culled.
            vertex(c, m, a1, r, g, b2, alpha);
            vertex(c, m, b1, r, g, b2, alpha);
            vertex(c, m, b0, r, g, b2, alpha);
            vertex(c, m, a0, r, g, b2, alpha);
        }
    }

    /** Layered glow segment: wide dim halo + bright mid + hot core. */
    public static void glowSegment(VertexConsumer c, Matrix4f m, Vec3 a, Vec3 b, double width, float alpha) {
        segment(c, m, a, b, width * 2.8, HALO[0], HALO[1], HALO[2], alpha * 0.26f);
        segment(c, m, a, b, width * 1.1, MID[0], MID[1], MID[2], alpha * 0.70f);
        // The core is boosted 15% but capped at 1 to keep alpha in range.
        segment(c, m, a, b, width * 0.4, CORE[0], CORE[1], CORE[2], Math.min(1f, alpha * 1.15f));
    }

    /** Flat horizontal ring (XZ plane) at height {@code centre.y}, fading from full alpha at {@code radius} to transparent at the outer edge. */
    public static void ring(VertexConsumer c, Matrix4f m, Vec3 centre, double radius, double thickness, float r, float g, float b, float alpha) {
        if (radius <= 0D || alpha <= 0.003f) return;
        int segs = 48;
        for (int i = 0; i < segs; i++) {
            double t0 = (Math.PI * 2 * i) / segs;
            double t1 = (Math.PI * 2 * (i + 1)) / segs;
            double cos0 = Math.cos(t0), sin0 = Math.sin(t0);
            double cos1 = Math.cos(t1), sin1 = Math.sin(t1);
            double rInner = radius;
            // Full alpha is on the radius edge and zero on the outer edge, so the band fades
            // outward over thickness.
            double rOuter = radius + thickness;
            Vec3 i0 = new Vec3(centre.f_82479_ + cos0 * rInner, centre.f_82480_, centre.f_82481_ + sin0 * rInner);
            Vec3 i1 = new Vec3(centre.f_82479_ + cos1 * rInner, centre.f_82480_, centre.f_82481_ + sin1 * rInner);
            Vec3 o1 = new Vec3(centre.f_82479_ + cos1 * rOuter, centre.f_82480_, centre.f_82481_ + sin1 * rOuter);
            Vec3 o0 = new Vec3(centre.f_82479_ + cos0 * rOuter, centre.f_82480_, centre.f_82481_ + sin0 * rOuter);
            vertex(c, m, i0, r, g, b, alpha);
            vertex(c, m, i1, r, g, b, alpha);
            vertex(c, m, o1, r, g, b, 0f);
            vertex(c, m, o0, r, g, b, 0f);
        }
    }

    /** Layered ring glow: wide dim halo + bright mid + hot core. */
    public static void glowRing(VertexConsumer c, Matrix4f m, Vec3 centre, double radius, double thickness, float alpha) {
        ring(c, m, centre, radius, thickness * 3.2, HALO[0], HALO[1], HALO[2], alpha * 0.40f);
        ring(c, m, centre, radius, thickness * 1.4, MID[0], MID[1], MID[2], alpha * 0.80f);
        // The core band starts slightly outside radius and is narrower, so it sits inside the
        // fading mid band.
        ring(c, m, centre, radius + thickness * 0.15, thickness * 0.5, CORE[0], CORE[1], CORE[2], alpha);
    }

    /** Flat disc on the ground plane with a bright centre fading to transparent at the rim. */
    public static void groundDisc(VertexConsumer c, Matrix4f m, Vec3 centre, double radius, float r, float g, float b, float alpha) {
        if (radius <= 0D || alpha <= 0.003f) return;
        int segs = 32;
        for (int i = 0; i < segs; i++) {
            double t0 = (Math.PI * 2 * i) / segs;
            double t1 = (Math.PI * 2 * (i + 1)) / segs;
            Vec3 e0 = new Vec3(centre.f_82479_ + Math.cos(t0) * radius, centre.f_82480_, centre.f_82481_ + Math.sin(t0) * radius);
            Vec3 e1 = new Vec3(centre.f_82479_ + Math.cos(t1) * radius, centre.f_82480_, centre.f_82481_ + Math.sin(t1) * radius);
            // The centre is sent twice so each four-vertex quad collapses into a triangular wedge
            // from the centre to the rim.
            vertex(c, m, centre, r, g, b, alpha);
            vertex(c, m, centre, r, g, b, alpha);
            vertex(c, m, e1, r, g, b, 0f);
            vertex(c, m, e0, r, g, b, 0f);
        }
    }

    /** Layered camera-facing discs centred on {@code centre}, forming a glowing orb. */
    public static void glowOrb(VertexConsumer c, Matrix4f m, Quaternionf camera, Vec3 centre, double radius, float alpha) {
        billboardDisc(c, m, camera, centre, radius * 2.8, HALO[0], HALO[1], HALO[2], alpha * 0.30f);
        billboardDisc(c, m, camera, centre, radius * 1.3, MID[0], MID[1], MID[2], alpha * 0.60f);
        billboardDisc(c, m, camera, centre, radius * 0.5, CORE[0], CORE[1], CORE[2], alpha);
    }

    public static void billboardDisc(VertexConsumer c, Matrix4f m, Quaternionf camera, Vec3 centre, double radius, float r, float g, float b, float alpha) {
        if (radius <= 0D || alpha <= 0.003f) return;
        // right and up are the camera's own axes, so the disc always lies in the view plane.
        Vector3f right = camera.transform(new Vector3f(1f, 0f, 0f));
        Vector3f up = camera.transform(new Vector3f(0f, 1f, 0f));
        int segs = 20;
        for (int i = 0; i < segs; i++) {
            double t0 = (Math.PI * 2 * i) / segs;
            double t1 = (Math.PI * 2 * (i + 1)) / segs;
            Vec3 p0 = centre.m_82520_(right.x * Math.cos(t0) * radius + up.x * Math.sin(t0) * radius,
                    right.y * Math.cos(t0) * radius + up.y * Math.sin(t0) * radius,
                    right.z * Math.cos(t0) * radius + up.z * Math.sin(t0) * radius);
            Vec3 p1 = centre.m_82520_(right.x * Math.cos(t1) * radius + up.x * Math.sin(t1) * radius,
                    right.y * Math.cos(t1) * radius + up.y * Math.sin(t1) * radius,
                    right.z * Math.cos(t1) * radius + up.z * Math.sin(t1) * radius);
            // The centre is sent twice, making each quad a wedge, as in groundDisc.
            vertex(c, m, centre, r, g, b, alpha);
            vertex(c, m, centre, r, g, b, alpha);
            vertex(c, m, p1, r, g, b, 0f);
            vertex(c, m, p0, r, g, b, 0f);
        }
    }

    /**
     * A jagged electric bolt from {@code start} to {@code end}. Midpoints are displaced by a
     * smoothed random drift perpendicular to the bolt, and a few short branches sprout from
     * the trunk. Width tapers toward the endpoints for a whip-like silhouette.
     */
    public static void bolt(VertexConsumer c, Matrix4f m, Vec3 start, Vec3 end, Random rand,
                            int segments, double width, float alpha, double jaggedness, int branches) {
        if (segments < 1 || width <= 0D || alpha <= 0.003f) return;
        Vec3 axis = end.m_82546_(start);
        double len = axis.m_82556_();
        if (len < 1.0e-8) return;

        Vec3 prev = start;
        Vec3 jag = Vec3.f_82478_;
        int branchesLeft = 0;
        for (int i = 1; i <= segments; i++) {
            double t = i / (double) segments;
            Vec3 point = start.m_165921_(end, t);
            // The last point is never displaced, so the bolt always ends exactly on end.
            if (i < segments) {
                // Mid-span displacement that grows toward the middle of the bolt.
                double envelope = Math.sin(Math.PI * t);
                double amp = jaggedness * (0.25 + 0.75 * envelope) * (0.45 + rand.nextDouble() * 0.55);
                // Each offset keeps 58% of the previous one plus a new random sideways kick, so
                // the zigzag drifts smoothly instead of jumping at every point.
                jag = jag.m_82490_(0.58).m_82549_(orthogonal(axis, rand).m_82490_(amp * 0.42));
                point = point.m_82549_(jag);
            }
            // Taper: thin at the endpoints, thickest in the middle.
            double shape = Math.sin(Math.PI * (i - 0.5) / segments);
            // shape is sampled at the segment's midpoint. For example, with 6 segments the first
            // segment gets sin(pi/12) ≈ 0.26, so segWidth ≈ width × 1.35 × 0.48 ≈ 0.65 × width.
            double segWidth = width * 1.35 * (0.3 + 0.7 * shape);
            float segAlpha = alpha * (float) (0.4 + 0.6 * shape);
            glowSegment(c, m, prev, point, segWidth, segAlpha);

            // Branches only grow from the interior points 2 to segments−2, so bolts with fewer
            // than 4 segments never branch. The chance of a branch falls to zero toward end, and
            // at most branches spurs are drawn.
            if (i >= 2 && i < segments - 1 && branchesLeft < branches && rand.nextDouble() < 0.30 * (1.0 - t)) {
                branch(c, m, point, axis, rand, segWidth * 0.65, segAlpha * 0.7f, jaggedness * 0.7);
                branchesLeft++;
            }
            prev = point;
        }
    }

    /** A short side-spur that forks off at {@code origin} roughly perpendicular to {@code axis}. */
    private static void branch(VertexConsumer c, Matrix4f m, Vec3 origin, Vec3 axis, Random rand,
                               double width, float alpha, double jaggedness) {
        Vec3 aDir = axis.m_82541_();
        Vec3 ortho = orthogonal(aDir, rand);
        // The sideways weight (0.7–1.2) always outweighs the along-axis weight (0.1–0.45), so
        // spurs lean forward but mostly point outward.
        Vec3 dir = aDir.m_82490_(0.1 + rand.nextDouble() * 0.35).m_82549_(ortho.m_82490_(0.7 + rand.nextDouble() * 0.5)).m_82541_();
        int segs = 2 + rand.nextInt(2);
        // Reach is always at least 0.6, even when jaggedness is zero.
        double reach = 0.6 + jaggedness * (1.1 + rand.nextDouble() * 1.3);
        Vec3 prev = origin;
        for (int i = 1; i <= segs; i++) {
            double t = i / (double) segs;
            Vec3 point = origin.m_82549_(dir.m_82490_(reach * t));
            if (i < segs) {
                // The kink shrinks toward the tip, and the final point stays on the straight line.
                point = point.m_82549_(orthogonal(dir, rand).m_82490_(jaggedness * 0.25 * (1.0 - t)));
            }
            double taper = 1.0 - 0.7 * t;
            glowSegment(c, m, prev, point, width * taper, alpha * (float) taper);
            prev = point;
        }
    }

    /** Emits {@code rays} short bolts radiating from {@code centre}, with lengths scaled by {@code radius}. */
    public static void burst(VertexConsumer c, Matrix4f m, Vec3 centre, Random rand, double radius,
                             int rays, double width, float alpha) {
        if (radius <= 0D || alpha <= 0.003f) return;
        for (int i = 0; i < rays; i++) {
            // Random direction with the pitch kept within 54 degrees of the horizontal.
            double theta = rand.nextDouble() * Math.PI * 2;
            double phi = (rand.nextDouble() - 0.5) * Math.PI * 0.6;
            double r = radius * (0.45 + rand.nextDouble() * 0.75);
            Vec3 end = centre.m_82520_(Math.cos(theta) * Math.cos(phi) * r,
                    Math.sin(phi) * r,
                    Math.sin(theta) * Math.cos(phi) * r);
            // Each ray is a fixed 3-segment bolt with no branches. Its jaggedness is 18% of its
            // own length, and r ranges from 0.45 to 1.2 times radius.
            bolt(c, m, centre, end, rand, 3, width, alpha * (0.6f + 0.4f * rand.nextFloat()), r * 0.18, 0);
        }
    }

    /**
     * Ground lightning: for each arc, a jagged bolt starting just above {@code centre} and running out
     * at a random horizontal angle, ending slightly higher than it started. Unlike {@link #burst} these
     * never go below the start point, so they read as bolts crawling along the terrain.
     */
    public static void groundArcs(VertexConsumer c, Matrix4f m, Vec3 centre, Random rand,
                                  double radius, int arcs, double width, float alpha) {
        for (int i = 0; i < arcs; i++) {
            double theta = rand.nextDouble() * Math.PI * 2;
            double reach = radius * (0.50 + rand.nextDouble() * 0.50);
            Vec3 start = centre.m_82520_(0D, 0.06, 0D); // a hair above the ground
            // The rise of 0.05 to 0.30 is always upward, so arcs never dip below the start height.
            Vec3 end = start.m_82520_(Math.cos(theta) * reach, 0.05 + rand.nextDouble() * 0.25, Math.sin(theta) * reach);
            // There is no radius guard here. Arcs that come out too short are dropped by the
            // length check in bolt.
            bolt(c, m, start, end, rand, 6, width, alpha * (0.7f + 0.3f * rand.nextFloat()), 0.55, 1);
        }
    }

    /**
     * Stitches two (outer, inner) edge pairs into a double-sided quad; the inner edge alpha is
     * scaled by {@code shade}.
     */
    public static void ribbon(VertexConsumer c, Matrix4f m, Vec3 aOuter, Vec3 aInner, Vec3 bOuter, Vec3 bInner, float r, float g, float b, float alphaA, float alphaB, float shade) {
        vertex(c, m, aOuter, r, g, b, alphaA);
        vertex(c, m, bOuter, r, g, b, alphaB);
        vertex(c, m, bInner, r, g, b, alphaB * shade);
        vertex(c, m, aInner, r, g, b, alphaA * shade);

        vertex(c, m, aOuter, r, g, b, alphaA);
        vertex(c, m, aInner, r, g, b, alphaA * shade);
        // The second quad has reversed winding, so the ribbon shows from both sides.
        vertex(c, m, bInner, r, g, b, alphaB * shade);
        vertex(c, m, bOuter, r, g, b, alphaB);
    }

    /** A random unit vector perpendicular to {@code axis}. */
    public static Vec3 orthogonal(Vec3 axis, Random rand) {
        Vec3 seed = new Vec3(rand.nextDouble() - 0.5, rand.nextDouble() - 0.5, rand.nextDouble() - 0.5);
        Vec3 ortho = axis.m_82537_(seed);
        // These fallbacks handle a random seed that is parallel to axis. If axis itself is zero,
        // every cross product stays zero.
        if (ortho.m_82556_() < 1.0e-8) ortho = axis.m_82537_(new Vec3(1, 0, 0));
        if (ortho.m_82556_() < 1.0e-8) ortho = axis.m_82537_(new Vec3(0, 0, 1));
        return ortho.m_82541_();
    }

    public static double smooth(double t) {
        if (t <= 0D) return 0D;
        if (t >= 1D) return 1D;
        // Example: t = 0.25 gives 0.0625 × 2.5 = 0.15625, and t = 0.5 gives exactly 0.5.
        return t * t * (3D - 2D * t); // smoothstep
    }

    /** Clamps to [0, 1] and returns the result as a float. */
    public static float clamp01(double v) {
        if (v <= 0D) return 0f;
        if (v >= 1D) return 1f;
        return (float) v;
    }
}
