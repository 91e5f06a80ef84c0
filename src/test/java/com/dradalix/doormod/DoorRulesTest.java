/*
 * Tests the rules and refusals behind the door jobs: blocked or too-high placement, the lock and
 * redstone config options, a signal present at placement, an ingot used at full health, attacks
 * with non-weapons, removal next to another door and loading a tag with fields missing. Each test
 * places a door through DoorTestBase, sets up the edge case and checks that the door's state, the
 * cells, the held stack or the recorded sounds are left as the rule says.
 */
package com.dradalix.doormod;

import com.dradalix.doormod.block.BigDoorBlock;
import com.dradalix.doormod.block.entity.BigDoorBlockEntity;
import com.dradalix.doormod.registry.ModBlocks;
import com.dradalix.doormod.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The rules and refusals the jobs rest on. */
class DoorRulesTest extends DoorTestBase {

    @Test
    void placementIsRefusedWhereACellIsBlockedOrAboveTheBuildHeight() {
        // One blocked cell, the top-right, must refuse the whole door.
        level.m_7731_(cell(2, 2), new Block(BlockBehaviour.Properties.m_284310_()).m_49966_(), 3);
        assertEquals(InteractionResult.FAIL, place(ModItems.STEEL_DOOR.get(), MASTER));
        // A refusal leaves even the master empty and keeps the item in hand.
        assertTrue(level.m_8055_(MASTER).m_247087_());
        assertEquals(1, player.m_21205_().m_41613_());
        // From y 318 the three rows would reach y 320, so placement there fails.
        BlockPos high = new BlockPos(0, 318, 0);
        assertEquals(InteractionResult.FAIL, place(ModItems.STEEL_DOOR.get(), high));
        assertTrue(level.m_8055_(high).m_247087_());
    }

    @Test
    void redstoneHonoursTheLockUnlessToldToAndCanBeSwitchedOff() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        hold(ModItems.WRENCH.get());
        use(MASTER);
        BlockPos source = cell(1, 2).m_6630_(1);
        // The signal comes from just above the top-middle cell, and a locked door ignores it.
        level.setSignal(source, true);
        assertFalse(door.isOpen());
        // The signal is turned off before the option changes, so the next turn-on is a fresh
        // rising signal.
        level.setSignal(source, false);
        DoorModConfig.COMMON.redstoneIgnoresLock.set(true);
        level.setSignal(source, true);
        assertTrue(door.isOpen());

        // With redstone off, a new door five blocks south stays shut when the block directly south
        // of it is powered.
        DoorModConfig.COMMON.redstoneEnabled.set(false);
        place(ModItems.STEEL_DOOR.get(), MASTER.m_5484_(Direction.SOUTH, 5));
        level.setSignal(MASTER.m_5484_(Direction.SOUTH, 6), true);
        BigDoorBlockEntity other = (BigDoorBlockEntity) level.m_7702_(MASTER.m_5484_(Direction.SOUTH, 5));
        assertFalse(other.isOpen());
    }

    @Test
    void aDoorPlacedAgainstAnActiveSignalOpensAllNineCells() {
        // The block south of MASTER is powered before the door exists.
        level.setSignal(MASTER.m_5484_(Direction.SOUTH, 1), true);
        assertTrue(placeDoor(ModItems.STEEL_DOOR.get()).isOpen());
        assertTrue(cells().stream().allMatch(cell -> level.m_8055_(cell).m_61143_(BigDoorBlock.OPEN)));
    }

    @Test
    void anIngotAtFullHealthUsesNothingAndTogglesInstead() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        ItemStack ingots = new ItemStack(Items.f_42416_, 2);
        hold(ingots);
        // At full health an ingot repairs nothing, so the click toggles the door instead and no
        // ingot is used.
        use(MASTER);
        assertTrue(door.isOpen());
        assertEquals(2, ingots.m_41613_());
    }

    @Test
    void damageIgnoresNonWeaponsAndNonPositiveAmounts() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        hold(new PickaxeItem(Tiers.NETHERITE, new Item.Properties()));
        // A pickaxe is not a weapon, so its hit does nothing; damage(0) does nothing too, and
        // neither plays a sound.
        attack(MASTER);
        door.damage(0F);
        assertEquals(240F, door.getHealth());
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void clearingOneDoorLeavesAnAdjacentDoorOfTheSameKindWhole() {
        placeDoor(ModItems.STEEL_DOOR.get());
        // The second door's master is three blocks east, so the two doors sit side by side: x -1
        // to 1 and x 2 to 4.
        BlockPos next = MASTER.m_5484_(Direction.EAST, 3);
        place(ModItems.STEEL_DOOR.get(), next);
        // Breaking cell (2,1) at x 1 clears the first door, but the removal must not spread into
        // the second door's cells next to it, though they are the same block.
        level.m_46961_(cell(2, 1), false);
        assertTrue(level.m_8055_(cell(0, 0)).m_247087_());
        for (int step = -1; step <= 1; step++) {
            for (int row = 0; row < 3; row++) {
                assertTrue(level.m_8055_(next.m_5484_(Direction.EAST, step).m_6630_(row)).m_60713_(ModBlocks.STEEL_DOOR.get()));
            }
        }
    }

    @Test
    void loadingATagWithoutHealthKeepsFullHealth() {
        BigDoorBlockEntity door = placeDoor(ModItems.REINFORCED_STEEL_DOOR.get());
        // With no health key, the tag leaves a reinforced door at its full 480 instead of zeroing
        // it.
        door.m_142466_(new CompoundTag());
        assertEquals(480F, door.getHealth());
    }
}
