/*
 * Registers the two door blocks under the "doormod" namespace, each a BigDoorBlock built from its
 * DoorType and the shared property chain in doorProperties. The two entries differ only in the
 * door type and the pair of floats they pass. Other registries read them through get(), which
 * works only once the register's event has run.
 */
package com.dradalix.doormod.registry;

import com.dradalix.doormod.DoorType;
import com.dradalix.doormod.block.BigDoorBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    public static final DeferredRegister<Block> REGISTRY =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "doormod");

    /**
     * For the steel door, 12.0F goes in as destroyTime and 6.0F as explosionResistance.
     */
    public static final RegistryObject<BigDoorBlock> STEEL_DOOR = REGISTRY.register(DoorType.STEEL.getName(),
            () -> new BigDoorBlock(DoorType.STEEL, doorProperties(12.0F, 6.0F)));

    /**
     * The reinforced door takes over twice the steel destroyTime (25.0 against 12.0) and 1.5 times
     * its explosionResistance (9.0 against 6.0).
     */
    public static final RegistryObject<BigDoorBlock> REINFORCED_STEEL_DOOR = REGISTRY.register(DoorType.REINFORCED.getName(),
            () -> new BigDoorBlock(DoorType.REINFORCED, doorProperties(25.0F, 9.0F)));

    /**
     * Only the two floats vary between doors; every other setting in the chain is the same for
     * both.
     */
    private static BlockBehaviour.Properties doorProperties(float destroyTime, float explosionResistance) {
        return BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283818_)
                .m_60913_(destroyTime, explosionResistance)
                .m_60918_(SoundType.f_56725_)
                .m_60999_()
                .m_222994_()
                .m_60955_()
                .m_60988_()
                .m_60971_((state, level, pos) -> false)
                .m_60960_((state, level, pos) -> false);
    }

    private ModBlocks() {}
}
