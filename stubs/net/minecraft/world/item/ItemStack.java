// Stand-in for Minecraft's ItemStack (the host is not served here): an item and a count.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    /** EMPTY. */
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
    }

    /** getItem: air once the stack is used up. */
    public Item m_41720_() {
        return count > 0 ? item : Items.f_41852_;
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public void m_41774_(int n) {
        count -= n;
    }

    /** getCount. */
    public int m_41613_() {
        return count;
    }
}
