// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> f_20465_ = Builder.m_20704_(LightningBolt::new, MobCategory.MISC).m_20699_(0.0F, 0.0F).m_20712_("lightning_bolt");
    public static final EntityType<Zombie> ZOMBIE = Builder.m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("zombie");
    /** Players are made by the host, never summoned. */
    public static final EntityType<Player> PLAYER = Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");
    private final EntityFactory<T> factory;
    final float width;
    final float height;

    private EntityType(EntityFactory<T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T m_20615_(Level level) { return factory.create(this, level); }

    @Override public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) { this.factory = factory; }

        /**
         * Ignores the category, which Minecraft's keeps for mob spawning.
         */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

        public Builder<T> m_20699_(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Range ignored here; Minecraft's keeps it as the client tracking range.
         */
        public Builder<T> m_20702_(int range) { return this; }

        public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height); }
    }
}
