// Minecraft 1.20.1 stand-in
package net.minecraft.client.model;

import java.util.function.Function;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    private final Function<ResourceLocation, RenderType> renderType;

    protected EntityModel(Function<ResourceLocation, RenderType> renderType) { this.renderType = renderType; }
    public RenderType m_103119_(ResourceLocation texture) { return renderType.apply(texture); }
    public abstract void m_6973_(T entity, float f1, float f2, float f3, float f4, float f5);
    public abstract void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a);
}
