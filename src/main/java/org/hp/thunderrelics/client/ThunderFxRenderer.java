/*
 * Draws ThunderFx entities as procedural lightning built from quads. The render method copies the
 * entity's kind, id, age at the partial tick, param and an entity-relative origin into a State. It
 * returns early when the age is outside 0 to ThunderFx.life, then passes the State to the drawing
 * routine for that kind, and every routine writes into one buffer for Material.TYPE. Layouts come
 * from age and from Random objects seeded with the entity id, so a given effect redraws the same
 * way each frame. Seeds that also add floor(age / 2) re-roll the jagged shapes once every two age
 * units.
 */
package org.hp.thunderrelics.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.Random;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.hp.thunderrelics.client.fx.FxDraw;
import org.hp.thunderrelics.entity.ThunderFx;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public final class ThunderFxRenderer extends EntityRenderer<ThunderFx> {

    /**
     * Nested RenderType subclass whose static TYPE is built once, when the class is loaded,
     * through members inherited from RenderType, and is shared by every effect kind.
     */
    private static final class Material extends RenderType {
        // Untextured position+colour quads drawn with a blended, double-sided composite state.
        static final RenderType TYPE = m_173215_("thunder_fx", DefaultVertexFormat.f_85815_,
                VertexFormat.Mode.QUADS, 65536, false, true, RenderType.CompositeState.m_110628_()
                        .m_173292_(f_173091_)
                        .m_110685_(f_110136_)
                        .m_110661_(f_110110_)
                        .m_110687_(f_110115_)
                        .m_110675_(f_110123_)
                        .m_110691_(false));
        Material() { super("thunder_fx_base", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 65536, false, true, () -> {}, () -> {}); }
    }

    /** Per-frame render context: which effect, its timeline and where it is. */
    private static final class State {
        /**
         * kind picks the drawing routine and id seeds the Random objects. param means something
         * different per routine: a size scale in slam, the strike delay in lane and a slant
         * multiplier in slash.
         */
        int kind; int id; double age; float param; Vec3 origin = Vec3.f_82478_;
    }

    public ThunderFxRenderer(EntityRendererProvider.Context ctx) { super(ctx); }

    /**
     * Returns a fixed location; the quads themselves go through Material.TYPE rather than a
     * textured render type.
     */
    @Override public ResourceLocation m_5478_(ThunderFx e) {
        return new ResourceLocation("minecraft", "textures/misc/white.png");
    }

    /**
     * Ignores the frustum: the effect is drawn whenever the entity's m_20275_ value for the camera
     * coordinates is below 16384, which is 128 squared.
     */
    @Override public boolean m_5523_(ThunderFx e, Frustum f, double x, double y, double z) {
        return e.m_20275_(x, y, z) < 16384.0;
    }

    @Override public void m_7392_(ThunderFx e, float yaw, float partial, PoseStack ps, MultiBufferSource buf, int light) {
        State s = new State();
        // The age is taken at the partial tick so fades and sweeps move smoothly between ticks,
        // and the id gives each entity its own seeds.
        s.kind = e.kind(); s.id = e.m_19879_(); s.age = e.age(partial); s.param = e.param();
        s.origin = e.origin().m_82546_(e.m_20318_(partial)); // relative to the entity
        // Negative ages and ages past the lifetime for this kind and param draw nothing.
        if (s.age < 0 || s.age > ThunderFx.life(s.kind, s.param)) return;

        // The camera rotation is copied once and used only by the glowOrb calls.
        Quaternionf camQ = new Quaternionf(f_114476_.m_253208_());
        // One consumer is fetched per frame, and every helper appends its quads to it.
        VertexConsumer vc = buf.m_6299_(Material.TYPE);
        Matrix4f mat = ps.m_85850_().m_252922_();

        // Each kind is tested on its own; a kind that matches none of these constants draws
        // nothing.
        if (s.kind == ThunderFx.HIT_BOLT) hitBolt(vc, mat, camQ, s);
        if (s.kind == ThunderFx.SLAM) slam(vc, mat, camQ, s);
        if (s.kind == ThunderFx.RELIC_BOLT) relic(vc, mat, camQ, s);
        if (s.kind == ThunderFx.LANE_BOLT) lane(vc, mat, camQ, s);
        if (s.kind == ThunderFx.PLAYER_SLASH) slash(vc, mat, camQ, s);
        if (s.kind == ThunderFx.CHAIN) chain(vc, mat, camQ, s);
    }

    // --- HIT BOLT : heavy strike-bolt from the sky + charge hit + shockwave ---
    private static void hitBolt(VertexConsumer vc, Matrix4f mat, Quaternionf camQ, State s) {
        double t = s.age;
        // Seeded only by id, so the top point of the strike stays put: up to ±1.5 sideways at
        // height 16. The same generator is reused later for the burst, after those two draws.
        Random r = new Random(91283L + s.id * 1009L);
        Vec3 ground = new Vec3(0, 0.05, 0);
        Vec3 sky = new Vec3((r.nextDouble() - 0.5) * 3.0, 16, (r.nextDouble() - 0.5) * 3.0);

        // The strike: comes down fast, brief blinding flash, then afterglow.
        double descend = FxDraw.smooth(t / 2.0);
        // The alpha argument is at least 1 until t = 2, then falls to 0 at t = 11; for example, t
        // = 6.5 gives 0.5.
        float bolt = FxDraw.clamp01(1.0 - (t - 2.0) / 9.0);
        Vec3 head = sky.m_165921_(ground, descend);
        // Changes seed at t = 0, 2, 4 and so on, so the bolt shape re-rolls every 2 age units. The
        // side branch reads further values from the same generator.
        Random flick = new Random(5531L + s.id * 31L + (long) Math.floor(t / 2.0));
        FxDraw.bolt(vc, mat, sky, head, flick, 12, 0.32, bolt, 1.3, 3);
        // The side branch runs from a shifted top point straight to the ground from t = 1, at 0.55
        // of the main alpha.
        if (t > 1.0) FxDraw.bolt(vc, mat, sky.m_82520_(1.2, 0, -0.8), ground, flick, 10, 0.14, bolt * 0.55f, 1.6, 1);

        // Impact effects start at t = 2, when the descent argument t / 2 reaches 1.
        if (t >= 2.0) {
            float hit = FxDraw.clamp01(1 - (t - 2.0) / 6.0);
            FxDraw.glowOrb(vc, mat, camQ, new Vec3(0, 0.6, 0), 1.1 * hit + 0.2, hit);
            FxDraw.burst(vc, mat, new Vec3(0, 0.5, 0), r, 1.6, 10, 0.08, hit);
            FxDraw.groundDisc(vc, mat, ground, 2.2, FxDraw.MID[0], FxDraw.MID[1], FxDraw.MID[2], hit * 0.55f);
            // The shockwave radius grows from 0.4 to 3.0 as (t - 2) / 10 goes from 0 to 1; the
            // ring's alpha argument reaches 0 at t = 14.
            double sw = FxDraw.smooth((t - 2.0) / 10.0);
            FxDraw.glowRing(vc, mat, ground, 0.4 + sw * 2.6, 0.16, FxDraw.clamp01(1 - (t - 2.0) / 12.0));
            // The seed does not depend on time, so the arc layout holds still while it fades with
            // the bolt alpha.
            FxDraw.groundArcs(vc, mat, ground, new Random(771L + s.id), 2.4, 7, 0.07, bolt * 0.9f);
        }
    }

    // --- SLAM : fissures radiating from the strike, static nova, twin shockwaves ---
    private static void slam(VertexConsumer vc, Matrix4f mat, Quaternionf camQ, State s) {
        // c scales radii, thicknesses and the fissure count.
        double t = s.age, c = s.param;
        Random r = new Random(40213L + s.id * 1009L);
        Vec3 ground = new Vec3(0, 0.06, 0);

        // The nova alpha argument is 1 at t = 0 and 0 at t = 6.
        float nova = FxDraw.clamp01(1 - t / 6.0);
        FxDraw.glowOrb(vc, mat, camQ, new Vec3(0, 0.4, 0), 1.6 * c * nova + 0.1, nova);
        FxDraw.groundDisc(vc, mat, ground, 3.2 * c, FxDraw.MID[0], FxDraw.MID[1], FxDraw.MID[2], nova * 0.6f);
        FxDraw.burst(vc, mat, new Vec3(0, 0.3, 0), r, 1.8 * c, 12, 0.09, nova);

        // Two shockwaves, the second starting 3 units later at 0.65 strength; at t = 5 the first
        // has st = 5 and the second st = 2.
        for (int i = 0; i < 2; i++) {
            double st = t - i * 3.0;
            if (st < 0) continue;
            // The radius runs from 0.6c when st = 0 to 5.8c when st = 14.
            double rad = c * (0.6 + 5.2 * FxDraw.smooth(st / 14.0));
            float a = FxDraw.clamp01(1 - st / 18.0) * (1.0f - i * 0.35f);
            FxDraw.glowRing(vc, mat, ground, rad, 0.22 * c, a);
        }

        double fissure = c * (1.5 + 3.8 * FxDraw.smooth(t / 6.0));
        float fissureA = FxDraw.clamp01(1 - (t - 4.0) / 14.0);
        // Fissure count is round(10c): c = 1.5 gives 15.
        FxDraw.groundArcs(vc, mat, ground, new Random(9911L + s.id), fissure, (int) Math.round(10 * c), 0.10, fissureA);

        // For the first 7 units, six short upward arcs sit at random angles, up to 2.3c out. One
        // time-bucketed seed re-rolls all six together every 2 units.
        if (t < 7.0) {
            Random flick = new Random(3307L + s.id * 7L + (long) Math.floor(t / 2.0));
            float arc = FxDraw.clamp01(1 - t / 7.0);
            int radials = 6;
            for (int i = 0; i < radials; i++) {
                double ang = flick.nextDouble() * Math.PI * 2;
                double rr = c * (0.5 + flick.nextDouble() * 1.8);
                Vec3 from = new Vec3(Math.cos(ang) * rr, 0.05, Math.sin(ang) * rr);
                Vec3 to = from.m_82520_(Math.cos(ang) * 0.6, c * (1.2 + flick.nextDouble() * 1.6), Math.sin(ang) * 0.6);
                FxDraw.bolt(vc, mat, from, to, flick, 4, 0.08, arc, 0.3, 0);
            }
        }

        // Only when c > 1.3: three sky bolts spaced 120 degrees apart, each angle offset by up to
        // 1 radian, 2 to 4.5 out. postR has no time term, so their positions stay fixed, and each
        // shape seed adds the 2-unit time bucket. Each base ring grows as late fades; at t = 5,
        // late = 0.5 gives radius 1.1.
        if (c > 1.3 && t < 10.0) {
            float late = FxDraw.clamp01(1 - t / 10.0);
            Random postR = new Random(6619L + s.id * 13L);
            for (int i = 0; i < 3; i++) {
                double ang = i * Math.PI * 2.0 / 3.0 + postR.nextDouble();
                double rr = 2.0 + postR.nextDouble() * 2.5;
                Vec3 base = new Vec3(Math.cos(ang) * rr, 0.05, Math.sin(ang) * rr);
                Random fr = new Random(postR.nextLong() + (long) Math.floor(t / 2.0));
                FxDraw.bolt(vc, mat, base.m_82520_(0, 14, 0), base, fr, 10, 0.24, late, 1.1, 2);
                FxDraw.glowRing(vc, mat, base, 0.3 + (1.0 - late) * 1.6, 0.10, late);
            }
        }
    }

    // --- RELIC BOLT : charged relic at the core, a bolt descends after the charge ---
    private static void relic(VertexConsumer vc, Matrix4f mat, Quaternionf camQ, State s) {
        double t = s.age;
        // RELIC_STRIKE_TICK splits the charge phase from the strike phase.
        final int strikeT = ThunderFx.RELIC_STRIKE_TICK;
        Vec3 caster = s.origin;
        Vec3 ground = new Vec3(0, 0.05, 0);

        // The core sits 9 above the caster's height (heights below 0 count as 0), at 55% of its
        // horizontal offset; caster (4, -2, 2) gives core (2.2, 9, 1.1).
        Vec3 core = new Vec3(caster.f_82479_ * 0.55, Math.max(caster.f_82480_, 0.0) + 9.0, caster.f_82481_ * 0.55);
        Random r = new Random(12011L + s.id * 1009L);

        double rise = FxDraw.smooth(t / 4.0);
        // The rising bolt has full alpha until t = 4 and is gone by t = 10.
        float relicAlpha = FxDraw.clamp01(1.0 - (t - 4.0) / 6.0);
        if (relicAlpha > 0) {
            Vec3 head = caster.m_165921_(core, rise);
            Random flick = new Random(4441L + s.id * 17L + (long) Math.floor(t / 2.0));
            FxDraw.bolt(vc, mat, caster, head, flick, 8, 0.20, relicAlpha, 0.7, 1);
            if (t < 3.0) FxDraw.burst(vc, mat, caster, r, 0.9, 6, 0.06, FxDraw.clamp01(1.0 - t / 3.0));
        }

        // The charge orb appears at t = 3 and stays until 3 units after the strike. The charge
        // argument goes from 0 at t = 3 to 1 at strikeT, and pulse scales the size by 0.7 to 1.0.
        if (t >= 3.0 && t < strikeT + 3.0) {
            double charge = FxDraw.smooth((t - 3.0) / (strikeT - 3));
            double pulse = 0.85 + 0.15 * Math.sin(t * 2.2);
            float cA = 1.0f;
            // Alpha holds at 1 until the strike, then falls to 0 over 3 units.
            if (t > strikeT) cA = FxDraw.clamp01(1.0 - (t - strikeT) / 3.0);
            FxDraw.glowOrb(vc, mat, camQ, core, (0.35 + 0.6 * charge) * pulse, cA);
            FxDraw.burst(vc, mat, core, new Random(2203L + s.id + (long) Math.floor(t / 2.0)), 1.0 + charge, 6, 0.05, cA * 0.8f);
        }

        // Before the strike, only the ground markers are drawn, then the method returns. The inner
        // ring shrinks from 1.8 to 0.15 as prog goes from 0 to 1, while the disc alpha grows with
        // prog.
        if (t < strikeT) {
            double prog = t / strikeT;
            float warm = FxDraw.clamp01(t / 3.0);
            FxDraw.glowRing(vc, mat, ground, 1.8, 0.08, warm * 0.7f);
            FxDraw.glowRing(vc, mat, ground, 0.15 + 1.65 * (1.0 - prog), 0.12, warm);
            FxDraw.groundDisc(vc, mat, ground, 1.8, FxDraw.HALO[0], FxDraw.HALO[1], FxDraw.HALO[2], warm * 0.25f * (float) prog);
            FxDraw.segment(vc, mat, ground, core, 0.03, FxDraw.MID[0], FxDraw.MID[1], FxDraw.MID[2], warm * 0.18f);
            return;
        }

        // The strike from the core.
        double st = t - strikeT;
        // Strike timing counts from the strike tick; the main bolt's alpha argument reaches 0 at
        // st = 9.
        float bolt = FxDraw.clamp01(1 - st / 9.0);
        // Both strike bolts share this generator, which re-rolls every 2 units of st.
        Random flick = new Random(8803L + s.id * 31L + (long) Math.floor(st / 2.0));
        FxDraw.bolt(vc, mat, core, ground, flick, 12, 0.34, bolt, 1.2, 3);
        FxDraw.bolt(vc, mat, core.m_82520_(0.6, 0.4, -0.4), ground, flick, 9, 0.12, bolt * 0.5f, 1.5, 1);
        float hit = FxDraw.clamp01(1 - st / 6.0);
        FxDraw.glowOrb(vc, mat, camQ, new Vec3(0, 0.5, 0), 1.3 * hit + 0.1, hit);
        FxDraw.burst(vc, mat, new Vec3(0, 0.4, 0), r, 1.8, 10, 0.08, hit);
        FxDraw.groundDisc(vc, mat, ground, 2.4, FxDraw.MID[0], FxDraw.MID[1], FxDraw.MID[2], hit * 0.5f);
        double sw = FxDraw.smooth(st / 10.0);
        FxDraw.glowRing(vc, mat, ground, 0.4 + sw * 3.0, 0.16, FxDraw.clamp01(1 - st / 14.0));
        FxDraw.groundArcs(vc, mat, ground, new Random(5577L + s.id), 2.6, 8, 0.08, FxDraw.clamp01(1 - st / 12.0));
    }

    // --- LANE BOLT : a crack runs in from the lane origin, then a delayed strike at the target ---
    private static void lane(VertexConsumer vc, Matrix4f mat, Quaternionf camQ, State s) {
        // param is the age at which the strike lands.
        double t = s.age, delay = s.param;
        Vec3 ground = new Vec3(0, 0.05, 0);
        Vec3 origin = s.origin.m_82520_(0, 0.05, 0);

        // The crack grows over max(2, delay - 3) units: delay 20 gives 17, while delay 4 still
        // gives 2. It runs from the lane origin toward the entity's ground point.
        double grow = FxDraw.smooth(t / Math.max(2.0, delay - 3.0));
        float visA = 1.0f;
        // The crack stays fully visible until the strike, then fades over 10 units.
        if (t > delay) visA = FxDraw.clamp01(1.0 - (t - delay) / 10.0);
        if (grow > 0.01) {
            Random r = new Random(33017L + s.id * 1009L);
            FxDraw.bolt(vc, mat, origin, origin.m_165921_(ground, grow), r, 7, 0.10, visA * 0.9f, 0.35, 1);
        }

        if (t < delay) {
            double remain = delay - t;
            // Warning markers show during the last 8 units before the strike. warm reaches 1 when
            // 5 units remain, and the inner ring shrinks from 1.7 to 0.2.
            if (remain < 8.0) {
                float warm = FxDraw.clamp01((8.0 - remain) / 3.0);
                FxDraw.glowRing(vc, mat, ground, 1.7, 0.06, warm * 0.6f);
                FxDraw.glowRing(vc, mat, ground, 0.2 + 1.5 * remain / 8.0, 0.10, warm);
                FxDraw.groundDisc(vc, mat, ground, 1.7, FxDraw.HALO[0], FxDraw.HALO[1], FxDraw.HALO[2], warm * 0.3f);
            }
            // Returning here keeps the strike code from running before the delay has passed.
            return;
        }

        double st = t - delay;
        // Not time-seeded: it fixes the top point, up to ±1.25 sideways at height 18, and later
        // feeds the burst.
        Random r = new Random(70117L + s.id * 1009L);
        Vec3 sky = new Vec3((r.nextDouble() - 0.5) * 2.5, 18, (r.nextDouble() - 0.5) * 2.5);
        // The descent argument reaches 1 at st = 1.5, sooner than the 2 units in hitBolt.
        double descend = FxDraw.smooth(st / 1.5);
        float bolt = FxDraw.clamp01(1 - (st - 1.5) / 9.0);
        Random flick = new Random(9013L + s.id * 31L + (long) Math.floor(st / 2.0));
        FxDraw.bolt(vc, mat, sky, sky.m_165921_(ground, descend), flick, 13, 0.40, bolt, 1.3, 3);
        // After st = 1, two extra branches from shifted top points join, at 0.55 and 0.45 of the
        // main alpha.
        if (st > 1.0) {
            FxDraw.bolt(vc, mat, sky.m_82520_(1.6, 1.0, 0.6), ground, flick, 10, 0.16, bolt * 0.55f, 1.6, 1);
            FxDraw.bolt(vc, mat, sky.m_82520_(-1.2, 0.5, -1.4), ground, flick, 10, 0.14, bolt * 0.45f, 1.6, 1);
        }
        if (st >= 1.5) {
            float hit = FxDraw.clamp01(1 - (st - 1.5) / 7.0);
            FxDraw.glowOrb(vc, mat, camQ, new Vec3(0, 0.7, 0), 1.4 * hit + 0.2, hit);
            FxDraw.burst(vc, mat, new Vec3(0, 0.5, 0), r, 2.0, 12, 0.09, hit);
            FxDraw.groundDisc(vc, mat, ground, 2.6, FxDraw.MID[0], FxDraw.MID[1], FxDraw.MID[2], hit * 0.6f);
            // Two vertical segments rise from the ground, 3.5 and 2.5 high, with widths that
            // shrink as hit fades.
            FxDraw.segment(vc, mat, ground, new Vec3(0, 3.5, 0), 0.55 * hit, FxDraw.HALO[0], FxDraw.HALO[1], FxDraw.HALO[2], hit * 0.3f);
            FxDraw.segment(vc, mat, ground, new Vec3(0, 2.5, 0), 0.22 * hit, FxDraw.MID[0], FxDraw.MID[1], FxDraw.MID[2], hit * 0.6f);
            double sw = FxDraw.smooth((st - 1.5) / 10.0);
            FxDraw.glowRing(vc, mat, ground, 0.4 + sw * 3.2, 0.16, FxDraw.clamp01(1 - (st - 1.5) / 12.0));
            FxDraw.groundArcs(vc, mat, ground, new Random(4421L + s.id), 2.8, 8, 0.08, bolt);
        }
    }

    // --- PLAYER SLASH : a sweeping layered lightning-blade ribbon + forked snaps ---
    private static void slash(VertexConsumer vc, Matrix4f mat, Quaternionf camQ, State s) {
        double t = s.age;
        Vec3 waist = s.origin; // relative to the entity, like the other effects
        Vec3 face = waist.m_82490_(-1.0);
        Vec3 fwd = new Vec3(face.f_82479_, 0, face.f_82481_);
        // No slash is drawn when fwd's m_82556_ value is below 1e-4.
        if (fwd.m_82556_() < 1e-4) return;
        fwd = fwd.m_82541_();
        // The radius is held between 1.6 and 4.5: a length of 6 gives 4.5, and a length of 1 gives
        // 1.6.
        double radius = Math.max(1.6, Math.min(4.5, face.m_82553_()));
        Vec3 up = new Vec3(0, 1, 0);
        Vec3 side = fwd.m_82537_(up).m_82541_();
        // The slant is 28 degrees times param: 0 gives no tilt, and a negative param tilts the
        // other way.
        double slant = Math.toRadians(28) * s.param;
        side = side.m_82490_(Math.cos(slant)).m_82549_(new Vec3(0, 1, 0).m_82490_(Math.sin(slant)));

        // The blade sweeps from -75 to 75 degrees over 3 units (at t = 1.5 the sweep argument is
        // 0.5), then fades to 0 by t = 11.
        double sweep = FxDraw.smooth(t / 3.0);
        float fade = FxDraw.clamp01(1 - (t - 3.0) / 8.0);
        double a0 = Math.toRadians(-75), a1 = Math.toRadians(75);
        double aT = a0 + (a1 - a0) * sweep;

        // The drawn arc is split into 24 steps; each step after the first joins the previous
        // sample with three ribbon bands. Brightness rises from 0.15 at the tail to the full fade
        // value at the leading edge.
        int n = 24;
        Vec3 prevOut = null, prevIn = null; float prevA = 0;
        for (int i = 0; i <= n; i++) {
            double a = a0 + (aT - a0) * i / n;
            Vec3 r = fwd.m_82490_(Math.cos(a)).m_82549_(side.m_82490_(Math.sin(a)));
            Vec3 out = waist.m_82549_(r.m_82490_(radius));
            // The inner edge is 1.1 closer to the waist than the outer edge.
            Vec3 in = waist.m_82549_(r.m_82490_(radius - 1.1));
            float bright = fade * (float) (0.15 + 0.85 * i / n);
            if (prevOut != null) {
                // The factors 0.1 and 0.4 split each outer-to-inner span into the core, mid and
                // halo bands drawn below.
                Vec3 co1 = prevOut.m_165921_(prevIn, 0.1), co2 = out.m_165921_(in, 0.1);
                Vec3 m1 = prevOut.m_165921_(prevIn, 0.4), m2 = out.m_165921_(in, 0.4);
                FxDraw.ribbon(vc, mat, prevOut, co1, out, co2, FxDraw.CORE[0], FxDraw.CORE[1], FxDraw.CORE[2], prevA, bright, 0.9f);
                FxDraw.ribbon(vc, mat, co1, m1, co2, m2, FxDraw.MID[0], FxDraw.MID[1], FxDraw.MID[2], prevA * 0.85f, bright * 0.85f, 0.55f);
                FxDraw.ribbon(vc, mat, m1, prevIn, m2, in, FxDraw.HALO[0], FxDraw.HALO[1], FxDraw.HALO[2], prevA * 0.5f, bright * 0.5f, 0.0f);
            }
            prevOut = out; prevIn = in; prevA = bright;
        }

        // Three snaps sit at random angles inside the swept range, re-rolled every 2 units. The
        // end angle is capped at aT so no snap runs past the blade.
        Random r = new Random(s.id * 7411L + (long) Math.floor(t / 2.0));
        for (int i = 0; i < 3; i++) {
            double a = a0 + (aT - a0) * r.nextDouble();
            double a2 = Math.min(aT, a + 0.35);
            Vec3 p1 = waist.m_82549_(fwd.m_82490_(Math.cos(a)).m_82549_(side.m_82490_(Math.sin(a))).m_82490_(radius + 0.1));
            Vec3 p2 = waist.m_82549_(fwd.m_82490_(Math.cos(a2)).m_82549_(side.m_82490_(Math.sin(a2))).m_82490_(radius + 0.1));
            FxDraw.bolt(vc, mat, p1, p2, r, 4, 0.05, fade * 0.9f, 0.2, 0);
        }
        // A flash at the entity shows from t = 1 to t = 7, and its burst seed does not change over
        // time.
        if (t >= 1.0 && t < 7.0) {
            float hit = FxDraw.clamp01(1 - (t - 1.0) / 6.0);
            FxDraw.glowOrb(vc, mat, camQ, Vec3.f_82478_, 0.6 * hit + 0.15, hit);
            FxDraw.burst(vc, mat, Vec3.f_82478_, new Random(s.id * 389L), 1.1, 8, 0.06, hit);
        }
    }

    // --- CHAIN : an arc from the origin to the entity ---
    private static void chain(VertexConsumer vc, Matrix4f mat, Quaternionf camQ, State s) {
        double t = s.age;
        // Alpha argument is 1 at t = 0 and 0 at t = 9.
        float a = FxDraw.clamp01(1 - t / 9.0);
        Vec3 from = s.origin; // origin is relative to the entity
        Vec3 to = Vec3.f_82478_;
        Random r = new Random(s.id * 1301L + (long) Math.floor(t / 2.0));
        // The jitter is 12% of the origin's m_82553_ value, but never below 0.3; a value of 10
        // gives 1.2.
        double jit = Math.max(0.3, from.m_82553_() * 0.12);
        // Both bolts draw from one generator, so the thin second bolt uses later values and takes
        // a different path.
        FxDraw.bolt(vc, mat, from, to, r, 8, 0.12, a, jit, 1);
        FxDraw.bolt(vc, mat, from, to, r, 6, 0.05, a * 0.6f, jit * 1.4, 0);
        FxDraw.glowOrb(vc, mat, camQ, from, 0.3, a);
        FxDraw.glowOrb(vc, mat, camQ, to, 0.4, a);
    }
}
