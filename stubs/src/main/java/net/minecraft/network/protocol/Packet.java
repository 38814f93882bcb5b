// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
