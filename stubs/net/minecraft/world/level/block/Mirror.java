// Stand-in for Minecraft's Mirror (the host is not served here): LEFT_RIGHT swaps north and south,
// FRONT_BACK swaps west and east.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** getRotation: the rotation that mirrors the direction. */
    public Rotation m_54846_(Direction direction) {
        boolean flipped = this == LEFT_RIGHT ? direction.dz != 0 : this == FRONT_BACK && direction.dx != 0;
        return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
