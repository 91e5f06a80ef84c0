// Stand-in for Minecraft's Rotation (the host is not served here): quarter turns clockwise.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    /** rotate: vertical directions stay. */
    public Direction m_55954_(Direction direction) {
        if (direction.dy != 0) {
            return direction;
        }
        for (int i = 0; i < ordinal(); i++) {
            direction = direction.m_122427_();
        }
        return direction;
    }
}
