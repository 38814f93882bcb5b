// Stand-in (stubs/), not the real Forge class.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();

    static {
        // Only three entity types and no items here; Forge holds every vanilla entry.
        ENTITY_TYPES.register(new ResourceLocation("lightning_bolt"), EntityType.f_20465_);
        ENTITY_TYPES.register(new ResourceLocation("zombie"), EntityType.ZOMBIE);
        ENTITY_TYPES.register(new ResourceLocation("player"), EntityType.PLAYER);
    }
}
