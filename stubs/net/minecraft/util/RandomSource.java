// Stand-in for Minecraft's RandomSource (the host is not served here).
package net.minecraft.util;

public interface RandomSource {
    /** nextFloat in [0, 1). */
    float m_188501_();
}
