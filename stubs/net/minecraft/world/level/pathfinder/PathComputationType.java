// Stand-in for Minecraft's PathComputationType (the host is not served here).
package net.minecraft.world.level.pathfinder;

public enum PathComputationType { LAND, WATER, AIR }
