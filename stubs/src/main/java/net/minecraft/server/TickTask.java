// Minecraft 1.20.1 stand-in
package net.minecraft.server;

public record TickTask(int tick, Runnable runnable) implements Runnable {
    @Override public void run() { runnable.run(); }
}
