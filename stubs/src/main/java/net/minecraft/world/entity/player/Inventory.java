// Minecraft 1.20.1 stand-in
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.*;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    { Arrays.fill(items, ItemStack.f_41583_); }
    /**
     * Only the 36 main slots here, no armour or off-hand.
     */
    public int m_6643_() { return items.length; }
    public ItemStack m_8020_(int slot) { return items[slot]; }
    public boolean m_36063_(ItemStack stack) { return countItem(stack.m_41720_()) > 0; }
    public int countItem(Item item) { return Arrays.stream(items).filter(s -> !s.m_41619_() && s.m_41720_() == item).mapToInt(ItemStack::getCount).sum(); }
}
