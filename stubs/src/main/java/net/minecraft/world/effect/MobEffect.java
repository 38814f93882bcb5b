// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.effect;

public class MobEffect {
    private final String name;

    public MobEffect(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
