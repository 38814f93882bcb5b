// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Only the dispatcher; Minecraft's context carries more.
     */
    class Context {
        private final EntityRenderDispatcher dispatcher;

        public Context(EntityRenderDispatcher dispatcher) { this.dispatcher = dispatcher; }

        public EntityRenderDispatcher getEntityRenderDispatcher() { return dispatcher; }
    }
}
