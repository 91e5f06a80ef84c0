/*
 * Registers one block entity type, BigDoorBlockEntity, under the "doormod" namespace, valid for
 * both the steel and reinforced steel door blocks.
 */
package com.dradalix.doormod.registry;

import com.dradalix.doormod.block.entity.BigDoorBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "doormod");

    /**
     * The supplier calls get() on both door blocks, so it must run only after block registration
     * has filled them, which Forge's lazy registry events provide.
     */
    public static final RegistryObject<BlockEntityType<BigDoorBlockEntity>> BIG_DOOR = REGISTRY.register("big_door",
            () -> BlockEntityType.Builder.m_155273_(
                    BigDoorBlockEntity::new, ModBlocks.STEEL_DOOR.get(), ModBlocks.REINFORCED_STEEL_DOOR.get())
                    .m_58966_(null));

    private ModBlockEntities() {}
}
