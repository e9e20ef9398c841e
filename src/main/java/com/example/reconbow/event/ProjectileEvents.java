/*
 * Holds a static arrow handler that reads the arrow's level and returns early when that level's
 * m_5776_ check holds.
 */
package com.example.reconbow.event;

import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class ProjectileEvents {
    public static void onArrowTick(Arrow arrow) {
        Level world = arrow.m_9236_();
        if (world.m_5776_()) return;
    }
}
