// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** Sets the mob's target to the nearest live one within FOLLOW_RANGE, or to none; the flat world hides nothing. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override
    public void m_8037_() {
        double range = mob.m_21133_(Attributes.f_22277_);
        mob.m_6710_(mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82400_(range),
                        e -> e != mob && e.m_6084_() && mob.m_20270_(e) <= range
                                && !(e instanceof Player player && (player.m_7500_() || player.m_5833_())))
                .stream().min(Comparator.comparingDouble(mob::m_20270_)).orElse(null));
    }
}
