// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /** Each entity type's renderer, as the renderer registration event made them. */
    public final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Quaternionf camera = new Quaternionf();

    public Quaternionf m_253208_() { return camera; }

    /** Turns the camera to a viewer's rotation in degrees. */
    public void setCamera(float yRot, float xRot) { camera.rotationYXZ((float) Math.toRadians(-yRot), (float) Math.toRadians(xRot), 0.0F); }
}
