// Stand-in (stubs/), not the real GeckoLib class.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;

import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;

public interface GeoRenderer<T extends GeoAnimatable> {
    /** A cube's faces by corner: bit 1 picks x1, bit 2 y1, bit 4 z1. */
    int[][] FACES = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};
    RenderType RENDER_TYPE = RenderType.m_173215_("geo", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, false,
            RenderType.CompositeState.m_110628_().m_110691_(false));

    GeoModel<T> getGeoModel();

    /** Runs the animatable's controllers, checks the animations they ask for, and draws every bone. */
    default void actuallyRender(PoseStack poseStack, T animatable, MultiBufferSource buffers, float partialTick, int light) {
        GeoModel<T> model = getGeoModel();
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().getManager().getControllers()) {
            controller.process();
            if (controller.getCurrentRawAnimation() != null) controller.getCurrentRawAnimation().names().forEach(model::requireAnimation);
        }
        VertexConsumer buffer = buffers.m_6299_(RENDER_TYPE);
        for (GeoBone bone : model.getBones()) {
            renderRecursively(poseStack, animatable, bone, RENDER_TYPE, buffers, buffer, false, partialTick, light, 0, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }

    /** Emits a quad per cube face, gives a tracked bone its local position, then draws the child bones. */
    default void renderRecursively(PoseStack poseStack, T animatable, GeoBone bone, RenderType renderType, MultiBufferSource buffers,
                                   VertexConsumer buffer, boolean isReRender, float partialTick, int light, int overlay,
                                   float red, float green, float blue, float alpha) {
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        for (double[] cube : bone.getCubes()) {
            for (int[] face : FACES) {
                for (int corner : face) {
                    // Vertices get only position and colour, with no bone rotation or translation
                    // applied; GeckoLib also writes texture coordinates, overlay, light and
                    // normals.
                    buffer.m_252986_(pose, (float) cube[(corner & 1) == 0 ? 0 : 3], (float) cube[(corner & 2) == 0 ? 1 : 4],
                            (float) cube[(corner & 4) == 0 ? 2 : 5]).m_85950_(red, green, blue, alpha).m_5752_();
                }
            }
        }
        // The tracked position here is the bare pivot over 16, so a 24 px pivot gives 1.5;
        // GeckoLib takes it from the bone's posed matrix.
        if (bone.isTrackingMatrices()) bone.getLocalPosition().set(bone.getPivot()).div(16.0D);
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, buffers, buffer, isReRender, partialTick, light, overlay, red, green, blue, alpha);
        }
    }
}
