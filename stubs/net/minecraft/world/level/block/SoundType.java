// Stand-in for Minecraft's SoundType (the host is not served here).
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public record SoundType(SoundEvent m_56778_) {
    /** METAL. */
    public static final SoundType f_56725_ = new SoundType(new SoundEvent("metal_hit"));
}
