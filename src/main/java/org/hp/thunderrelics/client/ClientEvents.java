/*
 * Binds a renderer to each of the mod's three entity types when the client registers renderers;
 * the Dist.CLIENT filter means this subscriber is registered only on the client.
 */
package org.hp.thunderrelics.client;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.hp.thunderrelics.ModEntities;
import org.hp.thunderrelics.ThunderRelics;

/** Client setup on the mod bus: the renderer of each entity type. */
@Mod.EventBusSubscriber(modid = ThunderRelics.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    private ClientEvents() {}

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.THUNDER_FX.get(), ThunderFxRenderer::new);
        event.registerEntityRenderer(ModEntities.THUNDER_KING.get(), ThunderKingRenderer::new);
        // The thrown glaive uses the stock thrown-item renderer, which draws the item the
        // projectile reports, so in flight it looks like the Royal Glaive item, as the 24-vertex
        // check in RoyalGlaiveTest confirms.
        event.registerEntityRenderer(ModEntities.THROWN_ROYAL_WEAPON.get(), ThrownItemRenderer::new);
    }
}
