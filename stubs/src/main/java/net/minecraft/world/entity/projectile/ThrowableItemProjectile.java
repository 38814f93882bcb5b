// Stand-in (stubs/), not the real Minecraft class.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Flies under gravity; each tick its path hits the first living entity but its owner, or the ground. */
public abstract class ThrowableItemProjectile extends Projectile implements ItemSupplier {
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    protected abstract Item m_7881_();

    /**
     * Always a fresh stack of the default item; Minecraft returns the stack set through setItem
     * when there is one.
     */
    @Override public ItemStack m_7846_() { return new ItemStack(m_7881_()); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 from = m_20182_();
        Vec3 to = from.m_82549_(velocity);
        HitResult hit = groundHit(from, to);
        for (LivingEntity entity : m_9236_().m_6443_(LivingEntity.class, new AABB(from, to).m_82400_(1.0D),
                e -> e != m_19749_() && e.m_6084_())) {
            Vec3 at = entity.m_20191_().m_82400_(0.3D).clip(from, to);
            if (at != null && (hit == null || from.m_82557_(at) < from.m_82557_(hit.m_82450_()))) {
                hit = new HitResult(at);
            }
        }
        if (hit != null) {
            m_6532_(hit);
        }
        m_146884_(to);
        // Drag stays 0.99 even in water, where Minecraft uses 0.8.
        velocity = velocity.m_82490_(0.99D).m_82520_(0, -0.03D, 0);
    }

    /** Where the path first enters a solid block, found by halving the step. */
    private HitResult groundHit(Vec3 from, Vec3 to) {
        if (!solid(to)) return null;
        double lo = 0, hi = 1;
        for (int i = 0; i < 20; i++) {
            double mid = (lo + hi) / 2;
            if (solid(from.m_165921_(to, mid))) hi = mid; else lo = mid;
        }
        return new HitResult(from.m_165921_(to, hi));
    }

    private boolean solid(Vec3 p) {
        BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
        return !m_9236_().m_8055_(pos).m_60812_(m_9236_(), pos).m_83281_();
    }
}
