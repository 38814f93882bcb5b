/*
 * Starts the host and checks what the mod registers: the logged entity types and item with their
 * display names, the boss's attribute values, and the renderer class bound to each entity type. A
 * second test checks that the glaive tooltip shows as text and not as its raw key.
 */
package org.hp.thunderrelics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.hp.thunderrelics.client.ThunderFxRenderer;
import org.hp.thunderrelics.client.ThunderKingRenderer;
import org.hp.thunderrelics.entity.ThunderKingEntity;
import org.hp.thunderrelics.item.RoyalGlaiveItem;
import org.junit.jupiter.api.Test;

class ModStartTest {
    @Test
    void startRegistersTypesItemAttributesAndRenderers() throws Exception {
        Session session = new Session();
        String out = session.output();
        assertTrue(out.contains("loading mod thunderrelics"));
        assertTrue(out.contains("entity type thunderrelics:thunder_fx: Thunder"));
        assertTrue(out.contains("entity type thunderrelics:thrown_royal_weapon: Thrown Royal Glaive"));
        assertTrue(out.contains("entity type thunderrelics:thunder_king: Thunder King"));
        assertTrue(out.contains("item thunderrelics:royal_glaive: Royal Glaive"));
        assertInstanceOf(RoyalGlaiveItem.class, ModItems.ROYAL_GLAIVE.get());

        // Built straight from the registered type, so the values below come from the set that
        // ModEntities.onAttributes registered.
        ThunderKingEntity king = ModEntities.THUNDER_KING.get().m_20615_(session.host.level);
        assertEquals(300.0F, king.m_21223_());
        assertEquals(32.0D, king.m_21133_(Attributes.f_22277_));
        assertEquals(8.0D, king.m_21133_(Attributes.f_22281_));
        assertEquals(0.25D, king.m_21133_(Attributes.f_22279_));

        // Read from the client's renderer map, which holds what ClientEvents bound; a missing
        // binding gives null and fails the instance check.
        Map<EntityType<?>, EntityRenderer<?>> renderers = Minecraft.m_91087_().m_91290_().renderers;
        assertInstanceOf(ThunderFxRenderer.class, renderers.get(ModEntities.THUNDER_FX.get()));
        assertInstanceOf(ThunderKingRenderer.class, renderers.get(ModEntities.THUNDER_KING.get()));
        assertInstanceOf(ThrownItemRenderer.class, renderers.get(ModEntities.THROWN_ROYAL_WEAPON.get()));
    }

    @Test
    void tooltipIsTranslated() throws Exception {
        String out = new Session().run("give thunderrelics:royal_glaive", "tooltip").output();
        assertTrue(out.contains("Hold to charge, release to throw."));
        // The raw key appears only when its language entry is missing.
        assertFalse(out.contains("item.thunderrelics.royal_glaive.tooltip"));
    }
}
