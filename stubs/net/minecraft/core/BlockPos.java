// Stand-in for Minecraft's BlockPos (the host is not served here): a cell of the world.
package net.minecraft.core;

public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {

    /** relative: n steps toward the direction. */
    public BlockPos m_5484_(Direction direction, int n) {
        return new BlockPos(m_123341_ + direction.dx * n, m_123342_ + direction.dy * n, m_123343_ + direction.dz * n);
    }

    public BlockPos m_6630_(int n) {
        return m_5484_(Direction.UP, n);
    }

    public BlockPos m_6625_(int n) {
        return m_5484_(Direction.DOWN, n);
    }

    @Override
    public String toString() {
        return "(" + m_123341_ + ", " + m_123342_ + ", " + m_123343_ + ")";
    }
}
