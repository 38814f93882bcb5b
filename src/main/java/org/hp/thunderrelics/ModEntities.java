/*
 * Declares the mod's three entity types in a deferred register that ThunderRelics attaches to the
 * mod event bus, so each RegistryObject resolves only after registration has run. The effect and
 * thrown-glaive types use MobCategory MISC and the boss uses MONSTER. onAttributes then gives the
 * boss type the attribute set built by ThunderKingEntity.createAttributes.
 */
package org.hp.thunderrelics;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.hp.thunderrelics.entity.ThrownRoyalWeapon;
import org.hp.thunderrelics.entity.ThunderFx;
import org.hp.thunderrelics.entity.ThunderKingEntity;

/** Entity types of the mod, and the Thunder King's attributes on the mod bus. */
@Mod.EventBusSubscriber(modid = ThunderRelics.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ThunderRelics.MODID);

    /**
     * Each supplier runs when the register fires, not when this class loads; ModStartTest finds
     * this type in the host output as thunderrelics:thunder_fx.
     */
    public static final RegistryObject<EntityType<ThunderFx>> THUNDER_FX = ENTITIES.register("thunder_fx",
            () -> EntityType.Builder.<ThunderFx>m_20704_(ThunderFx::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F).m_20702_(16).m_20712_("thunder_fx"));

    public static final RegistryObject<EntityType<ThrownRoyalWeapon>> THROWN_ROYAL_WEAPON = ENTITIES.register("thrown_royal_weapon",
            () -> EntityType.Builder.<ThrownRoyalWeapon>m_20704_(ThrownRoyalWeapon::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F).m_20702_(4).m_20712_("thrown_royal_weapon"));

    public static final RegistryObject<EntityType<ThunderKingEntity>> THUNDER_KING = ENTITIES.register("thunder_king",
            () -> EntityType.Builder.<ThunderKingEntity>m_20704_(ThunderKingEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.2F, 3.2F).m_20702_(10).m_20712_("thunder_king"));

    private ModEntities() {}

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent event) {
        // Without this entry the boss type has no attribute set. The four values 300, 32, 8 and
        // 0.25 come from createAttributes, and ModStartTest reads them back from a fresh boss.
        event.put(THUNDER_KING.get(), ThunderKingEntity.createAttributes().m_22265_());
    }
}
