// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    @Nullable private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        // Runs even in a client-side level; Minecraft registers goals only when the level is not
        // client-side.
        m_8099_();
    }

    protected void m_8099_() {}
    protected void m_8024_() {}

    @Nullable public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    /** Target goals, then the other goals, then customServerAiStep. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_6084_() || m_9236_().f_46443_) return;
        f_21346_.tick();
        f_21345_.tick();
        m_8024_();
    }
}
