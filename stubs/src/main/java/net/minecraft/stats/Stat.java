// Stand-in (stubs/), not the real Minecraft class.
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
