// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    public boolean f_19794_;
    public int f_19797_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final EntityType<?> type;
    private final Level level;
    private final int id = nextId++;
    private final UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 oldPosition = Vec3.f_82478_;
    private float yRot;
    private float xRot;
    private boolean removed;
    private int fireTicks;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Minecraft's defines its own entries, such as air supply, before this call; here the data
        // holds only a subclass's.
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
    public abstract Packet<ClientGamePacketListener> m_5654_();

    public EntityType<?> getType() { return type; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public Level m_9236_() { return level; }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void m_146884_(Vec3 pos) { position = pos; }
    public void setOldPos() { oldPosition = position; }
    public Vec3 m_20182_() { return position; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20318_(float partialTick) { return oldPosition.m_165921_(position, partialTick); }

    public AABB m_20191_() {
        double half = type.width / 2.0;
        return new AABB(m_20185_() - half, m_20186_(), m_20189_() - half, m_20185_() + half, m_20186_() + type.height, m_20189_() + half);
    }

    public float m_20206_() { return type.height; }
    public float m_20192_() { return type.height * 0.85F; }
    public Vec3 m_146892_() { return position.m_82520_(0, m_20192_(), 0); }

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** The unit vector the entity looks along, from its rotation in degrees. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public double m_20275_(double x, double y, double z) { return position.m_82557_(new Vec3(x, y, z)); }
    public float m_20270_(Entity other) { return (float) position.m_82546_(other.position).m_82553_(); }

    /**
     * Empty here; Minecraft's plays the sound at the entity unless it is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }

    public void m_8119_() {
        // Only counts down; Minecraft's also deals fire damage and is put out by water.
        if (fireTicks > 0) fireTicks--;
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    /**
     * Always false here; Minecraft's compares scoreboard teams.
     */
    public boolean m_7307_(Entity other) { return false; }
    public boolean m_142391_() { return true; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public int fireTicks() { return fireTicks; }

    public void m_20254_(int seconds) {
        if (seconds * 20 > fireTicks) {
            fireTicks = seconds * 20;
            level.log(this + " set on fire for " + seconds + " s");
        }
    }

    /** What the host prints of an entity: type, id, position and synced data. */
    public String describe() { return this + " at " + position + " data " + f_19804_; }

    @Override public String toString() { return type + "#" + id; }
}
