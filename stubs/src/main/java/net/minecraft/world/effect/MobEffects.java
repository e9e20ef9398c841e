// Minecraft 1.20.1 stand-in
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * A plain string here, not an effect object.
     */
    public static final String f_19619_ = "minecraft:glowing";
}
