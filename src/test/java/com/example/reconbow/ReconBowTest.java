/*
 * Drives the mod under JUnit through the ReconBowExample helpers. The mod is loaded once for the
 * class, while each test instance builds its own server and overworld, so each test works in a
 * level of its own.
 */
package com.example.reconbow;

import static org.junit.jupiter.api.Assertions.*;
import static reconbow.ReconBowExample.*;

import java.util.*;

import org.junit.jupiter.api.*;

import com.example.reconbow.entity.ReconArrowEntity;
import com.example.reconbow.registry.*;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Team;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class ReconBowTest {
    private final MinecraftServer server = new MinecraftServer();
    private final Level level = server.overworld();

    @BeforeAll
    static void loadMod() throws Exception {
        // Static, so it runs once for the class; what loading registers is shared by every test.
        FMLJavaModLoadingContext.load(Dist.CLIENT);
    }

    @Test
    void loadingRegistersTheItemsAndTheEntityType() {
        assertSame(ModItems.RECON_BOW.get(), ForgeRegistries.ITEMS.get(new ResourceLocation("reconbow", "recon_bow")));
        assertSame(ModItems.RECON_ARROW.get(), ForgeRegistries.ITEMS.get(new ResourceLocation("reconbow", "recon_arrow")));
        assertSame(ModEntities.RECON_ARROW.get(), ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation("reconbow", "recon_arrow")));
    }

    @Test
    void theTabShowsTheBowThenTheArrowUnderItsTitle() {
        CreativeModeTab tab = ModCreativeTabs.RECON_TAB.get();
        assertEquals("Recon Bow", tab.getDisplayName().getString());
        assertSame(ModItems.RECON_BOW.get(), tab.getIconItem().m_41720_());
        assertEquals(List.of(ModItems.RECON_BOW.get(), ModItems.RECON_ARROW.get()), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void releasingTheBowShootsAReconArrowAlongTheLook() {
        // At pitch 30 the asserted velocity is 3 blocks a tick along the look: -3·sin 30° = -1.5
        // on y and 3·cos 30° ≈ 2.598 on z.
        Player player = archer(level, 30, 2);
        ReconArrowEntity arrow = shoot(server, player, 20);
        assertSame(player, arrow.m_19749_());
        assertEquals(-1.5, arrow.m_20184_().f_82480_, 1e-6);
        assertEquals(1.5 * Math.sqrt(3), arrow.m_20184_().f_82481_, 1e-6);
        assertEquals(AbstractArrow.Pickup.DISALLOWED, arrow.f_36705_);
        assertEquals(1, player.m_150109_().countItem(ModItems.RECON_ARROW.get()));
        assertTrue(player.m_36335_().m_41519_(ModItems.RECON_BOW.get()));
    }

    @Test
    void noArrowAShortDrawOrTheCooldownShootNothing() {
        // The order matters: an empty quiver fails and one draw tick fails. A full draw shoots and
        // starts the cooldown, and the next draw fails on it. After 560 more ticks, plus the 20
        // ticks of drawing, the last arrow shoots.
        Player player = archer(level, 0, 0);
        assertNull(shoot(server, player, 20));
        player.m_150109_().items[0] = new ItemStack(ModItems.RECON_ARROW.get(), 2);
        assertNull(shoot(server, player, 1));
        assertNotNull(shoot(server, player, 20));
        assertNull(shoot(server, player, 20));
        run(server, 560);
        assertNotNull(shoot(server, player, 20));
        assertEquals(0, player.m_150109_().countItem(ModItems.RECON_ARROW.get()));
    }

    @Test
    void anArrowThatHitsAMobMakesItGlowFor60Ticks() {
        // The mob stands 5 blocks ahead on the line of a level shot and exists before the shot, so
        // the arrow meets it within the three ticks run.
        LivingEntity target = mob(level, 0, 0, 5);
        shoot(server, archer(level, 0, 1), 20);
        run(server, 3);
        assertEquals(60, target.effects.get(MobEffects.f_19619_).duration());
    }

    @Test
    void threeWavesReach25BlocksButNotTheShootersTeam() {
        floor(level);
        Player player = archer(level, 30, 1);
        player.team = new Team();
        // Mob 1 is 10 blocks out and mob 2 stands 2 blocks up near it, both expected to glow. Mob
        // 3, 40 blocks out, lies past the reach. Mob 4 shares mob 2's spot but is on the archer's
        // team, so only the team rule keeps it from glowing.
        List<LivingEntity> mobs = List.of(mob(level, 10, 0, 0), mob(level, 8, 2, 0), mob(level, 40, 0, 0), mob(level, 8, 2, 0));
        mobs.get(3).team = player.team;
        shoot(server, player, 20);
        run(server, 200);
        // Three waves give three f_12563_ entries in the sounds the level records.
        assertEquals(3, Collections.frequency(level.sounds, SoundEvents.f_12563_));
        assertTrue(level.particles.get(ParticleTypes.f_235902_) > 0);
        // spots holds each particle position as an x,y,z string, so this checks only that no
        // particle was sent at exactly that point.
        assertFalse(level.spots.contains("0.5,-0.45,2.5"));
        assertEquals(List.of(true, true, false, false), mobs.stream().map(mob -> mob.effects.containsKey(MobEffects.f_19619_)).toList());
    }

    @Test
    void theArrowLives240TicksAndTrailsOnTheClient() {
        // The arrow is removed on the 240th tick after release and not before. The client half
        // then has a client-side arrow send one f_235902_ particle per tick, 5 over 5 ticks.
        ReconArrowEntity arrow = shoot(server, archer(level, 30, 1), 20);
        run(server, 239);
        assertFalse(arrow.isRemoved());
        run(server, 1);
        assertTrue(arrow.isRemoved());

        Level client = new Level(true);
        client.m_7967_(arrow = ModEntities.RECON_ARROW.get().create(client));
        arrow.setDeltaMovement(0, 0, 1);
        for (int i = 0; i < 5; i++) client.tick();
        assertEquals(5, client.particles.get(ParticleTypes.f_235902_));
    }

    @Test
    void theRendererDrawsTheModelWithTheArrowTexture() {
        List<Object> drawn = draw(ModEntities.RECON_ARROW.get().create(level));
        assertEquals(new ResourceLocation("reconbow", "textures/entity/recon_arrow.png"), drawn.get(0));
        // The texture first, then 31 boxes from the baked model.
        assertEquals(32, drawn.size());
    }
}
