/*
 * A short-lived, non-colliding entity that carries one lightning effect. Static factories build it
 * through create, which packs kind, start tick, origin, owner entity id and a kind-specific
 * parameter into one synced tag that clients read through the accessor methods, while damage,
 * radius and the owner UUID stay in server-side fields. On the server each tick derives the age
 * from the stored start tick and removes the entity once the life for its kind runs out. For relic
 * and lane bolts the tick calls strikeArea once, at the strike tick.
 */
package org.hp.thunderrelics.entity;

import com.mojang.logging.LogUtils;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.hp.thunderrelics.ModEntities;

/** Short-lived lightning effect. Kind and spawn data live in synced entity data. */
public final class ThunderFx extends Entity {
    public static final int HIT_BOLT = 0;
    public static final int SLAM = 1;
    public static final int RELIC_BOLT = 2;
    public static final int LANE_BOLT = 3;
    public static final int PLAYER_SLASH = 4;
    public static final int CHAIN = 5;
    /**
     * Age in ticks at which a relic bolt deals its area damage; a relic bolt lives 40 ticks, so
     * the visual keeps going after the hit.
     */
    public static final int RELIC_STRIKE_TICK = 14;
    /**
     * One synced compound tag holds all spawn data; the data-definition hook starts it empty and
     * create fills it.
     */
    private static final EntityDataAccessor<CompoundTag> DATA = SynchedEntityData.m_135353_(ThunderFx.class, EntityDataSerializers.f_135042_);
    /**
     * Set only by create, and the save hooks below ignore it; without it a strike still plays its
     * sounds but deals no damage.
     */
    private UUID ownerId;
    private float damage;
    private double radius;

    public ThunderFx(EntityType<? extends ThunderFx> type, Level level) {
        super(type, level);
        f_19794_ = true;
    }

    /**
     * The entity is placed at the end point to, while from is kept only as the origin in the tag;
     * Start is the current game time, which age counts from.
     */
    private static ThunderFx create(ServerLevel level, int kind, Vec3 from, Vec3 to, Entity owner, float param) {
        ThunderFx fx = new ThunderFx(ModEntities.THUNDER_FX.get(), level);
        fx.m_6034_(to.f_82479_, to.f_82480_, to.f_82481_);
        CompoundTag data = new CompoundTag();
        data.m_128405_("Kind", kind);
        data.m_128356_("Start", level.m_46467_());
        data.m_128347_("OriginX", from.f_82479_);
        data.m_128347_("OriginY", from.f_82480_);
        data.m_128347_("OriginZ", from.f_82481_);
        data.m_128405_("Owner", owner.m_19879_());
        data.m_128350_("Param", param);
        fx.f_19804_.m_135381_(DATA, data);
        fx.ownerId = owner.m_20148_();
        return fx;
    }

    public static void hitBolt(ServerLevel level, Entity owner, Vec3 target) {
        // The origin sits 16 blocks straight above the target, so the bolt runs from the sky down
        // to the hit point.
        ThunderFx fx = create(level, HIT_BOLT, target.m_82520_(0, 16, 0), target, owner, 1.0F);
        level.m_7967_(fx);
        fx.m_5496_(SoundEvents.f_12089_, 1.4F, 1.25F);
    }

    public static void slam(ServerLevel level, Entity owner, Vec3 ground, float scale) {
        ThunderFx fx = create(level, SLAM, ground, ground, owner, scale);
        level.m_7967_(fx);
        // Volume grows and pitch drops with scale; scale 1 gives volume 2.0 and pitch 1.15 for the
        // first sound.
        fx.m_5496_(SoundEvents.f_12090_, 1.6F + scale * 0.4F, 1.35F - scale * 0.2F);
        fx.m_5496_(SoundEvents.f_11913_, 0.9F + scale * 0.3F, 1.2F);
    }

    public static void relicBolt(ServerLevel level, LivingEntity owner, int stone, Vec3 from, Vec3 target, float damage, double radius) {
        // Param carries the stone number, which also raises the pitch by 0.08 per stone; stone 3
        // gives pitch 1.84.
        ThunderFx fx = create(level, RELIC_BOLT, from, target, owner, stone);
        fx.damage = damage;
        fx.radius = radius;
        level.m_7967_(fx);
        fx.m_5496_(SoundEvents.f_12521_, 1.1F, 1.6F + stone * 0.08F);
    }

    public static void laneBolt(ServerLevel level, LivingEntity owner, Vec3 from, Vec3 target, int delay, float damage, double radius) {
        // Param carries the delay in ticks before the strike; life adds 18 ticks after it.
        ThunderFx fx = create(level, LANE_BOLT, from, target, owner, delay);
        fx.damage = damage;
        fx.radius = radius;
        level.m_7967_(fx);
    }

    public static void playerSlash(ServerLevel level, LivingEntity owner, Vec3 position, float pose) {
        // The slash origin is placed at 60 percent of the owner's height above its feet.
        ThunderFx fx = create(level, PLAYER_SLASH, owner.m_20182_().m_82520_(0, owner.m_20206_() * 0.6, 0), position, owner, pose);
        level.m_7967_(fx);
    }

    /** Cosmetic arc between two points; deals no damage. */
    public static void chain(ServerLevel level, Entity caster, Vec3 from, Vec3 to) {
        ThunderFx fx = create(level, CHAIN, from, to, caster, 1.0F);
        level.m_7967_(fx);
    }

    /** Top of the first solid block at or below a point, searching at most 24 blocks down. */
    public static Vec3 floor(Level level, Vec3 point) {
        // The search begins one block above the point and moves down; the loop also stops before
        // the level's minimum build height.
        BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_ + 1, point.f_82481_);
        for (int i = 0; i < 24 && pos.m_123342_() - i > level.m_141937_(); i++) {
            BlockPos below = pos.m_6625_(i);
            VoxelShape shape = level.m_8055_(below).m_60812_(level, below);
            if (!shape.m_83281_()) {
                // Returns the top of the collision shape plus 0.03, so a full block at y 64 gives
                // 65.03, just above the surface.
                return new Vec3(point.f_82479_, below.m_123342_() + shape.m_83297_(Direction.Axis.Y) + 0.03, point.f_82481_);
            }
        }
        // With no solid block in range, the point is returned unchanged.
        return point;
    }

    public int kind() { return f_19804_.m_135370_(DATA).m_128451_("Kind"); }
    public int ownerEntityId() { return f_19804_.m_135370_(DATA).m_128451_("Owner"); }
    public float param() { return f_19804_.m_135370_(DATA).m_128457_("Param"); }
    public Vec3 origin() {
        CompoundTag data = f_19804_.m_135370_(DATA);
        return new Vec3(data.m_128459_("OriginX"), data.m_128459_("OriginY"), data.m_128459_("OriginZ"));
    }
    /**
     * Game time plus the partial tick minus Start; the server passes 0 for whole ticks.
     */
    public double age(float pt) { return m_9236_().m_46467_() + pt - f_19804_.m_135370_(DATA).m_128454_("Start"); }

    /**
     * Life in ticks per kind: a lane bolt with delay 10 lasts 28 ticks, a slam 30, a relic bolt
     * 40, a slash 11, a chain 9, and a hit bolt 18.
     */
    public static int life(int kind, float param) {
        if (kind == LANE_BOLT) {
            return (int) param + 18; // strike delay + the strike's own fade
        }
        if (kind == SLAM) {
            return 30;
        }
        if (kind == PLAYER_SLASH) {
            return 11;
        }
        if (kind == CHAIN) {
            return 9;
        }
        return kind == RELIC_BOLT ? 40 : 18;
    }

    @Override protected void m_8097_() { f_19804_.m_135372_(DATA, new CompoundTag()); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        int age = (int) age(0);
        // Removal is checked before the strike timing, so a strike tick at or past the life end
        // never fires.
        if (age >= life(kind(), param())) {
            m_146870_();
            return;
        }
        // Each strike fires only when the age equals its tick exactly, so it happens once; a lane
        // bolt strikes at its delay param cast to int.
        if (kind() == RELIC_BOLT && age == RELIC_STRIKE_TICK) {
            strikeArea("relic");
        }
        if (kind() == LANE_BOLT && age == (int) param()) {
            strikeArea("lane");
        }
    }

    private void strikeArea(String source) {
        ServerLevel level = (ServerLevel) m_9236_();
        Entity owner = ownerId == null ? null : level.m_8791_(ownerId);
        // Lane bolts play their strike sounds at half volume.
        float volume = kind() == LANE_BOLT ? 0.5F : 1.0F;
        m_5496_(SoundEvents.f_12090_, 1.8F * volume, 1.4F);
        m_5496_(SoundEvents.f_12089_, 1.5F * volume, 1.0F);
        // The sounds play even without an owner, but damage needs the owner to be found by UUID in
        // this level as a living entity that is still alive.
        if (!(owner instanceof LivingEntity caster) || !caster.m_6084_()) {
            return;
        }
        // The box spans radius horizontally and runs from 0.5 below to 3 above the effect; the
        // distance test below trims it to a horizontal circle.
        AABB area = new AABB(m_20185_() - radius, m_20186_() - 0.5, m_20189_() - radius, m_20185_() + radius, m_20186_() + 3.0, m_20189_() + radius);
        int hits = 0;
        for (LivingEntity target : level.m_45976_(LivingEntity.class, area)) {
            // Skips the caster, dead entities, the caster's allies, and players in creative or
            // spectator mode.
            if (target == caster || !target.m_6084_() || caster.m_7307_(target)
                    || target instanceof Player player && (player.m_7500_() || player.m_5833_())) {
                continue;
            }
            double dx = target.m_20185_() - m_20185_();
            double dz = target.m_20189_() - m_20189_();
            if (dx * dx + dz * dz <= radius * radius) {
                DamageSource hit = m_269291_().m_269104_(this, caster);
                // The 40-tick effect at amplifier 1 is applied, and the hit counted, only when the
                // damage goes through.
                if (target.m_6469_(hit, damage)) {
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 1));
                    hits++;
                }
            }
        }
        LogUtils.getLogger().debug(
                "Thunder {} bolt strike: param={}, pos={}, hits={}, damage={}", source,
                param(), m_20182_(), hits, damage);
    }

    /**
     * The effect itself can never be hurt.
     */
    @Override public boolean m_6469_(DamageSource source, float amount) { return false; }
    @Override public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override public boolean m_142391_() { return false; }
}
