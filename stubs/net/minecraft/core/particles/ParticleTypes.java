// Stand-in for Minecraft's ParticleTypes (the host is not served here).
package net.minecraft.core.particles;

public final class ParticleTypes {
    /** The repair sparkle. */
    public static final SimpleParticleType f_175830_ = new SimpleParticleType("repair_sparkle");

    private ParticleTypes() {}
}
