// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public abstract class Monster extends Mob implements Enemy {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }

    public static AttributeSupplier.Builder m_33035_() {
        // Minecraft's builder also lists movement speed, armour and knockback attributes.
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }
}
