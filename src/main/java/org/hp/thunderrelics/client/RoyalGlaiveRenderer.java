package org.hp.thunderrelics.client;

import net.minecraft.resources.ResourceLocation;

import org.hp.thunderrelics.ThunderRelics;
import org.hp.thunderrelics.item.RoyalGlaiveItem;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/** Draws the Royal Glaive from its GeckoLib model, in hand and when thrown. */
public final class RoyalGlaiveRenderer extends GeoItemRenderer<RoyalGlaiveItem> {
    public RoyalGlaiveRenderer() {
        super(new DefaultedItemGeoModel<>(new ResourceLocation(ThunderRelics.MODID, "royal_glaive")));
    }
}
