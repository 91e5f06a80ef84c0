// Stand-in for Minecraft's LevelReader (the host is not served here).
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
}
