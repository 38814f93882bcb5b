// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRenderDispatcher f_114476_;

    protected EntityRenderer(EntityRendererProvider.Context context) { f_114476_ = context.getEntityRenderDispatcher(); }

    public abstract ResourceLocation m_5478_(T entity);

    /**
     * Always true here; Minecraft's checks distance and the frustum.
     */
    public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) { return true; }

    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {}
}
