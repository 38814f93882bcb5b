// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.network.syncher;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.Entity;

/** Values by accessor; nothing is sent anywhere, since the host draws the server's own entities. */
public class SynchedEntityData {
    private static int nextId;
    private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

    /**
     * One counter for every class, ignoring owner; Minecraft's numbers ids per class, after its
     * superclass's.
     */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++);
    }

    public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
        if (values.putIfAbsent(key, value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.id);
    }

    public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
        if (values.replace(key, value) == null) throw new IllegalArgumentException("Undefined data id " + key.id);
    }

    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> key) {
        Object value = values.get(key);
        if (value == null) throw new IllegalArgumentException("Undefined data id " + key.id);
        return (T) value;
    }

    @Override public String toString() { return values.values().toString(); }
}
