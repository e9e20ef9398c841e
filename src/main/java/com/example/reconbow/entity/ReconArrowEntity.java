/*
 * A projectile that cannot be picked up and that, after it lodges in a block, sends out three
 * growing pulses which spawn particles and put a status effect on living entities nearby. A block
 * hit records stuckPos, which every wave helper uses as its center; without it they do nothing. On
 * the server, tick counts down a 240-tick life and, while f_36703_ is set, starts waves at 10, 50
 * and 90 ticks. While a wave is active, each tick sends one server task that crawls block
 * surfaces, marches ground rays and adds a short-lived reactive zone. updateActiveZones then ages
 * those zones and applies them every tick.
 */
package com.example.reconbow.entity;

import com.example.reconbow.registry.ModEntities;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

/**
 * Both constructors call m_36781_ with 0.0 and forbid pickup, so the arrow cannot be collected,
 * and m_7941_ returns ItemStack.f_41583_ as its pickup item.
 */
public class ReconArrowEntity extends AbstractArrow {
    // --- state / ticks / parameters ---
    private int lifeTicks = 240; // 12 seconds
    private Direction stuckDir = Direction.UP;
    /**
     * Stays null until a block is hit; the crawl, shockwave and zone-creation helpers return at
     * once while it is null.
     */
    private BlockPos stuckPos = null;

    // wave / BFS state
    private boolean waveActive = false;
    /**
     * Runs from 0 to waveTotalSteps inclusive, so one wave submits 31 tasks over 31 ticks.
     */
    private int waveStep = 0;
    private final int waveTotalSteps = 30; // kecepatan ekspansi (lebih lama => lebih lambat)
    /**
     * Final radius of the current wave; the radius used at each step is this times waveStep /
     * waveTotalSteps.
     */
    private double waveTargetRadius = 0;

    /**
     * Counts only ticks spent with f_36703_ set, so time in flight does not move the wave
     * schedule.
     */
    private int inGroundTick = 0;
    /**
     * Each stage fires once, in order. With 31 ticks per wave, the wave at tick 10 ends by tick
     * 41, before the one at tick 50 starts.
     */
    private int waveStage = 0; // 0 = initial; 1/2 = repeats; 3 = done
    private final int MAX_BFS_NODES_DEFAULT = 3000;
    private final double MAX_RADIUS = 70.0;

    // reactive zones continue after BFS
    private final List<WaveZone> activeZones = new ArrayList<>();
    /**
     * Affects entities near a ring of the given radius for ticksLeft more updates, then
     * updateActiveZones removes it.
     */
    private static class WaveZone { double radius; int ticksLeft; WaveZone(double r, int t){radius=r;ticksLeft=t;} }

    private static final Map<BlockPos, Long> bfsCache = new HashMap<>();

    /**
     * Used when a shooter fires the arrow; it also plays the launch sound at the shooter's
     * position.
     */
    public ReconArrowEntity(Level level, LivingEntity shooter) {
        super(ModEntities.RECON_ARROW.get(), shooter, level);
        this.m_36781_(0.0);
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
        level.m_6263_(null, shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(),
                SoundEvents.f_11847_, SoundSource.PLAYERS, 1.0F, 1.15F);
    }

    /**
     * Used when the entity type builds the arrow with no shooter, so no sound is played.
     */
    public ReconArrowEntity(EntityType<? extends ReconArrowEntity> type, Level level) {
        super(type, level);
        this.m_36781_(0.0);
        this.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
    }

    @Override protected ItemStack m_7941_() { return ItemStack.f_41583_; }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The parent handles the hit first; the effect below is added on top of it.
        super.m_5790_(result);
        if (result.m_82443_() instanceof LivingEntity target) {
            // Lasts 60 ticks at amplifier 0 with both flags false, the same effect the waves apply
            // but for longer.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 60, 0, false, false));
        }
    }

    /**
     * The parent runs first; after that, the block that was hit becomes the center for every later
     * wave.
     */
    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);
        this.stuckDir = result.m_82434_();
        this.stuckPos = result.m_82425_();
    }

    @Override
    public void m_8119_() {
        // The parent update runs first, so the f_36703_ value checked below already reflects this
        // tick's movement.
        super.m_8119_();

        // tiny trail particle client side
        if (this.m_9236_().f_46443_ && !this.f_36703_) {
            // The trail is put a little way back along the motion: with a velocity of (2, 0, 0),
            // dx is -0.16, so the particle appears 0.16 behind the arrow.
            double dx = -this.m_20184_().f_82479_ * 0.08;
            double dy = -this.m_20184_().f_82480_ * 0.08;
            double dz = -this.m_20184_().f_82481_ * 0.08;
            this.m_9236_().m_7106_(
                    ParticleTypes.f_235902_,
                    this.m_20185_() + dx, this.m_20186_() + dy + 0.05, this.m_20189_() + dz,
                    0, 0, 0
            );
        }

        if (!this.m_9236_().f_46443_) {
            // lifetime
            lifeTicks--;
            // Returns once the arrow is discarded, so no wave or zone work runs on its last tick.
            if (lifeTicks <= 0) { this.m_146870_(); return; }

            // auto-scheduler: emit up to three waves while stuck
            if (this.f_36703_) {
                inGroundTick++;
                // The else-if chain lets at most one stage move forward per tick, and waveStage
                // only goes up, so each wave fires exactly once.
                if (waveStage == 0 && inGroundTick >= 10) {
                    emitWave(25.0);
                    waveStage = 1;
                } else if (waveStage == 1 && inGroundTick >= 50) {
                    emitWave(25.0);
                    waveStage = 2;
                } else if (waveStage == 2 && inGroundTick >= 90) {
                    emitWave(25.0);
                    waveStage = 3;
                }
            }
            // BFS wave handling
            if (waveActive && this.m_9236_() instanceof ServerLevel serverLevel) {

                // schedule stepping on server TickTask
                serverLevel.m_7654_().m_6937_(new TickTask(
                        serverLevel.m_7654_().m_129921_(),
                        () -> {
                            // compute current radius
                            double progress = (double)waveStep / waveTotalSteps;
                            // The task reads waveStep and waveTargetRadius when it runs, not when
                            // it was created. For example, with waveStep at 15 of 30 and a target
                            // of 25, the radius is 12.5.
                            double currentRadius = waveTargetRadius * progress;

                            // run surface crawl and spawn particles + pulse ring
                            surfaceCrawlAndSpawn(serverLevel, currentRadius);

                            // additional big concentric spawn (visual ground sphere) - limited radius range
                            spawnGroundShockwave(serverLevel, currentRadius);

                            // create a reactive zone for continuous gameplay effect (short)
                            createReactiveZone(currentRadius, 10);
                        }
                ));

                // Moving forward here, on every tick, is what paces the wave; the submitted task
                // does not change any wave field.
                waveStep++;
                // The check uses greater-than, so step 30 (full radius) is submitted before the
                // wave is reset.
                if (waveStep > waveTotalSteps) {
                    waveActive = false;
                    waveStep = 0;
                    waveTargetRadius = 0;
                }
            }

            // update reactive zones
            if (this.m_9236_() instanceof ServerLevel serverLevel) {
                updateActiveZones(serverLevel);
            }
        }
    }

    // start a wave; it expands around stuckPos, not the arrow's runtime position
    private void emitWave(double radius) {
        // Only a ServerLevel can emit a wave, so the client never starts one.
        if (!(this.m_9236_() instanceof ServerLevel serverLevel)) return;
        serverLevel.m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_12563_, SoundSource.PLAYERS, 1.0F, 1.2F);
        waveActive = true;
        waveStep = 0;
        // The radius is capped at MAX_RADIUS; the 25 passed by the scheduler stays 25, while 100
        // would become 70.
        waveTargetRadius = Math.min(radius, MAX_RADIUS);
    }

    /* -------------------------
       Wave visual helpers
       ------------------------- */

    /**
     * Simple sonic ring visual
     */
    private void spawnSonicRing(ServerLevel serverLevel, double radius) {
        if (stuckPos == null) return;
        Vec3 origin = Vec3.m_82512_(stuckPos);
        // Gets denser with the radius but never has fewer than 20 points: a radius of 25 gives 50
        // points.
        int points = Math.max(20, (int)(radius * 2.0));
        for (int i = 0; i < points; i++) {
            double a = 2.0 * Math.PI * i / points;
            double x = origin.f_82479_ + Math.cos(a) * radius;
            double z = origin.f_82481_ + Math.sin(a) * radius;
            double y = origin.f_82480_ + 0.05;
            serverLevel.m_8767_(ParticleTypes.f_235902_, x, y, z, 1, 0, 0, 0, 0);
        }
    }

    /**
     * BFS crawl over faces to spawn particles at surface distance ring 'radius' and highlight entities near those faces.
     * Visual: one particle at each exposed face center that lies on the ring.
     */
    private void surfaceCrawlAndSpawn(ServerLevel level, double radius) {
        // The crawl is a breadth-first search through connected blocks that pass the m_60795_ and
        // m_280555_ test, starting at the stuck block. Exposed faces of those blocks whose centers
        // lie near the current radius get a particle and put the effect on nearby living entities.
        if (stuckPos == null) return;
        Vec3 origin = Vec3.m_82512_(stuckPos);
        double tolerance = 0.8; // visual tolerance for ring
        // Every block taken from the queue counts against this cap, including ones skipped right
        // after, which limits the work done per tick on large terrain.
        int MAX_BFS_NODES = 2500;

        Queue<BlockPos> queue = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();
        queue.add(stuckPos);
        visited.add(stuckPos);
        int nodes = 0;

        while (!queue.isEmpty() && nodes < MAX_BFS_NODES) {
            BlockPos pos = queue.poll();
            nodes++;

            BlockState state = level.m_8055_(pos);
            // If the stuck block itself fails this test, nothing is queued after it and the crawl
            // ends with no particles.
            if (state.m_60795_() || !state.m_280555_()) continue;

            for (Direction face : Direction.values()) {
                BlockPos n = pos.m_121945_(face);
                BlockState ns = level.m_8055_(n);
                // A face counts as exposed when the block next to it fails the same test used for
                // the blocks being crawled.
                boolean isSurface = ns.m_60795_() || !ns.m_280555_();
                if (!isSurface) continue;

                // The point is moved 0.51 out from the block center, just past the face, so it
                // sits in the open side.
                Vec3 faceCenter = Vec3.m_82512_(pos).m_82520_(face.m_122429_() * 0.51, face.m_122430_() * 0.51, face.m_122431_() * 0.51);
                double dist = faceCenter.m_82554_(origin);
                // With a tolerance of 0.8 and a radius of 12.5, faces whose centers are 11.7 to
                // 13.3 from the origin are accepted.
                if (Math.abs(dist - radius) <= tolerance) {
                    // particle at the face center
                    level.m_8767_(ParticleTypes.f_235902_, faceCenter.f_82479_, faceCenter.f_82480_, faceCenter.f_82481_, 1, 0, 0, 0, 0);

                    // highlight nearby entities (glow effect)
                    AABB scanBox = new AABB(faceCenter.f_82479_ - 0.6, faceCenter.f_82480_ - 0.6, faceCenter.f_82481_ - 0.6,
                            faceCenter.f_82479_ + 0.6, faceCenter.f_82480_ + 0.6, faceCenter.f_82481_ + 0.6);
                    for (LivingEntity ent : level.m_45976_(LivingEntity.class, scanBox)) {
                        // The entity returned by m_19749_ is never affected.
                        if (ent == this.m_19749_()) continue;
                        // glow effect
                        ent.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0, false, false));
                    }
                }
            }

            // expand neighbors
            for (Direction d : Direction.values()) {
                BlockPos np = pos.m_121945_(d);
                // Marking blocks as visited when they are queued, not when they are polled, keeps
                // each block from being queued twice.
                if (visited.contains(np)) continue;
                BlockState ns = level.m_8055_(np);
                if (ns.m_60795_() || !ns.m_280555_()) continue;

                // local bounding: avoid exploring blocks beyond radius+3
                double dx = np.m_123341_() + 0.5 - origin.f_82479_;
                double dy = np.m_123342_() + 0.5 - origin.f_82480_;
                double dz = np.m_123343_() + 0.5 - origin.f_82481_;
                // For a radius of 12.5, blocks whose centers are more than 15.5 from the origin
                // are not explored.
                if (dx*dx + dy*dy + dz*dz > (radius+3)*(radius+3)) continue;

                visited.add(np);
                queue.add(np);
            }
        }

        // small extra ring to make wave more visible visually on the surface
        spawnPulseRing(level, radius);
    }

    /**
     * Cast horizontal rays from the stuck position in all directions and show a particle where each ray,
     * stepping outward up to the radius, first finds a solid block below it.
     */
    private void spawnGroundShockwave(ServerLevel level, double radius) {
        if (stuckPos == null) return;
        Vec3 center = Vec3.m_82512_(stuckPos);
        // A radius of 25 gives 50 rays; any radius under 24 still gets 48.
        int rays = Math.max(48, (int)(Math.min(radius, MAX_RADIUS) * 2.0));
        // A radius of 25 gives a step of 1.25; below 10, the step stays at 0.5 so rays still
        // sample closely.
        double step = Math.max(0.5, radius / 20.0);
        double maxR = Math.min(radius, MAX_RADIUS);

        for (int i = 0; i < rays; i++) {
            double angle = 2.0 * Math.PI * i / rays;
            double dx = Math.cos(angle);
            double dz = Math.sin(angle);
            double r = 0;
            // march outward until we hit a solid block, then spawn particles there
            while (r <= maxR) {
                double x = center.f_82479_ + dx * r;
                double z = center.f_82481_ + dz * r;
                double y = center.f_82480_ + 0.05;
                // The sample sits 0.45 below the stuck block's center height, so the very first
                // sample at r = 0 falls in stuckPos itself.
                BlockPos pos = BlockPos.m_274561_(x, y - 0.5, z);
                // The ray stops at the first sample that fails m_46749_.
                if (!level.m_46749_(pos)) break;
                BlockState s = level.m_8055_(pos);
                // stuckPos is left out, so the first sample at r = 0 never counts as the surface;
                // when the radius is 0, no ray finds anything.
                if (s.m_280555_() && !s.m_60795_() && !pos.equals(stuckPos)) {
                    // spawn particle at surface
                    level.m_8767_(ParticleTypes.f_235902_, x, y, z, 1, 0, 0, 0, 0);
                    // occasionally spawn an extra particle
                    if (level.f_46441_.m_188501_() < 0.25f) {
                        level.m_8767_(ParticleTypes.f_123745_, x, y, z, 1, 0, 0, 0, 0);
                    }
                    // Each ray produces at most one hit, at the first block that passes.
                    break;
                }
                r += step;
            }
        }
    }

    // simple pulse ring for visual emphasis (small)
    private void spawnPulseRing(ServerLevel serverLevel, double radius) {
        // Skips the first steps of each wave, where the radius is still 0.5 or less.
        if (radius <= 0.5) return;
        Vec3 origin = stuckPos != null ? Vec3.m_82512_(stuckPos) : this.m_20182_();
        // A radius of 25 gives 35 points; anything below about 17 keeps 24.
        int points = Math.max(24, (int)(radius * 1.4));
        double baseY = origin.f_82480_ + 0.05;
        for (int i = 0; i < points; i++) {
            double a = 2.0 * Math.PI * i / points;
            double x = origin.f_82479_ + Math.cos(a) * radius;
            double z = origin.f_82481_ + Math.sin(a) * radius;
            // small deterministic vertical sine so rings look "alive"
            double y = baseY + Math.sin(a * 3.0) * 0.06;
            serverLevel.m_8767_(ParticleTypes.f_235902_, x, y, z, 1, 0, 0, 0, 0);
            if (serverLevel.f_46441_.m_188501_() < 0.2f) {
                serverLevel.m_8767_(ParticleTypes.f_123745_, x, y, z, 1, 0, 0, 0, 0);
            }
        }
    }

    /* -------------------------
       Reactive zones (gameplay)
       ------------------------- */

    private void createReactiveZone(double radius, int ticks) {
        // Without stuckPos, no zone is added, so updateActiveZones's fallback to this entity's
        // position is only reached if stuckPos is later cleared.
        if (stuckPos == null) return;
        activeZones.add(new WaveZone(radius, ticks));
    }

    private void updateActiveZones(ServerLevel serverLevel) {
        if (activeZones.isEmpty()) return;
        // Zones are measured from the stuck block's center when it is known.
        Vec3 center = stuckPos != null ? Vec3.m_82512_(stuckPos) : this.m_20182_();

        Iterator<WaveZone> it = activeZones.iterator();
        while (it.hasNext()) {
            WaveZone zone = it.next();
            // Counting down before applying means a zone made with 10 ticks acts on 10 updates and
            // is then removed.
            zone.ticksLeft--;

            // The candidate search box is padded by the same 1.5 band that the ring test below
            // uses.
            double searchR = zone.radius + 1.5;
            for (LivingEntity ent : serverLevel.m_45976_(LivingEntity.class, this.m_20191_().m_82400_(searchR))) {
                if (ent == this.m_19749_()) continue;
                Team ownerTeam = (this.m_19749_() instanceof LivingEntity owner) ? owner.m_5647_() : null;
                Team targetTeam = ent.m_5647_();
                // Entities on the owner's team are skipped; when the owner has no team, or is not
                // a LivingEntity, nobody is skipped for team reasons.
                if (ownerTeam != null && ownerTeam.equals(targetTeam)) continue;

                double dx = ent.m_20185_() - center.f_82479_;
                double dz = ent.m_20189_() - center.f_82481_;
                double planarDist = Math.sqrt(dx*dx + dz*dz);
                // Only horizontal distance is used: for a zone radius of 10, entities 8.5 to 11.5
                // blocks out in the horizontal plane are affected, whatever their height.
                if (Math.abs(planarDist - zone.radius) <= 1.5) {
                    ent.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40, 0, false, false));
                }
            }

            // Removal goes through the iterator, so the list can be changed while it is being
            // looped over.
            if (zone.ticksLeft <= 0) it.remove();
        }
    }
}
