/*
 * Runs the Thunder King boss, which targets the nearest player and works through its ThunderSkills
 * one after another. On the server, m_8024_ keeps the running skill and its start time in the
 * synced DATA tag. From that tag it either fires each skill event on its tick or, once the rest is
 * over, starts the next skill. perform turns each event into strikes through ThunderFx and
 * DecorativeLightning. Clients read the same tag through runningSkill to choose the animation, so
 * server and renderer agree on the skill.
 */
package org.hp.thunderrelics.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.hp.thunderrelics.effect.DecorativeLightning;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Thunder King boss. It fights where it stands, performing its ThunderSkills in declaration
 * order against its target; the running skill lives in synced data for the renderer.
 */
public final class ThunderKingEntity extends Monster implements GeoEntity {
    /** "Swing" is the running ThunderSkill id and "Start" the game time it began; both -1 before the first. */
    private static final EntityDataAccessor<CompoundTag> DATA = SynchedEntityData.m_135353_(ThunderKingEntity.class, EntityDataSerializers.f_135042_);
    /** Ticks of rest between the end of one skill and the start of the next. */
    private static final int REST = 20;
    /** Offsets of the model's bones stone_0..3 from the entity, in blocks. */
    private static final Vec3[] STONES = {
            new Vec3(-1.2, 3.0, -1.2), new Vec3(1.2, 3.0, -1.2), new Vec3(-1.2, 3.0, 1.2), new Vec3(1.2, 3.0, 1.2)};
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public ThunderKingEntity(EntityType<? extends ThunderKingEntity> type, Level level) {
        super(type, level);
    }

    /**
     * Adds four values, 300, 32, 8 and 0.25, to the base monster attributes; ModEntities registers
     * this set, and ModStartTest reads the values back.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22277_, 32.0D)
                .m_22268_(Attributes.f_22281_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Starts both values at -1, so the next-skill step in m_8024_ picks ordinal (-1 + 1) %
        // length = 0, CLEAVE, as the first skill.
        f_19804_.m_135372_(DATA, swing(-1, -1));
    }

    /**
     * Builds a new tag on each call, so DATA is always replaced as a whole rather than edited in
     * place.
     */
    private static CompoundTag swing(int kind, long start) {
        CompoundTag data = new CompoundTag();
        data.m_128405_("Swing", kind);
        data.m_128356_("Start", start);
        return data;
    }

    public int getSwingKind() { return f_19804_.m_135370_(DATA).m_128451_("Swing"); }
    public long getSwingStart() { return f_19804_.m_135370_(DATA).m_128454_("Start"); }

    /** Ticks since the current skill began. */
    private long skillAge() { return m_9236_().m_46467_() - getSwingStart(); }

    /** The skill being performed, or null between skills. */
    @Nullable
    private ThunderSkill runningSkill() {
        ThunderSkill skill = ThunderSkill.byId(getSwingKind());
        // A skill counts as running for ages 0 through duration inclusive; after that, or when the
        // kind names no skill, this returns null and the king is between skills.
        return skill != null && skillAge() <= skill.duration ? skill : null;
    }

    @Override
    protected void m_8099_() {
        // No movement goal: it fights where it stands.
        f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // Assumes a server level; on any other Level the cast fails.
        ServerLevel level = (ServerLevel) m_9236_();
        LivingEntity target = m_5448_();
        // A target that is present but fails m_6084_ counts as none, so its events are skipped and
        // no new skill starts.
        boolean liveTarget = target != null && target.m_6084_();
        ThunderSkill skill = runningSkill();
        if (skill != null) {
            // Fires every event whose tick equals the current age; an event tick that passes while
            // the target is missing is not made up later.
            for (int i = 0; i < skill.eventCount(); i++) {
                if (skillAge() == skill.event(i) && liveTarget) {
                    perform(level, skill, i, target);
                }
            }
            return;
        }
        ThunderSkill last = ThunderSkill.byId(getSwingKind());
        // The rest counts from the skill's start: with start S and duration D, the next skill
        // begins at S + D + 20, as skillsRunInOrderWithARestBetween checks.
        if (liveTarget && (last == null || skillAge() >= last.duration + REST)) {
            // The modulo wraps the cycle, so after the last ordinal the king returns to CLEAVE.
            ThunderSkill next = ThunderSkill.values()[(getSwingKind() + 1) % ThunderSkill.values().length];
            f_19804_.m_135381_(DATA, swing(next.ordinal(), level.m_46467_()));
        }
    }

    /** Event `event` of the skill, against the target. */
    private void perform(ServerLevel level, ThunderSkill skill, int event, LivingEntity target) {
        // Two blocks from the king toward the target. With the king at x 4.5 and the player at x
        // 0.5 on the same row, this is x 2.5, the GROUND_IN_FRONT of ThunderKingTest.
        Vec3 front = m_20182_().m_82549_(target.m_20182_().m_82546_(m_20182_()).m_82541_().m_82490_(2.0D));
        Vec3 atTarget = ThunderFx.floor(level, target.m_20182_());
        switch (skill) {
            case CLEAVE, DOUBLE_CLEAVE -> {
                // A cleave strikes only when m_20270_ of the target is at most 5; a miss still
                // uses up the event.
                if (m_20270_(target) <= 5.0F) {
                    DecorativeLightning.strike(level, target.m_20182_(), this, target, 8.0F, 0);
                }
            }
            case HEAVY_SLAM -> slam(level, front, 1.0F);
            // Scale 1.5 makes the area strike deal 8 * 1.5 = 12, the damage ThunderKingTest
            // expects for this skill.
            case TWO_HANDED_SLAM -> slam(level, front, 1.5F);
            case GROUND_PLANT -> {
                if (event == 0) {
                    slam(level, front, 1.0F);
                } else {
                    // The crack runs from the planted blade to the target.
                    ThunderFx.laneBolt(level, this, ThunderFx.floor(level, front), atTarget, 10, 8.0F, 2.0D);
                }
            }
            case JAVELIN -> {
                // Thrown at event 0, so that the strike lands on the throw event.
                if (event == 0) {
                    // The bolt's delay is the gap between the skill's first two events, so JAVELIN
                    // needs at least two events; in ThunderKingTest the effect shows this gap as
                    // 16.
                    ThunderFx.laneBolt(level, this, m_20182_(), atTarget, skill.event(1) - skill.event(0), 10.0F, 2.0D);
                }
            }
            case STORM -> ThunderFx.laneBolt(level, this, m_20182_(), atTarget, 10, 6.0F, 2.5D);
            // The event index picks an entry of STONES, so RELIC_BARRAGE can have at most four
            // events, with each bolt starting above one corner of the king.
            case RELIC_BARRAGE -> ThunderFx.relicBolt(level, this, event, m_20182_().m_82549_(STONES[event]), atTarget, 8.0F, 2.5D);
        }
    }

    private void slam(ServerLevel level, Vec3 front, float scale) {
        Vec3 ground = ThunderFx.floor(level, front);
        ThunderFx.slam(level, this, ground, scale);
        // Both the 8 and the 3.0 grow with scale, so this one method serves both slam skills and
        // the first GROUND_PLANT event.
        DecorativeLightning.strikeArea(level, ground, this, null, 8.0F * scale, 0, 3.0D * scale);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Reads runningSkill, which depends only on synced data and game time, so it gives the
        // same answer on the client. Between skills the controller stops; otherwise it plays the
        // skill's animation once at the skill's speed.
        controllers.add(new AnimationController<>(this, "skill", 0, state -> {
            ThunderSkill skill = runningSkill();
            if (skill == null) {
                return PlayState.STOP;
            }
            state.getController().setAnimationSpeed(skill.speed);
            return state.setAndContinue(RawAnimation.begin().thenPlay(skill.animation));
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
