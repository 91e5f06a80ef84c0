// Stand-in for Minecraft's Items (the host is not served here).
package net.minecraft.world.item;

public final class Items {
    /** AIR: the item of an empty hand. */
    public static final Item f_41852_ = new Item(new Item.Properties());
    /** IRON_INGOT. */
    public static final Item f_42416_ = new Item(new Item.Properties());

    private Items() {}
}
