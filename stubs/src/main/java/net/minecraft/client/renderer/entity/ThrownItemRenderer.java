// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.client.renderer.entity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

/** Draws the thrown item through its custom renderer, which an item model whose parent is builtin/entity asks for. */
public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override public ResourceLocation m_5478_(T entity) { return new ResourceLocation("textures/atlas/blocks.png"); }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        ItemStack stack = entity.m_7846_();
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.getItem());
        String path = "assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json";
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("missing item model " + path);
            JsonObject model = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!model.has("parent") || !"builtin/entity".equals(model.get("parent").getAsString())) return;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        IClientItemExtensions.of(stack.getItem()).getCustomRenderer().m_108829_(stack, ItemDisplayContext.GROUND, poseStack, buffers, light, 0);
    }
}
