// Minecraft 1.20.1 stand-in
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Plain id strings here, not particle type objects.
     */
    public static final String f_235902_ = "minecraft:sonic_boom", f_123745_ = "minecraft:soul_fire_flame";
}
