// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.stats;

public class Stat<T> {
    private final String type;
    private final T value;

    Stat(String type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override public String toString() { return type + ":" + value; }
}
