// Minecraft 1.20.1 stand-in
package net.minecraft.client.model.geom;

import java.util.*;
import com.mojang.blaze3d.vertex.*;

public record ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
    public ModelPart m_171324_(String name) { return Optional.ofNullable(children.get(name)).orElseThrow(); }

    /**
     * Ignores pose, light and colour here, only handing cubes over.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        cubes.forEach(buffer::addBox);
        children.values().forEach(child -> child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a));
    }

    public record Cube(float x, float y, float z, float width, float height, float depth) {}
}
