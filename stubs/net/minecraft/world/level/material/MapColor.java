// Stand-in for Minecraft's MapColor (the host is not served here).
package net.minecraft.world.level.material;

public final class MapColor {
    /** METAL. */
    public static final MapColor f_283818_ = new MapColor();
}
