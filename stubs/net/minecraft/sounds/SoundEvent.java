// Stand-in for Minecraft's SoundEvent (the host is not served here).
package net.minecraft.sounds;

public record SoundEvent(String name) {
}
