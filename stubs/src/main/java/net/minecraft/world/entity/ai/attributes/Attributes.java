// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.ai.attributes;

/**
 * These attributes have no bounds; Minecraft clamps each of them to a range.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health", 20.0D);
    public static final Attribute f_22277_ = new Attribute("follow_range", 32.0D);
    public static final Attribute f_22279_ = new Attribute("movement_speed", 0.7D);
    public static final Attribute f_22281_ = new Attribute("attack_damage", 2.0D);
}
