// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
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
