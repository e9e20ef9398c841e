/*
 * Draws the recon arrow entity. The model is baked once, in the constructor, from the layer
 * registered under ReconArrowModel.LAYER_LOCATION. Each render call fetches a buffer for the
 * model's render type, built from the one fixed texture. It then turns the pose stack by
 * interpolated yaw and then pitch, draws the model into that buffer and finally hands on to the
 * base renderer.
 */
package com.example.reconbow.client.renderer;

import com.example.reconbow.client.model.ReconArrowModel;
import com.example.reconbow.entity.ReconArrowEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class ReconArrowRenderer extends EntityRenderer<ReconArrowEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("reconbow", "textures/entity/recon_arrow.png");
    private final ReconArrowModel<ReconArrowEntity> model;

    public ReconArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new ReconArrowModel<>(context.m_174023_(ReconArrowModel.LAYER_LOCATION));
    }

    @Override
    public void m_7392_(ReconArrowEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        VertexConsumer vertexConsumer = buffer.m_6299_(this.model.m_103119_(this.m_5478_(entity)));
        poseStack.m_85836_();
        // Yaw goes from f_19859_ toward m_146908_ by partialTicks and is then offset by -90
        // degrees; with 10, 20 and 0.5 the turn about Y is 15 - 90 = -75 degrees.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0F));
        // Pitch is interpolated the same way, from f_19860_ toward m_146909_, with no offset, and
        // applied about Z after the yaw.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
        this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(ReconArrowEntity entity) {
        return TEXTURE;
    }
}
