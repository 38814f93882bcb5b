// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(Consumer<String> log) { super(false, log); }

    public Entity m_8791_(UUID uuid) {
        for (Entity entity : entities) {
            if (!entity.m_213877_() && entity.m_20148_().equals(uuid)) return entity;
        }
        return null;
    }

    /** One game tick: the time grows by one, every entity ticks, and discarded ones are dropped. */
    public void tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.m_213877_()) {
                entity.setOldPos();
                entity.f_19797_++;
                entity.m_8119_();
            }
        }
        entities.removeIf(entity -> {
            if (entity.m_213877_()) log("removed " + entity);
            return entity.m_213877_();
        });
    }
}
