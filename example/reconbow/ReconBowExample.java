/*
 * Runs one scripted shot from the command line and prints what happened. It loads the mod for the
 * client, lists the creative tab, and builds a floored level with an archer and mobs. It then
 * draws and releases the bow and ticks the server until the arrow is removed. Last it reports
 * where the arrow stuck, which mobs glow, the particles sent and what the renderer draws. Loading
 * must come first, because the tab, items, entity type and renderer are all read back from what
 * loading registered.
 */
package reconbow;

import java.lang.reflect.Field;
import java.util.*;

import com.example.reconbow.entity.ReconArrowEntity;
import com.example.reconbow.registry.*;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Team;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

// Plays the game's part, here and in the tests. Arguments: draw ticks, pitch, recon arrows, mobs as x,z[,ally].
public class ReconBowExample {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.load(Dist.CLIENT);
        CreativeModeTab tab = ModCreativeTabs.RECON_TAB.get();
        // Each displayed stack's item is turned back into its registry key by scanning every
        // registered item for that identical object; an item that was never registered makes
        // orElseThrow throw.
        System.out.println("Creative tab " + tab.getDisplayName().getString() + ": items " + tab.getDisplayItems().stream().map(stack -> ForgeRegistries.ITEMS.entrySet().stream().filter(e -> e.getValue() == stack.m_41720_()).findFirst().orElseThrow().getKey()).toList());
        MinecraftServer server = new MinecraftServer();
        Level level = server.overworld();
        floor(level);
        Player player = archer(level, Float.parseFloat(args[1]), Integer.parseInt(args[2]));
        player.team = new Team();
        Map<String, LivingEntity> mobs = new LinkedHashMap<>();
        // Each remaining argument is x,z, and a third field, whatever it holds, puts the mob on
        // the archer's team. The spec string is the map key, so a repeated spec spawns two mobs
        // but reports only the last.
        for (String spec : List.of(args).subList(3, args.length)) {
            String[] xz = spec.split(",");
            mobs.put(spec, mob(level, Double.parseDouble(xz[0]), 0, Double.parseDouble(xz[1])));
            if (xz.length > 2) mobs.get(spec).team = player.team;
        }

        ReconArrowEntity arrow = shoot(server, player, Integer.parseInt(args[0]));
        System.out.println((arrow == null ? "No arrow was shot" : "The bow shot a recon arrow") + "; recon arrows left: "
                + player.m_150109_().countItem(ModItems.RECON_ARROW.get()) + "; bow cooling down: " + player.m_36335_().m_41519_(ModItems.RECON_BOW.get()));
        if (arrow == null) return;
        // The loop ends as soon as the arrow is removed, leaving ticks as the number of server
        // ticks that took; 260 bounds a run in which it is never removed.
        int ticks = 0;
        while (!arrow.isRemoved() && ticks++ < 260) server.tickServer();
        // stuckPos and stuckDir are private fields read by reflection, so renaming them in
        // ReconArrowEntity breaks this line only at run time.
        if (arrow.f_36703_) System.out.println("The arrow stuck in " + field(arrow, "stuckPos") + ", face " + field(arrow, "stuckDir"));
        mobs.forEach((spec, mob) -> {
            MobEffectInstance glow = mob.effects.get(MobEffects.f_19619_);
            // A glow lasting exactly 60 ticks is reported as coming from the direct hit; any other
            // glow is reported plainly.
            System.out.println("Mob at " + spec + (glow == null ? ": does not glow" : glow.duration() == 60 ? ": hit by the arrow, glows" : ": glows"));
        });
        List<Object> drawn = draw(arrow);
        System.out.println("Particles sent: " + level.particles + "\nThe arrow was removed " + ticks + " ticks after the shot\nDrawn with " + drawn.get(0) + ": " + (drawn.size() - 1) + " boxes");
    }

    public static void floor(Level level) {
        // 81 by 81 blocks, x and z from -40 to 40, in the layer y -1 just below the archer and the
        // mobs, who stand at y 0.
        for (int x = -40; x <= 40; x++) for (int z = -40; z <= 40; z++) level.blocks.put(new BlockPos(x, -1, z), new BlockState(false, true));
    }

    // At 0,0,0, looking along +Z.
    public static Player archer(Level level, float pitch, int reconArrows) {
        Player player = new Player(level);
        player.setXRot(pitch);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.RECON_BOW.get()));
        player.m_150109_().items[0] = new ItemStack(ModItems.RECON_ARROW.get(), reconArrows);
        level.m_7967_(player);
        return player;
    }

    public static LivingEntity mob(Level level, double x, double y, double z) {
        LivingEntity mob = new LivingEntity(level);
        mob.setPos(x, y, z);
        level.m_7967_(mob);
        return mob;
    }

    // The arrow shot, or null.
    public static ReconArrowEntity shoot(MinecraftServer server, Player player, int drawTicks) {
        List<?> entities = player.m_9236_().entities;
        // Calls the held item's m_7203_, then ticks drawTicks times; releaseUsingItem later passes
        // the item the remaining use time it recorded.
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        run(server, drawTicks);
        // The size is read after the drawing ticks, so only an entity added by the release counts,
        // and the first one added is taken as the arrow.
        int count = entities.size();
        player.releaseUsingItem();
        return entities.size() > count ? (ReconArrowEntity) entities.get(count) : null;
    }

    public static void run(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    // The textures the registered renderer asks for, then the boxes it draws.
    public static List<Object> draw(ReconArrowEntity arrow) {
        List<Object> drawn = new ArrayList<>();
        // Builds the renderer from the provider registered for the recon arrow type and the
        // registered layer definitions. The buffer source records each render type's texture and
        // returns a consumer that appends every box it is given.
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
        ((EntityRendererProvider<ReconArrowEntity>) context.renderers.renderers.get(ModEntities.RECON_ARROW.get()))
                .create(new EntityRendererProvider.Context(context.layers.layers)).m_7392_(arrow, 0, 0, new PoseStack(), type -> {
            drawn.add(type.texture());
            return drawn::add;
        }, 0xF000F0);
        return drawn;
    }

    private static Object field(ReconArrowEntity arrow, String name) throws ReflectiveOperationException {
        Field field = ReconArrowEntity.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(arrow);
    }
}
