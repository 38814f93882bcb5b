// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
