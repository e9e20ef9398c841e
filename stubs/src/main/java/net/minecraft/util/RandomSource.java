// Minecraft 1.20.1 stand-in
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float m_188501_();

    static RandomSource create(long seed) { return new Random(seed)::nextFloat; }
}
