// Stand-in for Minecraft's SoundEvents (the host is not served here): the events the mod plays.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11671_ = new SoundEvent("repair");
    public static final SoundEvent f_11748_ = new SoundEvent("locked");
    public static final SoundEvent f_11974_ = new SoundEvent("open_close");
    public static final SoundEvent f_12088_ = new SoundEvent("lock_toggle");

    private SoundEvents() {}
}
