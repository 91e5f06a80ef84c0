package com.dradalix.doormod.item;

import net.minecraft.world.item.Item;

/**
 * The wrench. BigDoorBlock recognises it by its type and locks or unlocks the door it is used on.
 */
public class WrenchItem extends Item {

    public WrenchItem(Item.Properties properties) {
        super(properties);
    }
}
