// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable private Entity owner;
    protected Vec3 velocity = Vec3.f_82478_;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(@Nullable Entity owner) { this.owner = owner; }
    @Nullable public Entity m_19749_() { return owner; }
    public Vec3 velocity() { return velocity; }

    /** Sets the velocity along the shooter's rotation in degrees; the stand-in adds no random spread. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        // Minecraft also adds the shooter's own motion to this velocity; the shooter argument is
        // unused here.
        velocity = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(yaw) * Math.cos(pitch))
                .m_82541_().m_82490_(speed);
        setRot(yRot, xRot);
    }

    /**
     * Does nothing here; Minecraft passes entity hits and block hits to their own handlers.
     */
    protected void m_6532_(HitResult result) {}

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }
}
