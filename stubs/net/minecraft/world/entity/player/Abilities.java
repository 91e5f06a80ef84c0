// Stand-in for Minecraft's Abilities (the host is not served here).
package net.minecraft.world.entity.player;

public class Abilities {
    /** instabuild: set in creative mode. */
    public boolean f_35937_;
}
