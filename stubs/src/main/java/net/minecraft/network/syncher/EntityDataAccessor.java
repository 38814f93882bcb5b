// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
    final int id;

    EntityDataAccessor(int id) { this.id = id; }
}
