/*
 * Registers three items under "doormod": one BlockItem for each door block and a WrenchItem. Each
 * block item fetches its block from ModBlocks inside its supplier. That supplier runs after block
 * registration, so the block exists by then.
 */
package com.dradalix.doormod.registry;

import com.dradalix.doormod.item.WrenchItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> REGISTRY =
            DeferredRegister.create(ForgeRegistries.ITEMS, "doormod");

    /**
     * The name is a literal here rather than DoorType's getName(), so renaming a door type does
     * not rename its item.
     */
    public static final RegistryObject<BlockItem> STEEL_DOOR = REGISTRY.register("steel_door",
            () -> new BlockItem(ModBlocks.STEEL_DOOR.get(), new Item.Properties()));

    public static final RegistryObject<BlockItem> REINFORCED_STEEL_DOOR = REGISTRY.register("reinforced_steel_door",
            () -> new BlockItem(ModBlocks.REINFORCED_STEEL_DOOR.get(), new Item.Properties()));

    /**
     * The wrench is the only item here built with a non-default property, the value 1 passed to
     * m_41487_.
     */
    public static final RegistryObject<WrenchItem> WRENCH = REGISTRY.register("wrench",
            () -> new WrenchItem(new Item.Properties().m_41487_(1)));

    private ModItems() {}
}
