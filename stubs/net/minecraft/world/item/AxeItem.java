// Stand-in for Minecraft's AxeItem (the host is not served here).
package net.minecraft.world.item;

public class AxeItem extends TieredItem {
    public AxeItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }
}
