package org.hp.thunderrelics;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The mod's entry point: registers its items and entity types on the mod event bus. */
@Mod(ThunderRelics.MODID)
public final class ThunderRelics {
    public static final String MODID = "thunderrelics";

    public ThunderRelics() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(bus);
        ModEntities.ENTITIES.register(bus);
    }
}
