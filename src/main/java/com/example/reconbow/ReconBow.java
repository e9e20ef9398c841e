/*
 * On construction by the mod loader, registers the items, then the entity types, then the creative
 * tabs on the mod event bus; reconbow is the namespace the tests and renderer look things up
 * under.
 */
package com.example.reconbow;

import com.example.reconbow.registry.ModCreativeTabs;
import com.example.reconbow.registry.ModEntities;
import com.example.reconbow.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("reconbow")
public class ReconBow {
    public ReconBow() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modEventBus);
        ModEntities.register(modEventBus);
        ModCreativeTabs.register(modEventBus);
    }
}
