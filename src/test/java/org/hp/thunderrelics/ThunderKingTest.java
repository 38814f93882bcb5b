/*
 * Fights the Thunder King against the host's player, who is given 1000 health so no test ends in
 * death. fight ticks the world itself, logs the player's health per game time, and records each
 * new ThunderFx with the running skill and its age. The tests check the skill order and the rest
 * between skills, which effects each event adds and where, and when each strike's damage lands.
 * They also check that nothing fires without a live target and that the renderer draws the boss
 * and its effects.
 */
package org.hp.thunderrelics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.hp.thunderrelics.entity.ThunderFx;
import org.hp.thunderrelics.entity.ThunderKingEntity;
import org.hp.thunderrelics.entity.ThunderSkill;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ThunderKingTest {
    /**
     * The king stands four blocks along x from the ground at the player, so a point two blocks in
     * front of it lies at x 2.5.
     */
    private static final Vec3 KING = new Vec3(4.5, 64, 0.5);
    private static final Vec3 GROUND_AT_PLAYER = new Vec3(0.5, 64.03, 0.5);
    private static final Vec3 GROUND_IN_FRONT = new Vec3(2.5, 64.03, 0.5);
    private Session session;
    private ThunderKingEntity king;

    /** An effect added while a skill ran: the skill, its age then, the effect, and the game time. */
    private record Added(ThunderSkill skill, long age, ThunderFx fx, long time) {
        /**
         * Formats as skill, age, effect kind and parameter, the form that the expected list in
         * eachEventStrikesAsItsSkillSays compares.
         */
        @Override public String toString() { return skill + " " + age + " " + fx.kind() + " " + fx.param(); }
    }

    @BeforeEach
    void start() throws Exception {
        session = new Session().run("health @p 1000");
        king = (ThunderKingEntity) session.summon("thunderrelics:thunder_king", KING.f_82479_, KING.f_82480_, KING.f_82481_);
    }

    /** Ticks the world, keeping each effect added and the player's health after each tick. */
    private List<Added> fight(int ticks, Map<Long, Float> health) {
        List<Added> added = new ArrayList<>();
        Set<Entity> seen = new HashSet<>();
        for (int i = 0; i < ticks; i++) {
            // Ticks the level directly, not through a tick command, so the health map gets one
            // entry per game time.
            session.host.level.tick();
            long now = session.host.level.m_46467_();
            health.put(now, session.host.player.m_21223_());
            for (Entity entity : session.host.level.entities()) {
                // seen keeps an effect that lives across several ticks from being recorded more
                // than once.
                if (entity instanceof ThunderFx fx && seen.add(fx)) {
                    added.add(new Added(ThunderSkill.byId(king.getSwingKind()), now - king.getSwingStart(), fx, now));
                }
            }
        }
        return added;
    }

    private static void assertAt(Vec3 expected, Vec3 actual) {
        assertEquals(0.0D, expected.m_82557_(actual), 1.0E-9, actual.toString());
    }

    @Test
    void bossFightsThePlayerWithItsSkills() {
        String out = session.run("tick 700").output();
        assertSame(session.host.player, king.m_5448_());
        // The host log prints each added effect's data, so finding "{Kind=n," shows that each kind
        // was spawned at least once.
        for (int kind : new int[] {ThunderFx.HIT_BOLT, ThunderFx.SLAM, ThunderFx.RELIC_BOLT, ThunderFx.LANE_BOLT}) {
            assertTrue(out.contains("{Kind=" + kind + ","), "kind " + kind);
        }
        // One round of the eight skills deals 126, then CLEAVE, DOUBLE_CLEAVE and HEAVY_SLAM deal 32.
        assertEquals(1000.0F - 126.0F - 32.0F, session.host.player.m_21223_());
    }

    @Test
    void skillsRunInOrderWithARestBetween() {
        List<long[]> starts = new ArrayList<>();
        for (int i = 0; i < 700; i++) {
            session.host.level.tick();
            if (starts.isEmpty() || starts.get(starts.size() - 1)[1] != king.getSwingStart()) {
                starts.add(new long[] {king.getSwingKind(), king.getSwingStart()});
            }
        }
        assertEquals(1, starts.get(0)[1]);
        for (int i = 1; i <= ThunderSkill.values().length; i++) {
            ThunderSkill previous = ThunderSkill.values()[i - 1];
            assertEquals(i % ThunderSkill.values().length, starts.get(i)[0]);
            // Each start equals the previous start plus that skill's duration plus the 20-tick
            // REST; when i reaches the enum length, this also checks the wrap back to ordinal 0.
            assertEquals(starts.get(i - 1)[1] + previous.duration + 20, starts.get(i)[1]);
        }
    }

    @Test
    void eachEventStrikesAsItsSkillSays() {
        Map<Long, Float> health = new HashMap<>();
        List<Added> added = fight(600, health);
        List<String> expected = List.of("CLEAVE 12 0 1.0", "DOUBLE_CLEAVE 12 0 1.0", "DOUBLE_CLEAVE 22 0 1.0",
                "HEAVY_SLAM 16 1 1.0", "HEAVY_SLAM 16 0 1.0", "TWO_HANDED_SLAM 18 1 1.5", "TWO_HANDED_SLAM 18 0 1.0",
                "JAVELIN 19 3 16.0", "STORM 42 3 10.0", "STORM 44 3 10.0", "STORM 64 3 10.0", "STORM 84 3 10.0",
                "RELIC_BARRAGE 19 2 0.0", "RELIC_BARRAGE 22 2 1.0", "RELIC_BARRAGE 25 2 2.0", "RELIC_BARRAGE 28 2 3.0",
                "GROUND_PLANT 14 1 1.0", "GROUND_PLANT 14 0 1.0", "GROUND_PLANT 42 3 10.0");
        assertEquals(expected, added.subList(0, expected.size()).stream().map(Added::toString).toList());

        for (Added a : added.subList(0, expected.size())) {
            int kind = a.fx().kind();
            // Slams land two blocks in front of the king, and relic and lane bolts land on the
            // ground at the player.
            if (kind == ThunderFx.SLAM) assertAt(GROUND_IN_FRONT, a.fx().m_20182_());
            if (kind == ThunderFx.RELIC_BOLT || kind == ThunderFx.LANE_BOLT) assertAt(GROUND_AT_PLAYER, a.fx().m_20182_());
            if (kind == ThunderFx.RELIC_BOLT) {
                // The parity of the stone index picks x and an index below 2 picks z, matching the
                // order of STONES in ThunderKingEntity.
                double x = a.fx().param() % 2 == 0 ? -1.2 : 1.2, z = a.fx().param() < 2 ? -1.2 : 1.2;
                assertAt(KING.m_82520_(x, 3.0, z), a.fx().origin());
            }
            // The GROUND_PLANT crack starts at the planted blade; the other lane bolts start at
            // the king.
            if (kind == ThunderFx.LANE_BOLT) assertAt(a.skill() == ThunderSkill.GROUND_PLANT ? GROUND_IN_FRONT : KING, a.fx().origin());

            // The player is hurt when the strike lands: at once for the hit bolts, later for relic and lane bolts.
            float damage = 0;
            long at = a.time();
            if (kind == ThunderFx.HIT_BOLT) damage = a.skill() == ThunderSkill.TWO_HANDED_SLAM ? 12.0F : 8.0F;
            if (kind == ThunderFx.RELIC_BOLT) {
                damage = 8.0F;
                at += ThunderFx.RELIC_STRIKE_TICK;
            }
            if (kind == ThunderFx.LANE_BOLT) {
                damage = Map.of(ThunderSkill.JAVELIN, 10.0F, ThunderSkill.STORM, 6.0F, ThunderSkill.GROUND_PLANT, 8.0F).get(a.skill());
                // A lane bolt's parameter is its delay in ticks; JAVELIN's bolt, added at age 19
                // with parameter 16, must take 10 health sixteen ticks later.
                at += (long) a.fx().param();
            }
            // Compares health just before the landing tick with health at it, so the damage must
            // arrive on exactly that tick.
            if (damage > 0) assertEquals(damage, health.get(at - 1) - health.get(at), a + " at " + at);
        }
    }

    @Test
    void noSkillWithoutALiveTarget() {
        // At x 40.5 the player is too far away to be chosen as target.
        session.run("tp @p 40.5 64 0.5", "tick 50");
        assertNull(king.m_5448_());
        // A creative player is not targeted either, so the swing kind stays at -1.
        session.run("tp @p 0.5 64 0.5", "gamemode creative", "tick 50");
        assertNull(king.m_5448_());
        assertEquals(-1, king.getSwingKind());

        // A target lost while a skill runs takes no strike.
        session.run("gamemode survival", "tick 5");
        assertEquals(ThunderSkill.CLEAVE.ordinal(), king.getSwingKind());
        // Once the target is lost, CLEAVE keeps running, but its event finds no live target, so no
        // effect is added.
        session.run("gamemode creative", "tick 30");
        assertFalse(session.output().contains("added thunderrelics:thunder_fx"));
    }

    @Test
    void rendererDrawsTheBossAndItsLightning() {
        // The king's model is one cube of 24 vertices, so anything above that count comes from
        // ThunderKingFx.
        int idle = session.host.render(0.0F).get(king);
        // Beyond the model's one cube, the stones glint between skills.
        assertTrue(idle > 24);
        session.run("tick 8");
        assertNotEquals(idle, session.host.render(0.0F).get(king));

        Set<Integer> drawn = new HashSet<>();
        // Stops early once each of the three kinds other than hit bolts has been drawn.
        for (int i = 0; i < 600 && drawn.size() < 3; i++) {
            session.host.level.tick();
            session.host.render(0.5F).forEach((entity, vertices) -> {
                if (entity instanceof ThunderFx fx && fx.kind() != ThunderFx.HIT_BOLT && vertices > 0) drawn.add(fx.kind());
            });
        }
        assertEquals(Set.of(ThunderFx.SLAM, ThunderFx.RELIC_BOLT, ThunderFx.LANE_BOLT), drawn);
    }
}
