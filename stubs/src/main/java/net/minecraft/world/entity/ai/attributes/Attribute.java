// Stand-in (stubs/), not the real Minecraft class.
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
