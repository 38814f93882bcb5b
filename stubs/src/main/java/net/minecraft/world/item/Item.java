// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item {
    private final int maxDamage;

    public Item(Properties properties) { maxDamage = properties.durability; }

    public int maxDamage() { return maxDamage; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.m_21120_(hand));
    }

    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingUseDuration) {}
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }
    public int m_8105_(ItemStack stack) { return 0; }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    /** Forge's hook: hands the item's client extensions (its custom renderer) to the consumer. */
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {}

    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int durability;

        /**
         * The rarity is ignored; Minecraft stores it to colour the item's name.
         */
        public Properties m_41497_(Rarity rarity) { return this; }

        /**
         * Minecraft also limits the stack size to one here.
         */
        public Properties durability(int durability) {
            this.durability = durability;
            return this;
        }
    }
}
