// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/** Draws the thrown item through the item's custom renderer. */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override public ResourceLocation m_5478_(T entity) { return new ResourceLocation("textures/atlas/blocks.png"); }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        ItemStack stack = entity.m_7846_();
        // Calls the custom renderer directly; Minecraft's uses the item renderer, scaled and
        // turned to the camera.
        IClientItemExtensions.of(stack.getItem()).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GROUND, poseStack, buffers, light, 0);
    }
}
