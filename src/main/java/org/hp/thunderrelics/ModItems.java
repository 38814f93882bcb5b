/*
 * Holds the item register that ThunderRelics attaches to the mod bus, with one entry, the Royal
 * Glaive, built from RoyalGlaiveItem when registration runs.
 */
package org.hp.thunderrelics;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.hp.thunderrelics.item.RoyalGlaiveItem;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ThunderRelics.MODID);

    /**
     * The tests give this item by its full id, thunderrelics:royal_glaive.
     */
    public static final RegistryObject<Item> ROYAL_GLAIVE = ITEMS.register("royal_glaive", RoyalGlaiveItem::new);

    private ModItems() {}
}
