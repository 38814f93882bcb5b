// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
    public ClientboundAddEntityPacket(Entity entity) {
    }
}
