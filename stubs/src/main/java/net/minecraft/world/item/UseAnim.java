// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.item;

public enum UseAnim {
    NONE, EAT, DRINK, BLOCK, BOW, SPEAR
}
