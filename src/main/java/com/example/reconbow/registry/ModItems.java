/*
 * Registers the mod's two items under "reconbow" through a deferred register that is hooked to the
 * event bus by ModItems.register. The bow is a ReconBowItem, while the arrow is a plain Item with
 * no behaviour of its own. ReconBowItem finds and consumes the arrow by comparing it against
 * RECON_ARROW.get().
 */
package com.example.reconbow.registry;

import com.example.reconbow.item.ReconBowItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "reconbow");

    public static final RegistryObject<Item> RECON_BOW = ITEMS.register("recon_bow",
            () -> new ReconBowItem(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> RECON_ARROW = ITEMS.register("recon_arrow",
            () -> new Item(new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
