package org.hp.thunderrelics.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.phys.Vec3;

import org.hp.thunderrelics.client.fx.FxDraw;
import org.hp.thunderrelics.entity.ThunderKingEntity;
import org.hp.thunderrelics.entity.ThunderSkill;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Keeps the Thunder King's captured bone positions (weapon, off hand, floating stones)
 * and draws the lightning effects around them: the blade line, a motion trail behind
 * the blade during the swinging skills, and the glows and bolts on blade and stones.
 */
public final class ThunderKingFx {

    private ThunderKingFx() {
    }

    /**
     * Bone positions per entity. Weapon, trail and stone code add entityPos to them, so they are
     * used as offsets from the entity.
     */
    static final class Bones {
        Vec3 grip;
        Vec3 head;          // blade head bone
        Vec3 handLeft;      // off-hand bone (charge/summon point)
        final Vec3[] stones = new Vec3[4]; // stone_0..3 positions relative to the entity
        Vec3 entityPos = Vec3.f_82478_;
        double lastSeen;
    }

    private static final Map<Integer, Bones> BONES = new HashMap<>();
    private static final Map<Integer, List<Sample>> TRAILS = new HashMap<>();

    /** Bone names of the four floating stones, by index. */
    private static final String[] STONE_BONES = {"stone_0", "stone_1", "stone_2", "stone_3"};

    /**
     * The entry is created on the first captured bone. render draws nothing for an entity until
     * this has run.
     */
    static void capture(int entityId, String boneName, Vec3 world) {
        Bones b = BONES.computeIfAbsent(entityId, k -> new Bones());
        if (boneName.equals("weapon_grip")) b.grip = world;
        if (boneName.equals("weapon_head")) b.head = world;
        if (boneName.equals("hand_left")) b.handLeft = world;
        for (int i = 0; i < STONE_BONES.length; i++) {
            if (boneName.equals(STONE_BONES[i])) b.stones[i] = world;
        }
    }

    /** World position of one of the Thunder King's floating stones, or null if not seen yet. */
    public static Vec3 stoneWorld(int entityId, int index) {
        Bones b = BONES.get(entityId);
        if (b == null || index < 0 || index >= 4 || b.stones[index] == null) {
            return null;
        }
        // The stone offset is added to the entity position stored at the last render, so the
        // result trails the current frame until the boss renders again.
        return b.entityPos.m_82549_(b.stones[index]);
    }

    /** Drop state for bosses not rendered for a while — keeps the maps from growing forever. */
    private static void prune(double now) {
        Iterator<Map.Entry<Integer, Bones>> it = BONES.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Bones> e = it.next();
            // Math.abs also drops entries whose lastSeen lies ahead of now, which happens after
            // world time is set back. The trail for the same id is removed with its bones.
            if (Math.abs(now - e.getValue().lastSeen) > 200) {
                TRAILS.remove(e.getKey());
                it.remove();
            }
        }
    }

    /** One baked sample of the blade line (outer/inner ends) and when it was taken. */
    private record Sample(double time, Vec3 outer, Vec3 inner) {}

    /** Per-frame state shared by the draw methods. */
    private static final class Ctx {
        Matrix4f pose;
        Vec3 origin;
        Quaternionf cam;
        int id;
        Weapon w;
        List<Sample> trail;
        Vec3[] stones;
        Vec3 handLeft;
        ThunderSkill skill;   // null if the boss is between skills
        double age;
        double now;
    }

    private static final class State {
        int entityId;
        double worldTime;
        int skill;        // ThunderSkill id
        double skillAge;
    }

    // ---- entry point ----

    static void render(ThunderKingEntity boss, PoseStack pose, MultiBufferSource buffer, float partialTick) {
        Bones bones = BONES.get(boss.m_19879_());
        // Returning early also leaves lastSeen alone, so a dead boss or one with no captured bones
        // ages out through prune.
        if (bones == null || !boss.m_6084_()) return;

        State s = new State();
        s.entityId = boss.m_19879_();
        // The partial tick is added so effects move smoothly between ticks. All ages and windows
        // below are measured in ticks.
        s.worldTime = boss.m_9236_().m_46467_() + partialTick;
        s.skill = boss.getSwingKind();
        long start = boss.getSwingStart();
        // With no swing start the age is -1. Every window that starts at or after zero then tests
        // false.
        s.skillAge = start < 0 ? -1 : (s.worldTime - start);

        Vec3 entityPos = boss.m_20318_(partialTick);
        bones.entityPos = entityPos;
        bones.lastSeen = s.worldTime;
        // Pruning runs on frames whose whole tick is a multiple of 100, and only while some boss
        // renders. If no frame lands in such a tick, that round is skipped.
        if ((long) s.worldTime % 100 == 0) {
            prune(s.worldTime);
        }

        ThunderSkill skill = ThunderSkill.byId(s.skill);
        // After the skill's duration expires the boss is idle, not still finishing the move.
        if (skill != null && s.skillAge > skill.duration) {
            skill = null;
        }

        Ctx c = new Ctx();
        c.pose = pose.m_85850_().m_252922_();
        c.origin = entityPos;
        c.id = s.entityId;
        c.now = s.worldTime;
        c.age = s.skillAge;
        c.skill = skill;
        c.w = Weapon.of(bones);
        c.trail = updateTrail(s, skill, s.skillAge, c.w, entityPos);
        c.stones = bones.stones;
        c.handLeft = bones.handLeft;
        // Camera orientation, so the glow discs face the viewer.
        c.cam = new Quaternionf(Minecraft.m_91087_().m_91290_().m_253208_());

        VertexConsumer view = buffer.m_6299_(RenderType.m_110502_());

        drawTrail(view, c);
        drawStones(view, c);
        if (c.w != null) {
            drawWeapon(view, c);
        }
    }

    // ---- the weapon, from the captured bones ----

    private record Weapon(Vec3 grip, Vec3 head, Vec3 tip, Vec3 base) {
        static Weapon of(Bones b) {
            if (b.grip == null || b.head == null) return null;
            Vec3 line = b.head.m_82546_(b.grip);
            // When grip and head are under half a block apart the blade direction is unreliable.
            // The weapon is treated as absent, which skips both blade effects and trail sampling.
            if (line.m_82553_() < 0.5) return null;
            Vec3 dir = line.m_82541_();
            // The blade line runs from 1.0 behind the head to 1.44 past it, 2.44 blocks in all,
            // along the grip-to-head direction.
            Vec3 tip = b.head.m_82549_(dir.m_82490_(1.44));   // blade tip past the head
            Vec3 base = b.head.m_82546_(dir.m_82490_(1.0));    // inner end of the blade
            return new Weapon(b.grip, b.head, tip, base);
        }
    }

    /** Are we inside [fromSec, toSec] into the current skill? */
    private static boolean in(ThunderSkill s, double age, double fromSec, double toSec) {
        return age >= s.toTicks(fromSec) && age <= s.toTicks(toSec);
    }

    /** 0..1 progress through an effect window, clamped. */
    private static double progress(ThunderSkill s, double age, double fromSec, double toSec) {
        double f = s.toTicks(fromSec);
        double t = s.toTicks(toSec);
        // The divisor is at least one tick, so a window shorter than a tick gives no division by
        // zero.
        return Math.max(0, Math.min(1, (age - f) / Math.max(1, t - f)));
    }

    // ---- the motion trail ----

    /** How long, in ticks, a trail sample lives. */
    private static final double TRAIL_LIFE = 5.0;
    /** Minimum ticks between recorded blade samples. */
    private static final double SAMPLE_GAP = 0.12;

    private static List<Sample> updateTrail(State s, ThunderSkill skill, double age, Weapon w, Vec3 entityPos) {
        List<Sample> trail = TRAILS.computeIfAbsent(s.entityId, k -> new ArrayList<>());
        double now = s.worldTime;
        // This also discards samples stamped later than now, so a trail survives world time moving
        // backwards without drawing stale segments.
        trail.removeIf(t -> now - t.time > TRAIL_LIFE || now < t.time);

        boolean arcing = false;
        if (skill == ThunderSkill.CLEAVE) arcing = in(skill, age, 0.56, 0.95);
        if (skill == ThunderSkill.HEAVY_SLAM) arcing = in(skill, age, 0.84, 1.10);
        if (skill == ThunderSkill.TWO_HANDED_SLAM) arcing = in(skill, age, 0.98, 1.20);

        if (arcing && w != null) {
            Sample sample = new Sample(now,
                    entityPos.m_82549_(w.tip()),
                    entityPos.m_82549_(w.base()));
            // Throttle sampling in time.
            boolean due = trail.isEmpty() || now - trail.get(trail.size() - 1).time >= SAMPLE_GAP;
            // Large jumps (e.g. teleports) must not draw a line across the arena.
            if (!trail.isEmpty() && sample.outer.m_82557_(trail.get(trail.size() - 1).outer) > 36) {
                trail.clear();
            }
            if (due) {
                trail.add(sample);
            }
            // With a 5-tick life and a 0.12-tick gap, about 42 samples can be alive at once. The
            // 80 cap is only a backstop, and it is only checked while the blade is arcing.
            if (trail.size() > 80) trail.remove(0);
        }
        // A copy is returned, so drawing never reads the stored list that the next frame will
        // edit.
        return new ArrayList<>(trail);
    }

    private static void drawTrail(VertexConsumer buf, Ctx c) {
        List<Sample> trail = c.trail;
        if (trail.size() < 2) return;
        Vec3 o = c.origin;
        double now = c.now;
        int size = trail.size();
        for (int i = 1; i < size; i++) {
            Sample p = trail.get(i - 1);
            Sample n = trail.get(i);
            // Each sample fades out over its lifetime.
            float fp = FxDraw.clamp01((TRAIL_LIFE - (now - p.time)) / 4.25);
            float fn = FxDraw.clamp01((TRAIL_LIFE - (now - n.time)) / 4.25);
            // Each segment from outer edge to inner edge is drawn as three strips:
            // hot core, blue mid, soft halo.
            Vec3 pO = p.outer.m_82546_(o), pI = p.inner.m_82546_(o);
            Vec3 nO = n.outer.m_82546_(o), nI = n.inner.m_82546_(o);

            // Along each segment, the core takes outer to 12% of the way to the inner end, the mid
            // 12% to 42%, and the halo the rest.
            Vec3 p1 = pO.m_165921_(pI, 0.12), n1 = nO.m_165921_(nI, 0.12);   // hot core
            Vec3 p2 = pO.m_165921_(pI, 0.42), n2 = nO.m_165921_(nI, 0.42);   // blue mid
            FxDraw.ribbon(buf, c.pose, pO, p1, nO, n1,
                    FxDraw.CORE[0], FxDraw.CORE[1], FxDraw.CORE[2], fp, fn, 0.9f);
            FxDraw.ribbon(buf, c.pose, p1, p2, n1, n2,
                    FxDraw.MID[0], FxDraw.MID[1], FxDraw.MID[2], fp * 0.85f, fn * 0.85f, 0.6f);
            FxDraw.ribbon(buf, c.pose, p2, pI, n2, nI,
                    FxDraw.HALO[0], FxDraw.HALO[1], FxDraw.HALO[2], fp * 0.5f, fn * 0.5f, 0.0f);

            // A jagged thunder leg off the trail every few samples.
            if (i % 3 == 0 && i + 2 < size) {
                Sample far = trail.get(i + 2);
                // The seed comes from the sample's own time and the entity id, so a given leg
                // keeps its shape on every frame until the sample expires, instead of flickering.
                Random br = new Random((long) (p.time * 1000) * 31L + c.id);
                Vec3 from = pO.m_165921_(pI, 0.2 + br.nextDouble() * 0.5);
                Vec3 to = far.outer.m_82546_(o).m_165921_(far.inner.m_82546_(o), br.nextDouble() * 0.6);
                FxDraw.bolt(buf, c.pose, from, to, br, 4, 0.05, fp * 0.9f, 0.18, 0);
            }
        }
    }

    // ---- thunder on the blade, per skill ----

    private static void drawWeapon(VertexConsumer buf, Ctx c) {
        Weapon w = c.w;
        int id = c.id;
        double now = c.now;
        double age = c.age;
        ThunderSkill skill = c.skill;
        if (skill == null) {
            // Idle: occasional brief flickers along the blade.
            long cycle = (long) Math.floor(now / 9.0);
            double f = now / 9.0 - cycle;
            Random ir = new Random(id * 7919L + cycle * 131L);
            if (ir.nextDouble() < 0.45 && f < 0.35) {
                bladeArcs(buf, c, w, ir, 2, 0.5f * (float) (1.0 - f / 0.35));
            }
            return;
        }

        // Cleave: a charge gathering at the tip before the swing.
        if (skill == ThunderSkill.CLEAVE && in(skill, age, 0.15, 0.75)) {
            double p = progress(skill, age, 0.15, 0.60);
            charge(buf, c, p, 3);
        }
        // Heavy Slam rides the same gather, just slower and hotter.
        if (skill == ThunderSkill.HEAVY_SLAM && in(skill, age, 0.25, 1.00)) {
            double p = progress(skill, age, 0.25, 0.90);
            charge(buf, c, p, 4);
        }
        // Two-Handed Slam: a heavier gather, then sky bolts strike down onto the blade tip.
        if (skill == ThunderSkill.TWO_HANDED_SLAM) {
            double p = in(skill, age, 0.25, 1.10) ? progress(skill, age, 0.25, 0.95) : 0;
            if (in(skill, age, 0.25, 1.10)) charge(buf, c, p, 5);
            if (in(skill, age, 0.60, 1.04)) {
                // The flash reaches full by two thirds of the way through 0.60-0.72s, then falls
                // over the last sixth of the 0.60-1.04s window.
                float flash = (float) Math.min(1.0, Math.min(progress(skill, age, 0.60, 0.72) * 1.5,
                        (1.0 - progress(skill, age, 0.60, 1.04)) * 6.0));
                skyRelay(buf, c, w.tip, flash, 4, 12.0, 3.0);
            }
        }
        // Javelin: a gather, then a flash at the grip after the throw event.
        if (skill == ThunderSkill.JAVELIN) {
            if (in(skill, age, 0.30, 1.20)) {
                charge(buf, c, progress(skill, age, 0.30, 1.10), 4);
            }
            double t = age - skill.event(1);
            if (t >= 0 && t < 5) {
                // The seed is fixed for this throw, so the burst does not change shape over its 5
                // ticks.
                Random r = new Random(id * 4241L + skill.event(1));
                float f = (float) (1.0 - t / 5.0);
                FxDraw.burst(buf, c.pose, w.grip, r, 1.3, 9, 0.07, f);
                FxDraw.glowOrb(buf, c.pose, c.cam, w.grip, 0.55, f);
            }
        }
        // Ground Plant: windup gather, the held brace with arcs on the blade and in the
        // ground at the tip, plus a detonation at the plant event.
        if (skill == ThunderSkill.GROUND_PLANT) {
            if (in(skill, age, 0.10, 0.72)) {
                charge(buf, c, progress(skill, age, 0.10, 0.65), 5);
            }
            if (in(skill, age, 0.70, 2.05)) {
                // Stays at 1 until 1.70s, then drops to 0 by 2.05s.
                float f = (float) (1.0 - progress(skill, age, 1.70, 2.05)); // guttering out
                Random r = new Random(id * 2287L + (long) Math.floor(now / 2.0));
                bladeArcs(buf, c, w, r, 4, f);
                FxDraw.groundArcs(buf, c.pose, w.tip, r, 2.2, 5, 0.07, f * 0.9f);
                double lift = 0.85 + 0.15 * Math.sin(now * 1.9);
                FxDraw.glowOrb(buf, c.pose, c.cam, w.tip, 0.5 * lift, f);
            }
            double t = age - skill.event(0);
            if (t >= 0 && t < 6) {
                float f = (float) (1.0 - t / 6.0);
                // The seed is fixed per entity, so the detonation keeps one shape while it fades.
                Random r = new Random(id * 6113L);
                FxDraw.burst(buf, c.pose, w.tip, r, 2.2, 12, 0.09, f);
                FxDraw.glowOrb(buf, c.pose, c.cam, w.tip, 1.2 * f + 0.2, f);
            }
        }
        // Storm: sky bolts onto the blade tip and arcs along the blade, faded in and out.
        if (skill == ThunderSkill.STORM && in(skill, age, 1.5, 5.0)) {
            // Presence fades in over 1.5-1.75s and out over 4.6-5.0s. In between it is 1.
            float presence = (float) Math.min(progress(skill, age, 1.5, 1.75),
                    1.0 - progress(skill, age, 4.6, 5.0));
            skyRelay(buf, c, w.tip, presence, 8, 20.0, 7.0);
            Random r = new Random(id * 31L + (long) Math.floor(now / 2.0));
            bladeArcs(buf, c, w, r, 3, presence * 0.8f);
        }
    }

    /** A charge gathering on the blade: the tip swells, and 3-5 bolts coil down it. */
    private static void charge(VertexConsumer buf, Ctx c, double p, int bolts) {
        float intensity = (float) (0.35 + 0.65 * p);
        // Adding floor(now / 2) re-rolls the arcs every 2 ticks rather than on every frame.
        Random r = new Random(c.id * 977L + (long) Math.floor(c.now / 2.0) * 7L);
        bladeArcs(buf, c, c.w, r, bolts, intensity);
        double lift = 0.85 + 0.15 * Math.sin(c.now * 1.3);
        FxDraw.glowOrb(buf, c.pose, c.cam, c.w.tip, (0.15 + 0.3 * p) * lift, intensity * 0.9f);
    }

    /** Forked bolts riding the blade line — the "lightning traveling the weapon" read. */
    private static void bladeArcs(VertexConsumer buf, Ctx c, Weapon w, Random r, int count, float a) {
        Vec3 axis = w.tip.m_82546_(w.grip);
        for (int i = 0; i < count; i++) {
            Vec3 on = w.grip.m_82549_(axis.m_82490_(0.35 + r.nextDouble() * 0.4));
            Vec3 out = on.m_82549_(FxDraw.orthogonal(axis, r).m_82490_(0.12));
            Vec3 to = w.tip.m_82549_(FxDraw.orthogonal(axis, r).m_82490_(0.1 + r.nextDouble() * 0.2));
            FxDraw.bolt(buf, c.pose, out, to, r, 5, 0.06, a, 0.22, 1);
        }
    }

    /**
     * Bolts striking down onto a point from above. Each bolt runs on its own offset
     * cycle so they don't pulse in lockstep. Skipped while near-invisible.
     */
    private static void skyRelay(VertexConsumer buf, Ctx c, Vec3 target, float presence,
                                 int bolts, double height, double radius) {
        if (presence <= 0.01f) return;
        double period = 5.0;
        for (int i = 0; i < bolts; i++) {
            // This spreads the bolts evenly over the 5-tick period. With 8 bolts they peak 0.625
            // ticks apart.
            double offset = i * period / bolts;
            long cycle = (long) Math.floor((c.now + offset) / period);
            double local = (c.now + offset - cycle * period) / period;
            // Each bolt flares at the middle of its own cycle, not the global one.
            float intensity = presence * (float) Math.pow(Math.sin(Math.PI * local), 0.6);
            // Because the seed includes the cycle and the bolt index, each bolt keeps its position
            // for a whole cycle and only moves at the next one.
            Random r = new Random(0x71A9BEEFL + c.id * 31337L + cycle * 1009L + i * 977L);
            double ang = r.nextDouble() * Math.PI * 2;
            // Bolt origins land between 40% and 100% of the radius out, and between 0.75 and 1.15
            // times the height up.
            double rad = radius * (0.4 + r.nextDouble() * 0.6);
            Vec3 top = target.m_82520_(Math.cos(ang) * rad, height * (0.75 + r.nextDouble() * 0.4),
                    Math.sin(ang) * rad);
            // The kink sits 40% of the way from the target to the top, shifted sideways by up to a
            // quarter of the radius.
            Vec3 kink = target.m_165921_(top, 0.4).m_82520_((r.nextDouble() - 0.5) * radius * 0.5, 0,
                    (r.nextDouble() - 0.5) * radius * 0.5);
            FxDraw.bolt(buf, c.pose, top, kink, r, 7, 0.20, intensity, 1.6, 2);
            FxDraw.bolt(buf, c.pose, kink, target, r, 6, 0.16, intensity, 1.0, 1);
        }
        double lift = 0.85 + 0.15 * Math.sin(c.now * 1.7);
        FxDraw.glowOrb(buf, c.pose, c.cam, target, 0.45 * lift, presence);
        // Crackle around the struck point.
        FxDraw.burst(buf, c.pose, target, new Random(c.id * 977L + (long) Math.floor(c.now / 3.0)),
                0.9, 6, 0.06, presence * 0.7f);
    }

    // ---- the Thunder King's calling stones ----

    /**
     * Outside Relic Barrage each stone gets a dim pulsing glint. During the barrage
     * each stone charges up to its fire moment (that skill's beat event for the stone),
     * flashes as it fires, then leaves a faint wisp; the stones are also linked by bolts
     * and the off hand glows through the wind-up.
     */
    private static void drawStones(VertexConsumer buf, Ctx c) {
        Vec3[] stones = c.stones;
        double age = c.age;
        double now = c.now;
        int id = c.id;
        ThunderSkill skill = c.skill;
        boolean barraging = skill == ThunderSkill.RELIC_BARRAGE;
        for (int i = 0; i < 4; i++) {
            Vec3 stone = stones[i];
            if (stone == null) continue;
            // Pulse swings between 0.6 and 1.0. Each stone is offset by 1.7 rad so they don't
            // pulse together.
            double pulse = 0.8 + 0.2 * Math.sin(now * 0.18 + i * 1.7);
            if (!barraging) {
                // A dim charged glint only.
                FxDraw.glowOrb(buf, c.pose, c.cam, stone.m_82520_(0, -0.1, 0), 0.16 * pulse, 0.35f);
                continue;
            }
            // The stone's fire tick is that skill's event with the same index, so the skill is
            // expected to define events 0 to 3.
            int fireAt = skill.event(i);
            if (age < fireAt) {
                // Charge reaches 1 two ticks before the stone fires; for example, with fireAt 20
                // it is full at tick 18. The max keeps the divisor at least 1 when fireAt is 3 or
                // less.
                double charge = Math.min(1.0, age / Math.max(1.0, fireAt - 2.0));
                FxDraw.glowOrb(buf, c.pose, c.cam, stone, (0.2 + 0.35 * charge) * pulse,
                        (float) (0.5 + 0.5 * charge));
                if (charge > 0.4) {
                    Random r = new Random(id * 131L + i * 17L + (long) Math.floor(now / 2.0));
                    FxDraw.burst(buf, c.pose, stone, r, 0.55 * charge, 4, 0.04, (float) charge * 0.8f);
                }
            } else if (age < fireAt + 6) {
                // The launch flash off the stone.
                float f = (float) (1.0 - (age - fireAt) / 6.0);
                FxDraw.glowOrb(buf, c.pose, c.cam, stone, 0.7 * f + 0.15, f);
                // The seed is fixed per stone, so the burst keeps one shape through its whole
                // 6-tick flash.
                FxDraw.burst(buf, c.pose, stone, new Random(id * 389L + i), 1.2, 8, 0.07, f);
            } else {
                // Emptied: a faint wisp where it hung.
                FxDraw.glowOrb(buf, c.pose, c.cam, stone, 0.14, 0.3f);
            }
        }
        if (!barraging) return;
        // A thin tether of bolts between the stones, fading out as they break to fire.
        double ring = Math.min(1.0, age / 8.0) * (1.0 - progress(skill, age, 1.4, 1.7));
        if (ring > 0.01) {
            Random r = new Random(id * 53L + (long) Math.floor(now / 2.0));
            // These pairs link the stones in a loop, 0-1-3-2-0, with no diagonals.
            int[][] pairs = {{0, 1}, {0, 2}, {1, 3}, {2, 3}};
            for (int[] p : pairs) {
                Vec3 a = stones[p[0]];
                Vec3 d = stones[p[1]];
                if (a == null || d == null) continue;
                FxDraw.bolt(buf, c.pose, a, d, r, 6, 0.07, (float) ring * 0.85f, 0.35, 1);
            }
        }
        // The off hand glows through the summoning wind-up.
        if (c.handLeft != null && in(skill, age, 0.2, 1.6)) {
            double p = progress(skill, age, 0.2, 0.8);
            // Rises with p over 0.2-0.8s and dies away over 1.4-1.6s.
            float f = (float) (p * (1.0 - progress(skill, age, 1.4, 1.6)));
            FxDraw.glowOrb(buf, c.pose, c.cam, c.handLeft.m_82520_(0, -0.15, 0), 0.3 * p + 0.1, f);
        }
    }

}
