// Stand-in for Minecraft's BlockStateProperties (the host is not served here).
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

import java.util.List;

public final class BlockStateProperties {
    /** HORIZONTAL_FACING. */
    public static final DirectionProperty f_61374_ = new DirectionProperty("facing",
            List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST));
    /** OPEN. */
    public static final BooleanProperty f_61446_ = new BooleanProperty("open");

    private BlockStateProperties() {}
}
