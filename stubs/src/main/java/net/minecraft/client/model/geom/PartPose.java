// Minecraft 1.20.1 stand-in
package net.minecraft.client.model.geom;

public class PartPose {
    /**
     * Drops the three angles, unlike the real class.
     */
    public static PartPose m_171430_(float xRot, float yRot, float zRot) { return new PartPose(); }
}
