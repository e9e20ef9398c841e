/*
 * Registers a single creative tab under the "reconbow" namespace, titled with a translation key
 * and shown with the bow as its icon. The tab lists the bow and then the arrow. Because its
 * entries are read through ModItems suppliers, the items must be registered for the tab's contents
 * to resolve, and register must be called with the mod event bus.
 */
package com.example.reconbow.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "reconbow");

    public static final RegistryObject<CreativeModeTab> RECON_TAB = TABS.register("recon_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.reconbow"))
            .m_257737_(() -> new ItemStack(ModItems.RECON_BOW.get()))
            .m_257501_((parameters, output) -> {
                // The items are listed in call order, bow first and then arrow.
                output.m_246326_(ModItems.RECON_BOW.get());
                output.m_246326_(ModItems.RECON_ARROW.get());
            })
            .m_257652_());

    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
