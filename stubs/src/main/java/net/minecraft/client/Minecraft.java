// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.client;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;

public class Minecraft {
    /**
     * Eager here, unlike Minecraft's, set at game start.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    private final EntityRenderDispatcher dispatcher = new EntityRenderDispatcher();

    public static Minecraft m_91087_() { return INSTANCE; }

    public EntityRenderDispatcher m_91290_() { return dispatcher; }
}
