// Minecraft 1.20.1 stand-in
package net.minecraft.world.level.block.state;

/**
 * Holds just two flags, where the game's state carries a block and its properties.
 */
public record BlockState(boolean m_60795_, boolean m_280555_) {}
