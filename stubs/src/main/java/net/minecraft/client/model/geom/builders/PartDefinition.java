// Minecraft 1.20.1 stand-in
package net.minecraft.client.model.geom.builders;

import java.util.HashMap;
import net.minecraft.client.model.geom.*;

public record PartDefinition(ModelPart part) {
    /**
     * The pose is dropped here.
     */
    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) {
        ModelPart child = new ModelPart(builder.cubes, new HashMap<>());
        part.children().put(name, child);
        return new PartDefinition(child);
    }
}
