/*
 * Tests each job of the doors from end to end, driving a fresh level through the same hooks the
 * game calls. Each test places a door at MASTER, then acts on it by placing, right-clicking,
 * attacking, exploding, powering, ticking or saving. It then checks the block entity's health,
 * open and lock state, the cell states, the sounds and drops the level recorded and the player's
 * messages. DoorTestBase loads the mod once and undoes config changes after each test.
 */
package com.dradalix.doormod;

import com.dradalix.doormod.block.BigDoorBlock;
import com.dradalix.doormod.block.entity.BigDoorBlockEntity;
import com.dradalix.doormod.client.render.BigDoorRenderer;
import com.dradalix.doormod.registry.ModBlockEntities;
import com.dradalix.doormod.registry.ModBlocks;
import com.dradalix.doormod.registry.ModCreativeTabs;
import com.dradalix.doormod.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.lang3.tuple.Pair;
import org.junit.jupiter.api.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** One test a job, through the mod as the loader joins it. */
class DoorJobsTest extends DoorTestBase {

    /**
     * Every registered entry must be reachable under its doormod name, and the configs must start
     * at their defaults of 2 layers and SMART.
     */
    @Test
    void loadingRegistersBlocksItemsEntityTabRendererAndConfigs() {
        assertEquals(ModBlocks.STEEL_DOOR.get(), ForgeRegistries.BLOCKS.getValue(DoorMod.id("steel_door")));
        assertEquals(ModBlocks.REINFORCED_STEEL_DOOR.get(), ForgeRegistries.BLOCKS.getValue(DoorMod.id("reinforced_steel_door")));
        assertEquals(ModItems.WRENCH.get(), ForgeRegistries.ITEMS.getValue(DoorMod.id("wrench")));
        // new ItemStack(block).m_41720_() gives the item mapped to the block, so this checks that
        // each door block has its own block item.
        assertEquals(ModItems.STEEL_DOOR.get(), new ItemStack(ModBlocks.STEEL_DOOR.get()).m_41720_());
        assertEquals(ModItems.REINFORCED_STEEL_DOOR.get(), new ItemStack(ModBlocks.REINFORCED_STEEL_DOOR.get()).m_41720_());
        assertEquals(ModBlockEntities.BIG_DOOR.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(DoorMod.id("big_door")));
        assertTrue(ModBlockEntities.BIG_DOOR.get().validBlocks.containsAll(
                List.of(ModBlocks.STEEL_DOOR.get(), ModBlocks.REINFORCED_STEEL_DOOR.get())));
        assertEquals("Door Mod", ModCreativeTabs.TAB.get().title.getString());
        // The tab must list exactly the steel door, the reinforced door and the wrench, in that
        // order.
        assertEquals(List.of(ModItems.STEEL_DOOR.get(), ModItems.REINFORCED_STEEL_DOOR.get(), ModItems.WRENCH.get()),
                ModCreativeTabs.TAB.get().getDisplayItems().stream().map(ItemStack::m_41720_).toList());
        // The provider is called with a null context, so building a BigDoorRenderer must not need
        // one.
        assertInstanceOf(BigDoorRenderer.class, EntityRenderersEvent.RegisterRenderers.PROVIDERS
                .get(ModBlockEntities.BIG_DOOR.get()).m_173570_(null));
        assertEquals(2, DoorModConfig.COMMON.openCloseLayers.get());
        assertEquals(DoorModConfig.HealthBarMode.SMART, DoorModConfig.CLIENT.healthBarMode.get());
    }

    @Test
    void placingFillsNineCellsFacingThePlayerWithFullHealth() {
        BigDoorBlockEntity steel = placeDoor(ModItems.STEEL_DOOR.get());
        // Placing uses up the held one-item stack.
        assertEquals(0, player.m_21205_().m_41613_());
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                BlockState state = level.m_8055_(cell(col, row));
                assertTrue(state.m_60713_(ModBlocks.STEEL_DOOR.get()));
                // The player faces south, so every cell faces north, toward the player.
                assertEquals(Direction.NORTH, state.m_61143_(BigDoorBlock.FACING));
                assertEquals(col, state.m_61143_(BigDoorBlock.COL));
                assertEquals(row, state.m_61143_(BigDoorBlock.ROW));
            }
        }
        // A steel door starts at 240 health and a reinforced one at 480, twice as much.
        assertEquals(240F, steel.getHealth());
        place(ModItems.REINFORCED_STEEL_DOOR.get(), MASTER.m_5484_(Direction.SOUTH, 2));
        BigDoorBlockEntity reinforced = (BigDoorBlockEntity) level.m_7702_(MASTER.m_5484_(Direction.SOUTH, 2));
        assertEquals(DoorType.REINFORCED, reinforced.getDoorType());
        assertEquals(480F, reinforced.getHealth());
    }

    @Test
    void rightClickOpensEveryCellWithLayeredSoundAndWaitsOutTheAnimation() {
        // With 3 layers, one open is expected to play the open sound three times.
        DoorModConfig.COMMON.openCloseLayers.set(3);
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        // Clicking the top-left cell, not the master, must still open all nine cells.
        use(cell(0, 2));
        assertTrue(door.isOpen());
        assertEquals(Collections.nCopies(3, SoundEvents.f_11974_), level.sounds);
        for (BlockPos cell : cells()) {
            BlockState state = level.m_8055_(cell);
            assertTrue(state.m_61143_(BigDoorBlock.OPEN));
            // An open cell has an empty collision shape, so players can walk through it; the shape
            // is asked for with a null context.
            assertTrue(state.m_60734_().m_5939_(state, level, cell, null).isEmpty());
        }
        // After 41 ticks the door is still on cooldown and ignores the click; one more tick lets
        // the next click close it.
        ticks(41);
        use(MASTER);
        assertTrue(door.isOpen());
        ticks(1);
        use(MASTER);
        assertFalse(door.isOpen());
        // Closing reaches every cell, checked here at the right-middle cell.
        assertFalse(level.m_8055_(cell(2, 1)).m_61143_(BigDoorBlock.OPEN));
    }

    @Test
    void wrenchLocksAndUnlocksAndALockedDoorRefusesToOpen() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        hold(ModItems.WRENCH.get());
        // The wrench works from any cell, here the bottom-right corner, and it locks the whole
        // door.
        use(cell(2, 0));
        assertTrue(door.isLocked());
        assertEquals("Door locked.", lastMessage());
        hold(ItemStack.f_41583_);
        // With the door locked, an empty-hand click leaves it shut and tells the player why.
        use(MASTER);
        assertFalse(door.isOpen());
        assertEquals("This door is locked.", lastMessage());
        hold(ModItems.WRENCH.get());
        use(MASTER);
        assertFalse(door.isLocked());
        assertEquals("Door unlocked.", lastMessage());
    }

    @Test
    void ironIngotRepairsByTheTypesAmountCappedUsingOneIngotUnlessCreative() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        // The door drops from 240 to 200. One ingot restores 30, so the door is at 230 and the
        // stack goes from 3 to 2.
        door.damage(40F);
        ItemStack ingots = new ItemStack(Items.f_42416_, 3);
        hold(ingots);
        use(MASTER);
        assertEquals(230F, door.getHealth());
        assertEquals(2, ingots.m_41613_());
        // A second ingot would reach 260, but health is capped at 240, and it still uses one whole
        // ingot.
        use(MASTER);
        assertEquals(240F, door.getHealth());
        assertEquals(1, ingots.m_41613_());
        assertEquals("Door repaired: 240 / 240", lastMessage());
        door.damage(10F);
        // With the creative build ability on, the repair from 230 back to 240 uses no ingot.
        player.m_150110_().f_35937_ = true;
        use(MASTER);
        assertEquals(240F, door.getHealth());
        assertEquals(1, ingots.m_41613_());
    }

    @Test
    void weaponHitsDealTwoPlusTwiceTheTierBonusAndZeroHealthBreaksOnce() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        hold(new SwordItem(Tiers.WOOD, new Item.Properties()));
        // Wood has an attack bonus of 0, so 2 + 0 = 2, leaving 238.
        attack(cell(0, 1));
        assertEquals(238F, door.getHealth());
        hold(new AxeItem(Tiers.NETHERITE, new Item.Properties()));
        // Netherite has a bonus of 4, so 2 + 8 = 10, leaving 228. A hit on any cell comes off the
        // shared health.
        attack(cell(2, 2));
        assertEquals(228F, door.getHealth());
        // The netherite axe keeps hitting until the master cell is no longer a door: 23 hits take
        // 228 to 0, because health stops at 0 instead of going negative.
        while (level.m_8055_(MASTER).m_60713_(ModBlocks.STEEL_DOOR.get())) {
            attack(MASTER);
        }
        assertEquals(0F, door.getHealth());
        // Damaging a door that is already broken must not add a second drop.
        door.damage(10F);
        assertEquals(1, level.drops.size());
        assertEquals(MASTER, level.drops.get(0).getLeft());
        assertEquals(ModItems.STEEL_DOOR.get(), level.drops.get(0).getRight().m_41720_());
        // After the door breaks, its cells are left replaceable, i.e. cleared.
        assertTrue(level.m_8055_(cell(2, 2)).m_247087_());
    }

    @Test
    void anExplosionOverAllNineCellsCostsNineBlastsAndLeavesTheDoor() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        for (BlockPos cell : cells()) {
            BlockState state = level.m_8055_(cell);
            state.m_60734_().onBlockExploded(state, level, cell, new Explosion());
        }
        // Each exploded cell costs 8, so nine cells cost 72 and leave 168; the door keeps standing
        // because its health stays above 0.
        assertEquals(240F - 9 * 8F, door.getHealth());
        assertTrue(level.m_8055_(cell(0, 2)).m_60713_(ModBlocks.STEEL_DOOR.get()));
    }

    @Test
    void redstoneOpensAndItsLossClosesOnceTheCooldownHasRun() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        // Power comes from the block east of the top-right cell, next to the door but not part of
        // it.
        level.setSignal(cell(2, 2).m_5484_(Direction.EAST, 1), true);
        assertTrue(door.isOpen());
        level.setSignal(cell(2, 2).m_5484_(Direction.EAST, 1), false);
        // Losing the signal doesn't close the door at once. It stays open through 41 ticks of
        // cooldown and closes by itself on the 42nd tick, with no further input.
        assertTrue(door.isOpen());
        ticks(41);
        assertTrue(door.isOpen());
        ticks(1);
        assertFalse(door.isOpen());
    }

    @Test
    void onlyASurvivalPickaxeBreakDropsOneDoorAtTheMasterAndAllNineCellsGo() {
        placeDoor(ModItems.REINFORCED_STEEL_DOOR.get());
        BlockState state = level.m_8055_(cell(0, 2));
        // The first break uses the hand left empty by placing, the second a pickaxe in creative;
        // neither may drop anything.
        state.m_60734_().m_5707_(level, cell(0, 2), state, player);
        hold(new PickaxeItem(Tiers.IRON, new Item.Properties()));
        player.m_150110_().f_35937_ = true;
        state.m_60734_().m_5707_(level, cell(0, 2), state, player);
        assertTrue(level.drops.isEmpty());
        player.m_150110_().f_35937_ = false;
        // Only the survival break with a pickaxe counts. The single drop appears at MASTER, though
        // the break was at the top-left cell and the level was asked for no drops.
        state.m_60734_().m_5707_(level, cell(0, 2), state, player);
        level.m_46961_(cell(0, 2), false);
        assertEquals(1, level.drops.size());
        assertEquals(Pair.of(MASTER, ModItems.REINFORCED_STEEL_DOOR.get()),
                Pair.of(level.drops.get(0).getLeft(), level.drops.get(0).getRight().m_41720_()));
        assertTrue(cells().stream().allMatch(cell -> level.m_8055_(cell).m_247087_()));
        // All nine cells are cleared, and the block entity at the master is removed with them.
        assertNull(level.m_7702_(MASTER));
    }

    @Test
    void saveLoadAndTheUpdateTagKeepTheDoorsState() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        // Turning the signal on and off leaves the door open and waiting out its cooldown before
        // it closes.
        level.setSignal(cell(0, 0).m_5484_(Direction.WEST, 1), true);
        level.setSignal(cell(0, 0).m_5484_(Direction.WEST, 1), false);
        door.damage(20F);
        hold(ModItems.WRENCH.get());
        use(MASTER);
        // The saved tag holds health 220, open, locked and the pending cooldown.
        CompoundTag saved = door.m_187482_();

        BigDoorBlockEntity loaded = new BigDoorBlockEntity(MASTER, level.m_8055_(MASTER));
        loaded.m_142466_(saved);
        // Saving the loaded entity again must give an identical tag, so no field is lost or added
        // on the way through.
        assertEquals(saved, loaded.m_187482_());
        assertEquals(220F, loaded.getHealth());
        assertTrue(loaded.isOpen() && loaded.isLocked());
        // The remaining cooldown is compared only once the loaded entity has the level.
        loaded.f_58857_ = level;
        assertEquals(door.getRemainingCooldown(), loaded.getRemainingCooldown());

        BigDoorBlockEntity client = new BigDoorBlockEntity(MASTER, level.m_8055_(MASTER));
        // The client update packet's tag must load into the same state as a full save.
        client.m_142466_(((ClientboundBlockEntityDataPacket) door.m_58483_()).tag());
        assertEquals(saved, client.m_187482_());
    }

    @Test
    void rotationAndMirrorTurnTheFacingAndPickBlockGivesTheItem() {
        placeDoor(ModItems.STEEL_DOOR.get());
        BlockState state = level.m_8055_(cell(0, 1));
        BigDoorBlock block = ModBlocks.STEEL_DOOR.get();
        // A north-facing door turned clockwise by 90 degrees faces east.
        assertEquals(Direction.EAST, block.m_6843_(state, Rotation.CLOCKWISE_90).m_61143_(BigDoorBlock.FACING));
        // LEFT_RIGHT swaps north and south; FRONT_BACK swaps east and west, so north stays north.
        assertEquals(Direction.SOUTH, block.m_6943_(state, Mirror.LEFT_RIGHT).m_61143_(BigDoorBlock.FACING));
        assertEquals(Direction.NORTH, block.m_6943_(state, Mirror.FRONT_BACK).m_61143_(BigDoorBlock.FACING));
        assertEquals(ModItems.STEEL_DOOR.get(), block.getCloneItemStack(state, null, level, cell(0, 1), player).m_41720_());
    }
}
