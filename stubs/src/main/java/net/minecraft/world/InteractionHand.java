// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
