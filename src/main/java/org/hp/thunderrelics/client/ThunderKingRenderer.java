/*
 * Draws the boss from its GeckoLib model and, while doing so, records where each bone ends up so
 * ThunderKingFx can draw the boss's lightning from them. For every bone, renderRecursively turns
 * on matrix tracking, lets GeckoLib draw the bone, then passes the bone's local position to
 * ThunderKingFx.capture, keyed by the entity's m_19879_ value and the bone name. m_7392_ then
 * calls ThunderKingFx.render once the model pass has filled those positions.
 */
package org.hp.thunderrelics.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

import org.hp.thunderrelics.ThunderRelics;
import org.hp.thunderrelics.entity.ThunderKingEntity;
import org.joml.Vector3d;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** Draws the Thunder King's model, hands its bone positions to ThunderKingFx, then draws its lightning. */
public final class ThunderKingRenderer extends GeoEntityRenderer<ThunderKingEntity> {
    public ThunderKingRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new DefaultedEntityGeoModel<>(new ResourceLocation(ThunderRelics.MODID, "thunder_king")));
    }

    @Override
    public void renderRecursively(PoseStack poseStack, ThunderKingEntity animatable, GeoBone bone, RenderType renderType,
                                  MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick,
                                  int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Must be set before super, so that GeckoLib keeps this bone's matrices during this pass;
        // getLocalPosition below reads from them.
        bone.setTrackingMatrices(true);
        super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, red, green, blue, alpha);
        Vector3d local = bone.getLocalPosition();
        ThunderKingFx.capture(animatable.m_19879_(), bone.getName(), new Vec3(local.x, local.y, local.z));
    }

    @Override
    public void m_7392_(ThunderKingEntity entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        super.m_7392_(entity, yaw, partialTick, poseStack, buffers, light);
        // Comes after super, so the effects draw with the bone positions captured during this
        // frame's model pass.
        ThunderKingFx.render(entity, poseStack, buffers, partialTick);
    }
}
