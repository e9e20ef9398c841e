// Minecraft 1.20.1 stand-in
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

/**
 * Abstract here and built with a null entity type, unlike the game's concrete Arrow.
 */
public abstract class Arrow extends AbstractArrow {
    protected Arrow(Level level) { super(null, level); }
}
