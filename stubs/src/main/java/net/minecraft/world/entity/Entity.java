// Minecraft 1.20.1 stand-in
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0), motion = position;
    private float xRot, yRot;
    /**
     * Never updated here; the real entity copies its rotation into these each tick.
     */
    public float f_19860_, f_19859_;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public double getEyeY() { return m_20186_() + type.height() * 0.85; }
    public Vec3 m_20182_() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public void setDeltaMovement(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public AABB m_20191_() {
        float w = type.width() / 2;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.height(), m_20189_() + w);
    }
    public float m_146909_() { return xRot; }
    public float m_146908_() { return yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void m_146870_() { removed = true; }
    public boolean isRemoved() { return removed; }
    /**
     * Does nothing here.
     */
    public void m_8119_() {}
}
