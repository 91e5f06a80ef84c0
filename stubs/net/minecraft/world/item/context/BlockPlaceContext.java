// Stand-in for Minecraft's BlockPlaceContext (the host is not served here): a player placing the
// item in a hand at a cell.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public record BlockPlaceContext(Player player, InteractionHand hand, BlockPos m_8083_) {

    /** The player's horizontal facing. */
    public Direction m_8125_() {
        return player.facing;
    }

    public Level m_43725_() {
        return player.level;
    }
}
