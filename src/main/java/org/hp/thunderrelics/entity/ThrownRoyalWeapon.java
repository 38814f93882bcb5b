package org.hp.thunderrelics.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

import org.hp.thunderrelics.ModItems;
import org.hp.thunderrelics.effect.DecorativeLightning;

/** The Royal Glaive in flight. Wherever it lands, entity or ground, it calls lightning down and is gone. */
public final class ThrownRoyalWeapon extends ThrowableItemProjectile {
    public ThrownRoyalWeapon(EntityType<? extends ThrownRoyalWeapon> type, Level level) {
        super(type, level);
    }

    @Override
    protected Item m_7881_() {
        return ModItems.ROYAL_GLAIVE.get();
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Lightning and removal happen on the server only; the thrower, as owner, is spared.
        if (!m_9236_().f_46443_) {
            DecorativeLightning.strikeArea(m_9236_(), result.m_82450_(), m_19749_(), null, 8.0F, 3, 2.5D);
            m_146870_();
        }
    }
}
