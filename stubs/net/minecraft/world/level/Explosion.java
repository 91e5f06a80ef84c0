// Stand-in for Minecraft's Explosion (the host is not served here): the blast that reaches a cell.
package net.minecraft.world.level;

public class Explosion {
}
