// Stand-in for Minecraft's FluidState (the host is not served here): dry land.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    /** createLegacyBlock. */
    public BlockState m_76188_() {
        return Blocks.AIR.m_49966_();
    }
}
