// Minecraft 1.20.1 stand-in
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public Entity m_19749_() { return owner; }
    public void setOwner(Entity owner) { this.owner = owner; }

    // Yaw 0 faces +Z, pitch > 0 looks down; no inaccuracy, so a shot repeats.
    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // The roll argument and the shooter's own motion are both ignored, though the game's
        // version adds both in.
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        setDeltaMovement(-Math.sin(yaw) * Math.cos(pitch) * velocity, -Math.sin(pitch) * velocity, Math.cos(yaw) * Math.cos(pitch) * velocity);
    }
}
