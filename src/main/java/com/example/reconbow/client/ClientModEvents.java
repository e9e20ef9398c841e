/*
 * On the client's mod bus, answers the two renderer registration events: the arrow model's layer
 * location is paired with the method that builds its layer, and the recon arrow entity type with
 * the renderer's constructor.
 */
package com.example.reconbow.client;

import com.example.reconbow.client.model.ReconArrowModel;
import com.example.reconbow.client.renderer.ReconArrowRenderer;
import com.example.reconbow.registry.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "reconbow", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // ReconArrowRenderer bakes its model from this same location, so the two must stay equal.
        event.registerLayerDefinition(ReconArrowModel.LAYER_LOCATION, ReconArrowModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.RECON_ARROW.get(), ReconArrowRenderer::new);
    }
}
