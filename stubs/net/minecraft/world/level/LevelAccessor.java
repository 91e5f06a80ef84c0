// Stand-in for Minecraft's LevelAccessor (the host is not served here).
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader {
}
