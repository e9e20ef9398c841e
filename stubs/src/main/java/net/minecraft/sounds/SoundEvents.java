// Minecraft 1.20.1 stand-in
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Plain strings here, not sound event objects.
     */
    public static final String f_11847_ = "f_11847_", f_12563_ = "f_12563_", f_11687_ = "entity.arrow.shoot";
}
