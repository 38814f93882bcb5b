// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class AttributeSupplier {
    /** Each entity type's attributes, as the attribute creation event puts them. */
    public static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>();
    public static final AttributeSupplier EMPTY = new AttributeSupplier(Map.of());
    private final Map<Attribute, Double> values;

    private AttributeSupplier(Map<Attribute, Double> values) { this.values = values; }

    /** The value set here, else the attribute's default. */
    public double getValue(Attribute attribute) { return values.getOrDefault(attribute, attribute.defaultValue); }

    @Override public String toString() { return values.toString(); }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(new LinkedHashMap<>(values)); }
    }
}
