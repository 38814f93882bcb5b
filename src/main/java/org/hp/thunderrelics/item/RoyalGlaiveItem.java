/*
 * Implements a diamond-tier glaive that strikes in melee and can be charged and thrown. Using the
 * item starts a long charge. Releasing after at least 10 ticks on the server spends durability,
 * spawns a ThrownRoyalWeapon ahead of the player's eyes, then plays a sound, counts the use and
 * starts a cooldown. Each melee hit plays a slash effect at the target's chest and chains
 * lightning damage to up to two nearby hostile mobs. GeckoLib supplies the animation cache, and a
 * lazily built RoyalGlaiveRenderer draws the item on the client.
 */
package org.hp.thunderrelics.item;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.hp.thunderrelics.ModEntities;
import org.hp.thunderrelics.client.RoyalGlaiveRenderer;
import org.hp.thunderrelics.entity.ThrownRoyalWeapon;
import org.hp.thunderrelics.entity.ThunderFx;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class RoyalGlaiveItem extends SwordItem implements GeoItem {
    /**
     * Created once per item instance and returned unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public RoyalGlaiveItem() {
        super(Tiers.DIAMOND, 5, -3.0F, new Item.Properties().m_41497_(Rarity.EPIC));
    }

    /**
     * No animation controllers are registered, so the cache drives no animations.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Refuse to start charging when the next throw would break the item
        if (stack.m_41773_() >= stack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(stack);
        }
        // Starts the use that m_5551_ later ends; the success result keeps the charge running.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int remainingUseDuration) {
        if (!(entity instanceof Player player)) {
            return;
        }

        // The use duration is fixed at 72000 ticks, so elapsed charge is 72000 minus the ticks
        // left; with 71985 left, charge is 15 and the throw goes ahead.
        int charge = m_8105_(stack) - remainingUseDuration;
        // Releases shorter than 10 ticks do nothing, and the entity is only spawned on the
        // server-side level.
        if (charge < 10 || level.f_46443_) {
            return;
        }

        // Durability is spent before spawning; the callback runs only if this breaks the stack.
        stack.m_41622_(1, player, broken -> broken.m_21190_(player.m_7655_()));
        ThrownRoyalWeapon thrown = new ThrownRoyalWeapon(ModEntities.THROWN_ROYAL_WEAPON.get(), level);
        thrown.m_5602_(player);
        // Spawns the projectile 0.6 blocks along the look vector from eye height, so it does not
        // start inside the thrower.
        thrown.m_146884_(player.m_146892_().m_82549_(player.m_20154_().m_82490_(0.6D)));
        thrown.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
        level.m_7967_(thrown);
        level.m_6269_(null, player, SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 0.9F);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // A 10-tick cooldown stops a new throw right after release.
        player.m_36335_().m_41524_(this, 10);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity mob, LivingEntity attacker) {
        boolean result = super.m_7579_(stack, mob, attacker);
        if (!(attacker.m_9236_() instanceof ServerLevel level)) {
            return result;
        }

        // Alternates the slash tilt by the attacker's tick parity: even ticks give -1, odd ticks
        // give 1.
        float tilt = attacker.f_19797_ % 2 == 0 ? -1.0F : 1.0F;
        Vec3 chest = mob.m_20182_().m_82520_(0.0D, mob.m_20206_() * 0.5D, 0.0D);
        ThunderFx.playerSlash(level, attacker, chest, tilt);

        // Chain lightning to at most two nearby hostile mobs
        int chained = 0;
        // Searches a box grown by 5 blocks around the target, excluding the target and attacker
        // and keeping only living Enemy entities.
        for (LivingEntity other : level.m_6443_(LivingEntity.class, mob.m_20191_().m_82400_(5.0D),
                entity -> entity != mob && entity != attacker && entity.m_6084_() && entity instanceof Enemy)) {
            // The cap is checked before each chain, so at most two extra mobs take the 4.0 damage,
            // whatever the search returns.
            if (chained >= 2) {
                break;
            }
            ThunderFx.chain(level, attacker, chest, other.m_20182_().m_82520_(0.0D, other.m_20206_() * 0.5D, 0.0D));
            other.m_6469_(level.m_269111_().m_269104_(attacker, attacker), 4.0F);
            chained++;
        }
        return result;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.SPEAR;
    }

    /**
     * This long duration only bounds the charge; the throw depends on the 10-tick threshold, not
     * on reaching it.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.thunderrelics.royal_glaive.tooltip"));
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            private RoyalGlaiveRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is built on the first request and reused after that.
                if (renderer == null) {
                    renderer = new RoyalGlaiveRenderer();
                }
                return renderer;
            }
        });
    }
}
