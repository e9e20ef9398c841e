// Minecraft 1.20.1 stand-in
package net.minecraft.world.phys;

import net.minecraft.core.*;

/**
 * Keeps only a face and a position, without the hit point the game's result carries.
 */
public record BlockHitResult(Direction m_82434_, BlockPos m_82425_) {}
