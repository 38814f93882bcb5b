// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** A flat world: every block below y = 64 is solid, the rest is air. Sounds are not played. */
public abstract class Level {
    public final boolean f_46443_;
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;
    private final DamageSources damageSources = new DamageSources();
    private final Consumer<String> log;

    protected Level(boolean clientSide, Consumer<String> log) {
        f_46443_ = clientSide;
        this.log = log;
    }

    /** Prints what happens in the world, as the host shows it. */
    public void log(String line) { log.accept(line); }

    public BlockState m_8055_(BlockPos pos) { return pos.m_123342_() < 64 ? BlockState.STONE : BlockState.AIR; }
    public int m_141937_() { return -64; }
    public long m_46467_() { return gameTime; }
    public DamageSources m_269111_() { return damageSources; }
    public List<Entity> entities() { return entities; }

    public boolean m_7967_(Entity entity) {
        // Adding the same entity twice lists it twice; Minecraft's server level refuses an entity
        // whose UUID is already present.
        entities.add(entity);
        log("added " + entity.describe());
        return true;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.m_213877_() && type.isInstance(entity) && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Keeps every match; Minecraft's version leaves out spectators.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }

    public void m_6269_(@Nullable Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
}
