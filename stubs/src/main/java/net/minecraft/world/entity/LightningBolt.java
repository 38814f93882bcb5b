// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.level.Level;

/** Only the visual bolt: it lives a few ticks and is removed. */
public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_20874_(boolean visualOnly) {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ >= 3) m_146870_();
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }
}
