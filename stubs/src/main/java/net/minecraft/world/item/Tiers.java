// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.item;

public enum Tiers {
    DIAMOND(1561, 3.0F);

    final int uses;
    final float attackDamageBonus;

    Tiers(int uses, float attackDamageBonus) {
        this.uses = uses;
        this.attackDamageBonus = attackDamageBonus;
    }
}
