// Minecraft 1.20.1 stand-in
package com.mojang.blaze3d.vertex;

import net.minecraft.client.model.geom.ModelPart;

// Nothing is drawn: a model part hands over each of its boxes.
public interface VertexConsumer {
    void addBox(ModelPart.Cube cube);
}
