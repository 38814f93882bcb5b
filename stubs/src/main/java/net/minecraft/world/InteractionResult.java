// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
