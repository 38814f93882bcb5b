// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    @Nullable private final Item item;
    private int count;
    private int damage;

    public ItemStack(@Nullable Item item) {
        this.item = item;
        count = item == null ? 0 : 1;
    }

    public Item getItem() { return item; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public int m_41773_() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }
    public int m_41776_() { return item == null ? 0 : item.maxDamage(); }

    /** Creative players spend no durability; the last point breaks the stack and calls onBroken. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (m_41776_() <= 0 || entity instanceof Player player && player.m_7500_()) return;
        // No Unbreaking roll here; Minecraft may skip damage points on enchanted stacks.
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            count = 0;
            damage = 0;
        }
    }

    @Override public String toString() { return isEmpty() ? "empty" : item + " damage " + damage + "/" + m_41776_(); }
}
