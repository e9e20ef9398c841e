// Minecraft 1.20.1 stand-in
package net.minecraft.world.entity.projectile;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class AbstractArrow extends Projectile {
    public enum Pickup { DISALLOWED, ALLOWED }

    /**
     * Starts ALLOWED for every arrow here; the real class starts DISALLOWED and allows pickup for
     * player shooters.
     */
    public Pickup f_36705_ = Pickup.ALLOWED;
    public boolean f_36703_;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.m_20185_(), shooter.getEyeY() - 0.1, shooter.m_20189_());
        setOwner(shooter);
    }

    public void m_36781_(double baseDamage) {}
    protected abstract ItemStack m_7941_();
    /**
     * Deals no damage here, unlike the real hit.
     */
    protected void m_5790_(EntityHitResult result) {}
    protected void m_8060_(BlockHitResult result) { f_36703_ = true; }

    // In steps of 0.1 block, the first living entity (not the owner) or solid block met is hit.
    @Override
    public void m_8119_() {
        if (f_36703_) return;
        Vec3 m = m_20184_();
        int steps = (int) Math.ceil(m.m_82554_(new Vec3(0, 0, 0)) / 0.1);
        BlockPos last = BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
        for (int i = 0; i < steps; i++) {
            setPos(m_20185_() + m.f_82479_ / steps, m_20186_() + m.f_82480_ / steps, m_20189_() + m.f_82481_ / steps);
            for (LivingEntity target : m_9236_().m_45976_(LivingEntity.class, m_20191_())) {
                if (target == m_19749_()) continue;
                m_5790_(new EntityHitResult(target));
                m_146870_();
                return;
            }
            BlockPos pos = BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_());
            if (m_9236_().m_8055_(pos).m_280555_()) {
                Direction face = Direction.UP; // UP where it cut across an edge
                for (Direction d : Direction.values()) if (pos.m_121945_(d).equals(last)) face = d;
                setDeltaMovement(0, 0, 0);
                m_8060_(new BlockHitResult(face, pos));
                return;
            }
            last = pos;
        }
        setDeltaMovement(m.f_82479_ * 0.99, m.f_82480_ * 0.99 - 0.05, m.f_82481_ * 0.99);
    }
}
