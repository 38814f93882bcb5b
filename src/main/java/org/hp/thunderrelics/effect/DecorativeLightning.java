/*
 * Spawns lightning visuals on the server and applies the matching damage and fire directly, to one
 * target or to every eligible living entity around a point. strikeArea reuses strike only for the
 * visual, passing no target and zero damage, then deals the damage itself. Both methods return at
 * once on the client side.
 */
package org.hp.thunderrelics.effect;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.hp.thunderrelics.entity.ThunderFx;

public final class DecorativeLightning {
    private DecorativeLightning() {}

    public static void strike(Level level, Vec3 position, @Nullable Entity owner, @Nullable LivingEntity target, float damage, int fireSeconds) {
        if (level.f_46443_) {
            return;
        }
        LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
        if (bolt != null) {
            bolt.m_20874_(true);
            // The visual lands on the target's position when a target is given, otherwise on the
            // passed position.
            Vec3 at = target == null ? position : target.m_20182_();
            // With an owner on a server level the flash is drawn as a ThunderFx hit bolt;
            // otherwise the vanilla bolt, marked visual-only above, is placed and added.
            if (owner != null && level instanceof ServerLevel server) {
                ThunderFx.hitBolt(server, owner, at);
            } else {
                bolt.m_6034_(at.f_82479_, at.f_82480_, at.f_82481_);
                level.m_7967_(bolt);
            }
        }
        // Damage applies only to a living target; fire is set only for a positive duration.
        if (target != null && target.m_6084_()) {
            DamageSource source = level.m_269111_().m_269548_();
            target.m_6469_(source, damage);
            if (fireSeconds > 0) {
                target.m_20254_(fireSeconds);
            }
        }
    }

    public static void strikeArea(Level level, Vec3 center, @Nullable Entity owner, @Nullable LivingEntity exclude, float damage, int fireSeconds, double radius) {
        if (level.f_46443_) {
            return;
        }
        strike(level, center, owner, null, 0.0F, 0);
        // The search box is a cube of half-width radius, so its corners reach farther than radius;
        // radius 3 reaches about 5.2 blocks diagonally.
        AABB area = new AABB(center, center).m_82400_(radius);
        // Skips dead entities, the owner, the excluded entity and anything the owner counts as
        // allied; with no owner the ally test is skipped.
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, area,
                candidate -> candidate.m_6084_() && candidate != owner && candidate != exclude
                        && (owner == null || !owner.m_7307_(candidate)));
        for (LivingEntity candidate : targets) {
            candidate.m_6469_(level.m_269111_().m_269548_(), damage);
            if (fireSeconds > 0) {
                candidate.m_20254_(fireSeconds);
            }
        }
    }
}
