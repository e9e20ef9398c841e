// Minecraft 1.20.1 stand-in
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;

public class LivingEntity extends Entity {
    public final Map<String, MobEffectInstance> effects = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    public Team team;

    public LivingEntity(Level level) { super(new EntityType<>(null, 0.6F, 1.8F), level); }
    /**
     * Always replaces any effect of the same id and returns true; the real entity can merge or
     * refuse it.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); return true; }
    public Team m_5647_() { return team; }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public void m_6672_(InteractionHand hand) { useItemRemaining = (useItem = m_21120_(hand)).m_41720_().m_8105_(useItem); }

    public void releaseUsingItem() {
        if (!useItem.m_41619_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        useItem = ItemStack.f_41583_;
    }

    @Override
    public void m_8119_() { if (!useItem.m_41619_()) useItemRemaining--; }
}
