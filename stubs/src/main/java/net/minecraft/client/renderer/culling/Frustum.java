// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.client.renderer.culling;

public class Frustum {
}
