// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSources {
    public DamageSource m_269548_() { return new DamageSource("lightningBolt", null); }
    /**
     * Drops the direct entity, which Minecraft's keeps.
     */
    public DamageSource m_269104_(Entity direct, Entity causing) { return new DamageSource("indirectMagic", causing); }
    public DamageSource playerAttack(Entity player) { return new DamageSource("player", player); }
}
