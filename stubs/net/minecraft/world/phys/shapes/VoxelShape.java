// Stand-in for Minecraft's VoxelShape (the host is not served here).
package net.minecraft.world.phys.shapes;

public record VoxelShape(boolean isEmpty) {
}
