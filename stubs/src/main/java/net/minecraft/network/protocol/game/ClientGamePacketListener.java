// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
