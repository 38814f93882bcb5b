// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
