// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
