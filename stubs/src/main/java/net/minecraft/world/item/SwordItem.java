// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

public class SwordItem extends Item {
    private final float attackDamage;

    public SwordItem(Tiers tier, int attackDamage, float attackSpeed, Properties properties) {
        super(properties.durability(tier.uses));
        this.attackDamage = attackDamage + tier.attackDamageBonus;
    }

    public float getDamage() { return attackDamage; }

    /** A hit costs the sword one point of durability. */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(1, attacker, e -> e.m_21190_(InteractionHand.MAIN_HAND));
        return true;
    }
}
