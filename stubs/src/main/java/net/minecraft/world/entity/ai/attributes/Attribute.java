// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String name;
    final double defaultValue;

    Attribute(String name, double defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override public String toString() { return name; }
}
