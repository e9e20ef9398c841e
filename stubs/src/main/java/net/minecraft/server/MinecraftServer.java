// Minecraft 1.20.1 stand-in
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.ServerLevel;

// Each tick: the level, then the tasks queued for the main thread.
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final Queue<TickTask> tasks = new ArrayDeque<>();
    private int tickCount;

    public ServerLevel overworld() { return overworld; }
    public int m_129921_() { return tickCount; }
    public void m_6937_(TickTask task) { tasks.add(task); }

    public void tickServer() {
        tickCount++;
        overworld.tick();
        while (!tasks.isEmpty()) tasks.poll().run();
    }
}
