// Stand-in for Minecraft's ClientGamePacketListener (the host is not served here).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
