/*
 * Constructs the mod at load time: attaches the deferred registers for blocks, items, block
 * entities and creative tabs to the mod event bus, then registers a common and a client config
 * spec. id builds resource locations in the doormod namespace, which is how the tests look up the
 * registered entries.
 */
package com.dradalix.doormod;

import com.dradalix.doormod.registry.ModBlockEntities;
import com.dradalix.doormod.registry.ModBlocks;
import com.dradalix.doormod.registry.ModCreativeTabs;
import com.dradalix.doormod.registry.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: registers the deferred registers on the mod event bus and both config
 * specs.
 */
@Mod("doormod")
public final class DoorMod {

    public DoorMod() {
        // The registers fill in only when the mod bus fires its registration events, so they have
        // to be attached here, during construction.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.REGISTRY.register(modBus);
        ModItems.REGISTRY.register(modBus);
        ModBlockEntities.REGISTRY.register(modBus);
        ModCreativeTabs.REGISTRY.register(modBus);
        // Common holds the open/close sound layers and the redstone options; client holds the
        // health bar mode.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, DoorModConfig.COMMON_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, DoorModConfig.CLIENT_SPEC);
    }

    /** A resource location in the mod's namespace. */
    public static ResourceLocation id(String path) {
        // For example, id("steel_door") gives doormod:steel_door.
        return new ResourceLocation("doormod", path);
    }
}
