// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    final int id;

    EntityDataAccessor(int id) { this.id = id; }
}
