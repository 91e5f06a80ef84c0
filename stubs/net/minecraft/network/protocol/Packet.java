// Stand-in for Minecraft's Packet (the host is not served here).
package net.minecraft.network.protocol;

public interface Packet<T> {
}
