// Stand-in (stubs/), not the real Forge class.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> attributes;

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> attributes) { this.attributes = attributes; }

    /**
     * Replaces silently; Forge throws for a type that already has attributes.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { attributes.put(type, supplier); }
}
