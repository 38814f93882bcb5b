// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/** A plain hostile mob with no goals, for the world to hold. */
public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
}
