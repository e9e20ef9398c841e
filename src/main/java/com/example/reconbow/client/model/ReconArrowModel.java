/*
 * Defines the 3D shape used to draw the recon arrow on the client. createBodyLayer builds a mesh
 * with one part named "all", made of many small boxes that share one fixed rotation. The
 * constructor later receives the built root and looks that part up by the same name, so the string
 * "all" must match in both places. Drawing goes straight to that one part, and the per-entity
 * setup hook is empty, so every arrow is drawn the same way whatever its state.
 */
package com.example.reconbow.client.model;

import com.example.reconbow.entity.ReconArrowEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/**
 * The type bound ties this model to ReconArrowEntity and its subclasses, so a renderer for any
 * other entity cannot use it.
 */
public class ReconArrowModel<T extends ReconArrowEntity> extends EntityModel<T> {
    /**
     * Key under which the layer from createBodyLayer is registered and later looked up; the
     * namespace and path must match wherever that registration and lookup happen.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("reconbow", "recon_arrow_model"), "main");
    /**
     * The single child part that holds every box; it is the only thing drawn.
     */
    private final ModelPart all;
    /**
     * root must contain a child named "all", which createBodyLayer is what defines.
     */
    public ReconArrowModel(ModelPart root) {
        super(RenderType::m_110458_);
        // Keeps only the child part, so any other children of root would never be drawn.
        this.all = root.m_171324_("all");
    }
    /**
     * Static, so it can be handed over as a factory before any model instance exists.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // Every box is attached under one child of this root, which keeps the whole shape as a
        // single part.
        PartDefinition root = mesh.m_171576_();
        // Each chained pair passes two small integers followed by six floats and a zero
        // CubeDeformation; the first three floats place a box and the next three are mostly 0.75,
        // 0.75 with a varying middle value of 15, 4, 2 or 1, so the boxes form a thin, long piece
        // with small side pieces.
        root.m_171599_("all", CubeListBuilder.m_171558_()
                        .m_171514_(0, 0).m_171488_(-0.25F, 0.0F, -0.25F, 0.75F, 15.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(2, 0).m_171488_(-0.25F, 16.0F, -0.25F, 0.75F, 4.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(5, 2).m_171488_(-0.25F, 17.0F, -1.0F, 0.75F, 2.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(6, 0).m_171488_(-0.25F, 17.0F, 1.0F, 0.75F, 2.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(5, 4).m_171488_(1.0F, 17.0F, -0.25F, 0.75F, 2.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(2, 6).m_171488_(-1.0F, 17.0F, -0.25F, 0.75F, 2.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(3, 0).m_171488_(-2.0F, -3.0F, -0.25F, 0.75F, 4.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(4, 6).m_171488_(-1.0F, 6.0F, -0.25F, 0.75F, 2.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(4, 0).m_171488_(2.0F, -3.0F, -0.25F, 0.75F, 4.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(6, 5).m_171488_(1.0F, 6.0F, -0.25F, 0.75F, 2.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(3, 4).m_171488_(-0.25F, -3.0F, -2.0F, 0.75F, 4.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(6, 1).m_171488_(-0.25F, 6.0F, -1.0F, 0.75F, 2.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(4, 2).m_171488_(-0.25F, -3.0F, 2.0F, 0.75F, 4.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(6, 5).m_171488_(-0.25F, 6.0F, 1.0F, 0.75F, 2.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(7, 3).m_171488_(-0.25F, 1.0F, 1.0F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(7, 5).m_171488_(-0.25F, 7.0F, 1.0F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(7, 6).m_171488_(-0.25F, 0.0F, 1.0F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(7, 5).m_171488_(-0.25F, 7.0F, 1.0F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(2, 3).m_171488_(-0.25F, 1.0F, -1.0F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(3, 8).m_171488_(-0.25F, 7.0F, -1.0F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(5, 8).m_171488_(-0.25F, 0.0F, -1.0F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(6, 8).m_171488_(-0.25F, 7.0F, -1.0F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(8, 0).m_171488_(1.0F, 1.0F, -0.25F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(8, 5).m_171488_(1.0F, 7.0F, -0.25F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(8, 3).m_171488_(1.0F, 0.0F, -0.25F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(8, 4).m_171488_(1.0F, 7.0F, -0.25F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(8, 5).m_171488_(-1.0F, 1.0F, -0.25F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(8, 7).m_171488_(-1.0F, 7.0F, -0.25F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(0, 9).m_171488_(-1.0F, 0.0F, -0.25F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(1, 9).m_171488_(-1.0F, 7.0F, -0.25F, 0.75F, 1.0F, 0.75F, new CubeDeformation(0.0F))
                        .m_171514_(2, 7).m_171488_(-0.1F, 14.8F, -0.1F, 1.15F, 2.4F, 1.15F, new CubeDeformation(0.0F))
                ,
                PartPose.m_171430_(0.0F, 0.0F, (float) Math.toRadians(-90))
        );
        // The two 32 values are given together with the mesh; the integer pairs used in the
        // builder above stay between 0 and 9.
        return LayerDefinition.m_171565_(mesh, 32, 32);
    }
    /**
     * Left empty on purpose: the part keeps the fixed pose from createBodyLayer, so the entity and
     * the five float arguments have no effect.
     */
    @Override
    public void m_6973_(T entity, float f1, float f2, float f3, float f4, float f5) {
    }
    /**
     * Every argument is passed through unchanged to the one part.
     */
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        all.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
    }
}
