/*
 * Registers the recon arrow entity type under "reconbow", built with ReconArrowEntity's
 * constructor, the MISC category and a 0.5 by 0.5 size. ModEntities.register attaches the deferred
 * register to the event bus, and RECON_ARROW can only be resolved after that registration has run.
 */
package com.example.reconbow.registry;

import com.example.reconbow.entity.ReconArrowEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "reconbow");

    public static final RegistryObject<EntityType<ReconArrowEntity>> RECON_ARROW = ENTITIES.register("recon_arrow",
            () -> EntityType.Builder.<ReconArrowEntity>m_20704_(ReconArrowEntity::new, MobCategory.MISC)
                    .m_20699_(0.5F, 0.5F)
                    .m_20712_("reconbow:recon_arrow"));

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
