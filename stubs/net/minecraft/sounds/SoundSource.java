// Stand-in for Minecraft's SoundSource (the host is not served here).
package net.minecraft.sounds;

public enum SoundSource { BLOCKS }
