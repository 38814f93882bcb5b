// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.monster;

public interface Enemy {
}
