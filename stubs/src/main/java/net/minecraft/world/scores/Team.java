// Minecraft 1.20.1 stand-in
package net.minecraft.world.scores;

public class Team {}
