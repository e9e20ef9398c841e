/*
 * Defines a bow item that, when use ends, launches a ReconArrowEntity instead of a normal arrow.
 * Use time is turned into a pull value, and the shot is only made if the inventory holds a
 * RECON_ARROW item. After a launch, one such item is taken from the first slot that holds it, and
 * the item is passed to m_41524_ with 600.
 */
package com.example.reconbow.item;

import com.example.reconbow.entity.ReconArrowEntity;
import com.example.reconbow.registry.ModItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ReconBowItem extends BowItem {
    private static final float REQUIRED_PULL_TICKS = 20f;

    public ReconBowItem(Properties properties) {
        super(properties);
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entityLiving, int timeLeft) {
        // Only players can fire this bow; other living entities leave without effect.
        if (!(entityLiving instanceof Player player)) return;

        if (player.m_36335_().m_41519_(this)) return;

        // m_8105_ returns 72000, so usedTicks is 72000 minus the remaining time.
        int usedTicks = this.m_8105_(stack) - timeLeft;
        float pullProgress = (usedTicks / REQUIRED_PULL_TICKS);
        // This curve maps linear pull to a shot strength. For example, 10 ticks gives 0.5, which
        // becomes (0.25 + 1) / 3 ≈ 0.417, and 20 ticks gives exactly 1.
        pullProgress = (pullProgress * pullProgress + pullProgress * 2.0F) / 3.0F;
        // Releases of 2 ticks or fewer give values below 0.1 and are dropped. For example, 2 ticks
        // gives 0.07, and 3 ticks gives 0.1075, which passes.
        if (pullProgress < 0.1F) return;
        // Beyond 20 ticks the curve exceeds 1, so it is capped here, which keeps the launch speed
        // argument at or below 3.
        if (pullProgress > 1.0F) pullProgress = 1.0F;

        if (player.m_150109_().m_36063_(new ItemStack(ModItems.RECON_ARROW.get()))) {
            ReconArrowEntity arrowEntity = new ReconArrowEntity(level, player);
            arrowEntity.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, pullProgress * 3.0F, 1.0F);
            level.m_7967_(arrowEntity);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // An item is removed only after a successful launch, so a shot with no RECON_ARROW in
            // the inventory costs nothing.
            removeArrow(player);
            player.m_36335_().m_41524_(this, 600);
        }
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    private void removeArrow(Player player) {
        // The loop scans slots in index order and takes one item from the first non-empty stack of
        // RECON_ARROW, then stops.
        for (int i = 0; i < player.m_150109_().m_6643_(); ++i) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!stack.m_41619_() && stack.m_41720_() == ModItems.RECON_ARROW.get()) {
                stack.m_41774_(1);
                return;
            }
        }
    }
}
