/*
 * Drives the Royal Glaive through host commands. It covers melee hits that chain lightning to
 * nearby mobs, and a charged throw with its cost in durability, cooldown and stats. It also checks
 * the 10-tick charge threshold, the durability limit on charging, and the lightning the thrown
 * glaive calls where it lands. Each test starts with the glaive given to the player and reads back
 * health, effect entities and vertex counts.
 */
package org.hp.thunderrelics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

import org.hp.thunderrelics.entity.ThrownRoyalWeapon;
import org.hp.thunderrelics.entity.ThunderFx;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RoyalGlaiveTest {
    private Session session;
    private Player player;

    @BeforeEach
    void start() throws Exception {
        session = new Session().run("give thunderrelics:royal_glaive");
        player = session.host.player;
    }

    private LivingEntity zombie(double x, double z) {
        // Session.last picks out the summoned mob, so no other living entity may be added between
        // the summon and the lookup.
        return session.summon("minecraft:zombie", x, 64, z);
    }

    private ItemStack glaive() {
        return player.m_21120_(InteractionHand.MAIN_HAND);
    }

    @Test
    void meleeHitChainsToTwoHostileMobs() {
        LivingEntity struck = zombie(3, 0.5);
        List<LivingEntity> others = List.of(zombie(4, 2), zombie(4, -1), zombie(5, 0.5));
        session.run("attack " + struck.m_19879_());

        // The struck zombie falls from 20 to 11, a 9-point hit, while each chained zombie falls
        // from 20 to 16.
        assertEquals(11.0F, struck.m_21223_());
        ThunderFx slash = session.fx(ThunderFx.PLAYER_SLASH).get(0);
        // The slash sits at the middle of the struck zombie: height 64 plus half of 1.95.
        assertEquals(0.0D, slash.m_20182_().m_82557_(new Vec3(3, 64 + 1.95 / 2, 0.5)), 1.0E-6);
        List<LivingEntity> chained = others.stream().filter(z -> z.m_21223_() == 16.0F).toList();
        assertEquals(2, chained.size());
        // Only two of the three nearby zombies are chained, so one stays at 20, and the attacker
        // takes no damage.
        assertEquals(1, others.stream().filter(z -> z.m_21223_() == 20.0F).count());
        assertEquals(20.0F, player.m_21223_());
        List<ThunderFx> chains = session.fx(ThunderFx.CHAIN);
        assertEquals(2, chains.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(chained.get(i).m_20185_(), chains.get(i).m_20185_());
        }

        // render returns the vertices drawn for each entity; a count above zero means the effect
        // was actually drawn.
        Map<Entity, Integer> drawn = session.host.render(0.0F);
        assertTrue(drawn.get(slash) > 0);
        chains.forEach(chain -> assertTrue(drawn.get(chain) > 0));
    }

    @Test
    void chainSkipsDeadAndDistantMobs() {
        LivingEntity struck = zombie(3, 0.5);
        LivingEntity dead = zombie(4, 0.5);
        LivingEntity distant = zombie(10, 0.5);
        session.run("health " + dead.m_19879_() + " 0", "attack " + struck.m_19879_());
        assertTrue(session.fx(ThunderFx.CHAIN).isEmpty());
        assertEquals(20.0F, distant.m_21223_());
    }

    @Test
    void chargedReleaseThrowsTheGlaive() {
        // Yaw -90 faces along +x, and release 10 is the shortest charge that throws; the next test
        // shows that 9 throws nothing.
        session.run("tp @p 0.5 64 0.5 -90 0", "use", "release 10");
        ThrownRoyalWeapon thrown = session.last(ThrownRoyalWeapon.class);
        // The glaive starts 0.6 blocks ahead of the eyes along the look direction and flies at 2.5
        // times the look vector.
        Vec3 start = player.m_146892_().m_82549_(player.m_20154_().m_82490_(0.6D));
        assertEquals(0.0D, thrown.m_20182_().m_82557_(start), 1.0E-9);
        assertEquals(0.0D, thrown.velocity().m_82557_(player.m_20154_().m_82490_(2.5D)), 1.0E-9);
        assertSame(player, thrown.m_19749_());
        // One throw costs one point of durability, starts the item's cooldown and adds 1 to the
        // player's stat for this item.
        assertEquals(1, glaive().m_41773_());
        assertTrue(player.m_36335_().isOnCooldown(glaive().getItem()));
        assertEquals(1, player.stats().get(Stats.f_12982_.m_12902_(glaive().getItem())));
    }

    @Test
    void chargeBelowTenTicksThrowsNothing() {
        session.run("use", "release 9");
        assertNull(session.last(ThrownRoyalWeapon.class));
        assertEquals(0, glaive().m_41773_());
        assertFalse(player.m_36335_().isOnCooldown(glaive().getItem()));
        assertTrue(player.stats().isEmpty());
    }

    @Test
    void glaiveOneThrowFromBreakingRefusesToCharge() {
        // With damage 1560 the use fails and no item is in use; one point less, at 1559, charging
        // starts.
        session.run("give thunderrelics:royal_glaive 1560", "use");
        assertTrue(session.output().contains("use: FAIL"));
        assertNull(player.m_7655_());
        session.run("give thunderrelics:royal_glaive 1559", "use");
        assertTrue(session.output().contains("use: CONSUME, charging"));
    }

    @Test
    void thrownGlaiveCallsLightningWhereItHits() {
        LivingEntity hit = zombie(8, 0.5);
        LivingEntity near = zombie(9, 2);
        LivingEntity far = zombie(13, 0.5);
        // Three ticks are enough for a glaive thrown from x 0.5 to reach the zombie at x 8.
        session.run("tp @p 0.5 64 0.5 -90 0", "use", "release 10", "tick 3");

        ThunderFx bolt = session.fx(ThunderFx.HIT_BOLT).get(0);
        // The bolt stands at x 7.4, the point of impact, not at the zombie's x of 8.
        assertTrue(Math.abs(bolt.m_20185_() - 7.4D) < 1.0E-6);
        for (LivingEntity zombie : List.of(hit, near)) {
            // The hit zombie and the near one each lose 8, the strike damage in ThrownRoyalWeapon,
            // and burn for 60 ticks; the far zombie at x 13 stays at 20.
            assertEquals(12.0F, zombie.m_21223_());
            assertEquals(60, zombie.fireTicks());
        }
        assertEquals(20.0F, far.m_21223_());
        assertEquals(20.0F, player.m_21223_());
        assertNull(session.last(ThrownRoyalWeapon.class));
        assertTrue(session.host.render(0.5F).get(bolt) > 0);
    }

    @Test
    void flyingGlaiveIsDrawnThroughItsModel() {
        session.run("use", "release 10");
        // The placeholder model is one cube: six quads.
        assertEquals(24, session.host.render(0.0F).get(session.last(ThrownRoyalWeapon.class)));
    }

    @Test
    void glaiveThrownByNobodyCallsTheVisualBolt() {
        LivingEntity zombie = zombie(0.5, 6);
        // The glaive is summoned without an owner and left to fall. It then calls the plain
        // lightning bolt instead of a HIT_BOLT effect, yet the zombie below still loses 8.
        session.run("summon thunderrelics:thrown_royal_weapon 0.5 66.5 6", "tick 10");
        assertTrue(session.output().contains("added minecraft:lightning_bolt"));
        assertTrue(session.fx(ThunderFx.HIT_BOLT).isEmpty());
        assertEquals(12.0F, zombie.m_21223_());
    }
}
