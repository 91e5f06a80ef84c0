/*
 * Shared setup for the door tests. The mod is loaded once per JVM, as the example does, while each
 * test instance gets its own ServerLevel and a player facing south. The helpers place doors at
 * MASTER, address its cells by column and row, and drive the block's use and attack hooks. After
 * each test the config values go back to the defaults the registration test checks.
 */
package com.dradalix.doormod;

import com.dradalix.doormod.block.entity.BigDoorBlockEntity;
import com.dradalix.doormod.client.ClientSetup;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.junit.jupiter.api.AfterEach;

import java.util.ArrayList;
import java.util.List;

/** Loads the mod once, as the example does; each test gets a fresh level and a player facing south. */
abstract class DoorTestBase {
    /**
     * The master cell, the bottom middle of every door placed through placeDoor.
     */
    static final BlockPos MASTER = new BlockPos(0, 64, 0);

    static {
        // Loading runs during class setup, so every subclass shares one loaded mod. A failure
        // surfaces as ExceptionInInitializerError.
        try {
            FMLJavaModLoadingContext.load(DoorMod.class, ClientSetup.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty level and a
     * new player.
     */
    final ServerLevel level = new ServerLevel();
    final Player player = new Player(level, Direction.SOUTH);

    @AfterEach
    void resetConfig() {
        // Config values are global and outlive the test instance, so each is put back to its
        // default here.
        DoorModConfig.COMMON.openCloseLayers.set(2);
        DoorModConfig.COMMON.redstoneEnabled.set(true);
        DoorModConfig.COMMON.redstoneIgnoresLock.set(false);
        DoorModConfig.CLIENT.healthBarMode.set(DoorModConfig.HealthBarMode.SMART);
    }

    /**
     * The item is put in hand first because placement reads the main hand. The result is returned
     * so tests can check refusals.
     */
    InteractionResult place(BlockItem item, BlockPos at) {
        hold(item);
        return item.m_40576_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, at));
    }

    BigDoorBlockEntity placeDoor(BlockItem item) {
        place(item, MASTER);
        // The door's block entity sits at the master cell.
        return (BigDoorBlockEntity) level.m_7702_(MASTER);
    }

    /** A cell of the door at MASTER, which faces north: columns run east. */
    static BlockPos cell(int col, int row) {
        // For example, cell(2, 1) is one block east of MASTER and one up, at (1, 65, 0).
        return MASTER.m_5484_(Direction.EAST, col - 1).m_6630_(row);
    }

    static List<BlockPos> cells() {
        List<BlockPos> cells = new ArrayList<>();
        // Cells are listed column by column, bottom to top within each column.
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                cells.add(cell(col, row));
            }
        }
        return cells;
    }

    void hold(ItemStack stack) {
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
    }

    void hold(Item item) {
        hold(new ItemStack(item));
    }

    void use(BlockPos at) {
        BlockState state = level.m_8055_(at);
        // The hit lands on the clicked cell itself, so clicks on non-master cells reach the door
        // through their own state.
        state.m_60734_().m_6227_(state, level, at, player, InteractionHand.MAIN_HAND, new BlockHitResult(at));
    }

    void attack(BlockPos at) {
        // The state is read at the moment of the attack, so an attack on a cleared cell reaches
        // whatever block is there now.
        level.m_8055_(at).m_60734_().m_6256_(level.m_8055_(at), level, at, player);
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) {
            level.tick();
        }
    }

    String lastMessage() {
        // The newest message comes last. An empty list makes get(-1) throw
        // IndexOutOfBoundsException.
        return player.messages.get(player.messages.size() - 1).getString();
    }
}
