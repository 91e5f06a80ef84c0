// Stand-in for Minecraft's RenderShape (the host is not served here).
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, MODEL }
