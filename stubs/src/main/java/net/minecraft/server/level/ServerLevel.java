// Minecraft 1.20.1 stand-in
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) { super(false); this.server = server; }
    public MinecraftServer m_7654_() { return server; }

    /**
     * Only tallies counts and records the point; nothing is sent.
     */
    public void m_8767_(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.merge(type, count, Integer::sum); spots.add(x + "," + y + "," + z); }
}
