// Minecraft 1.20.1 stand-in
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    private static final BlockState AIR = new BlockState(true, false);
    public final boolean f_46443_;
    /**
     * Seeded with zero, so every run draws the same numbers, unlike a real level's random.
     */
    public final RandomSource f_46441_ = RandomSource.create(0);
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public final Map<String, Integer> particles = new TreeMap<>();
    public final List<String> spots = new ArrayList<>();

    public Level(boolean isClientSide) { f_46443_ = isClientSide; }
    public boolean m_5776_() { return f_46443_; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    /**
     * Every position counts as loaded here, with no chunk check as in the game.
     */
    public boolean m_46749_(BlockPos pos) { return true; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public void m_6263_(Player player, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public void m_7106_(String type, double x, double y, double z, double dx, double dy, double dz) { if (f_46443_) particles.merge(type, 1, Integer::sum); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(box)).map(type::cast).toList();
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) if (!entity.isRemoved()) entity.m_8119_();
        entities.removeIf(Entity::isRemoved);
    }
}
