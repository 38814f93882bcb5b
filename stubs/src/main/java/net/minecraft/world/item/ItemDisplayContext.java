// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, GROUND, GUI, FIXED
}
