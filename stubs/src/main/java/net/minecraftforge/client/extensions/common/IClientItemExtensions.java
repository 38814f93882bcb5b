// Stand-in (stubs/), not the real Forge class.
package net.minecraftforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {};
    Map<Item, IClientItemExtensions> BY_ITEM = new HashMap<>();

    /** The default stands for the game's own item renderer, which draws nothing here. */
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return new BlockEntityWithoutLevelRenderer(); }

    /** The extensions the item hands to Item.initializeClient, asked once per item. */
    static IClientItemExtensions of(Item item) {
        return BY_ITEM.computeIfAbsent(item, i -> {
            IClientItemExtensions[] found = {DEFAULT};
            i.initializeClient(extensions -> found[0] = extensions);
            return found[0];
        });
    }
}
