// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    @Nullable private InteractionHand usedHand;
    /**
     * A plain field here; Minecraft's keeps health in synced entity data.
     */
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = AttributeSupplier.DEFAULTS.getOrDefault(type, AttributeSupplier.EMPTY);
        health = (float) m_21133_(Attributes.f_22276_);
    }

    public double m_21133_(Attribute attribute) { return attributes.getValue(attribute); }
    public float m_21223_() { return health; }

    /** Sets health as the host's command does, without capping it at MAX_HEALTH. */
    public void m_21153_(float value) { health = Math.max(0.0F, value); }

    public boolean m_6084_() { return !m_213877_() && health > 0.0F; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        // Takes the full amount; Minecraft's applies armor, effects and hurt cooldown first.
        health = Math.max(0.0F, health - amount);
        m_9236_().log(this + " hurt by " + source + " for " + amount + ", health " + health);
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Only logged; Minecraft's stores the effect and applies it each tick.
        m_9236_().log(this + " given " + effect);
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public void m_6672_(InteractionHand hand) { usedHand = hand; }
    public InteractionHand m_7655_() { return usedHand; }
    public void stopUsingItem() { usedHand = null; }
    public void m_21190_(InteractionHand hand) { m_9236_().log(this + " broke the item in " + hand); }

    /** A dead entity is removed on its next tick. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        // Minecraft's first plays a 20-tick death animation.
        if (health <= 0.0F) m_146870_();
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}
    @Override public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

    @Override public String describe() { return super.describe() + " health " + health; }
}
