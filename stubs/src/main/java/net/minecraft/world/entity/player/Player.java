// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.player;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.stats.Stat;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Stat<?>, Integer> stats = new LinkedHashMap<>();
    private boolean creative;

    public Player(Level level) { super(EntityType.PLAYER, level); }

    /**
     * A plain flag here; Minecraft reads the player's game mode.
     */
    public boolean m_7500_() { return creative; }
    /** The host has no spectator mode. */
    public boolean m_5833_() { return false; }
    public void setCreative(boolean creative) { this.creative = creative; }

    public ItemCooldowns m_36335_() { return cooldowns; }
    public void m_36246_(Stat<?> stat) { stats.merge(stat, 1, Integer::sum); }
    public Map<Stat<?>, Integer> stats() { return stats; }

    /**
     * Fixed at standing height; Minecraft lowers it when the player crouches or swims.
     */
    @Override public float m_20192_() { return 1.62F; }

    /** Creative players take no damage. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) { return !creative && super.m_6469_(source, amount); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }
}
