/*
 * Implements a door that fills a 3 by 3 grid with cells of one block, each cell storing its own
 * column and row plus the shared facing and open flag. Only the bottom-centre master cell gets a
 * BigDoorBlockEntity. Every interaction, attack, explosion and redstone check on any cell is
 * resolved to that entity through masterPos and masterEntity. Placement checks that the grid is
 * free, then fills the other eight cells, and removing any cell clears the rest under a static
 * guard flag. The OPEN flag switches the cells' shapes so the door can be passed through.
 */
package com.dradalix.doormod.block;

import com.dradalix.doormod.DoorModConfig;
import com.dradalix.doormod.DoorType;
import com.dradalix.doormod.block.entity.BigDoorBlockEntity;
import com.dradalix.doormod.item.WrenchItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class BigDoorBlock extends Block implements EntityBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    /**
     * COL and ROW each allow 0 to 2, one value per grid cell; WIDTH and HEIGHT below must match
     * these ranges, because every loop over the grid stores its col and row in them.
     */
    public static final IntegerProperty COL = IntegerProperty.m_61631_("col", 0, 2);
    public static final IntegerProperty ROW = IntegerProperty.m_61631_("row", 0, 2);
    public static final BooleanProperty OPEN = BlockStateProperties.f_61446_;

    public static final int WIDTH = 3;
    public static final int HEIGHT = 3;
    /**
     * The master is column 1, row 0, the middle cell of the bottom row; partPos offsets every
     * other cell from it.
     */
    public static final int MASTER_COL = 1;
    public static final int MASTER_ROW = 0;

    // onRemove() fires once per block in a 9-block region when the structure is cleared.
    // Avoid a cascade of 9 setBlock calls by making only the first removal do the work.
    private static boolean clearing = false;

    /**
     * Variant data; this class reads only its blast damage per part.
     */
    private final DoorType type;

    public BigDoorBlock(DoorType type, BlockBehaviour.Properties properties) {
        super(properties);
        this.type = type;
        // The block the player places is the master cell.
        m_49959_(f_49792_.m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(COL, MASTER_COL)
                .m_61124_(ROW, MASTER_ROW)
                .m_61124_(OPEN, false));
    }

    public DoorType getDoorType() {
        return this.type;
    }

    /**
     * Registers all four properties; the constructor's default state sets each of them.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING, COL, ROW, OPEN);
    }

    /** Returns true if this block-state is the master tile (the center-bottom block that holds the block entity). */
    public static boolean isMaster(BlockState state) {
        return state.m_61143_(COL) == MASTER_COL && state.m_61143_(ROW) == MASTER_ROW;
    }

    /** Derives the master position from any structure block's state and position. */
    public static BlockPos masterPos(BlockState state, BlockPos pos) {
        // Inverse of partPos: steps MASTER_COL minus COL cells along the clockwise direction and
        // ROW cells down. For col 2, row 1 that is one step against the clockwise direction and
        // one down, landing on col 1, row 0.
        Direction right = state.m_61143_(FACING).m_122427_();
        return pos.m_5484_(right, MASTER_COL - state.m_61143_(COL)).m_6625_(state.m_61143_(ROW));
    }

    /**
     * Converts a master-relative grid cell to a world position.
     * col 0–2 runs along the facing's clockwise direction; row 0–2 goes bottom→top.
     */
    private static BlockPos partPos(BlockPos master, Direction facing, int col, int row) {
        return master.m_5484_(facing.m_122427_(), col - MASTER_COL).m_6630_(row);
    }

    /**
     * Returns null when the state is not a BigDoorBlock or no BigDoorBlockEntity sits at the
     * derived master position, so every caller must handle a missing master.
     */
    @Nullable
    public static BigDoorBlockEntity masterEntity(BlockGetter level, BlockState state, BlockPos pos) {
        if (!(state.m_60734_() instanceof BigDoorBlock)) {
            return null;
        }
        return level.m_7702_(masterPos(state, pos)) instanceof BigDoorBlockEntity door ? door : null;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Each of the eight non-master cells is tested before anything is set, and null is
        // returned if either test fails for any one cell. On success the default state keeps the
        // master COL and ROW, and only FACING changes.
        Direction facing = context.m_8125_().m_122424_();
        BlockPos master = context.m_8083_();
        Level level = context.m_43725_();
        for (int col = 0; col < WIDTH; col++) {
            for (int row = 0; row < HEIGHT; row++) {
                BlockPos part = partPos(master, facing, col, row);
                if (part.equals(master)) {
                    continue;
                }
                if (level.m_151570_(part) || !level.m_8055_(part).m_247087_()) {
                    return null;
                }
            }
        }
        return m_49966_().m_61124_(FACING, facing);
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // The other eight cells are written only on the server side.
        if (level.f_46443_) {
            return;
        }
        Direction facing = state.m_61143_(FACING);
        for (int col = 0; col < WIDTH; col++) {
            for (int row = 0; row < HEIGHT; row++) {
                if (col == MASTER_COL && row == MASTER_ROW) {
                    continue;
                }
                BlockPos part = partPos(pos, facing, col, row);
                // Every part copies FACING and OPEN from the master's current state, which a signal
                // may have opened while earlier parts were set, and differs only in COL and ROW.
                // Flag 3 notifies neighbours and sends the change to clients.
                level.m_7731_(part, level.m_8055_(pos).m_61124_(COL, col).m_61124_(ROW, row), 3);
            }
        }
        // Runs after all eight parts exist, since isStructurePowered checks all nine cells; a door
        // placed where a signal already reaches can open at once.
        updateFromRedstone(level, state, pos);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the cell becomes a different block, so state changes within this block,
        // such as flipping OPEN, leave the grid intact. The flag is static and shared by every
        // door; the removals that clearStructure causes see it set and skip their own clearing,
        // and the finally block resets it even if a removal throws.
        if (!newState.m_60713_(state.m_60734_()) && !clearing) {
            clearing = true;
            try {
                clearStructure(level, pos, state);
            } finally {
                clearing = false;
            }
        }
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }

    /**
     * Works from the master derived from the removed cell's state and skips that cell itself. A
     * cell is cleared only if it is still this block with the same facing and the expected col and
     * row, so another door or block sitting in the grid is left alone.
     */
    private void clearStructure(Level level, BlockPos origin, BlockState state) {
        BlockPos master = masterPos(state, origin);
        Direction facing = state.m_61143_(FACING);
        for (int col = 0; col < WIDTH; col++) {
            for (int row = 0; row < HEIGHT; row++) {
                BlockPos part = partPos(master, facing, col, row);
                if (part.equals(origin)) {
                    continue;
                }
                BlockState partState = level.m_8055_(part);
                if (partState.m_60713_(this)
                        && partState.m_61143_(FACING) == facing
                        && partState.m_61143_(COL) == col
                        && partState.m_61143_(ROW) == row) {
                    level.m_7731_(part, level.m_6425_(part).m_76188_(), 3);
                }
            }
        }
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // Drops a door item at the master whichever cell is broken, only on the server and only
        // when both player checks pass; the other cells are then cleared through clearStructure.
        if (!level.f_46443_ && !player.m_7500_() && player.m_36298_(state)) {
            m_49840_(level, masterPos(state, pos), new ItemStack(this));
        }
        super.m_5707_(level, pos, state, player);
    }

    // Drops the door item at the master and breaks the structure without further drops.
    public void destroyByDamage(Level level, BlockPos masterPos) {
        // Removing the master runs m_6810_, which clears the other eight cells.
        m_49840_(level, masterPos, new ItemStack(this));
        level.m_46961_(masterPos, false);
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        // Any cell can receive this update, and updateFromRedstone resolves it to the master, so
        // the whole door reacts the same way whichever cell is touched.
        super.m_6861_(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        if (!level.f_46443_) {
            updateFromRedstone(level, state, pos);
        }
    }

    // Scheduled tick: re-checks the redstone signal once the door's cooldown has run out.
    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        updateFromRedstone(level, state, pos);
    }

    /**
     * Does nothing when redstone is disabled in the common config or no master entity is found.
     * updateRedstone gets the powered state of the whole grid and returns false when it cannot act
     * yet. A tick is then scheduled at the master, not at the updated cell, so m_213897_ repeats
     * this check with the master's state.
     */
    private void updateFromRedstone(Level level, BlockState state, BlockPos pos) {
        if (!DoorModConfig.COMMON.redstoneEnabled.get()) {
            return;
        }
        BigDoorBlockEntity door = masterEntity(level, state, pos);
        if (door == null) {
            return;
        }
        BlockPos master = masterPos(state, pos);
        if (door.updateRedstone(isStructurePowered(level, state, master))) {
            return;
        }
        // The signal could not be applied yet: try again when the cooldown ends.
        long delay = Math.max(1L, door.getRemainingCooldown());
        if (!level.m_183326_().m_183582_(master, this)) {
            level.m_186460_(master, this, (int) delay);
        }
    }

    /**
     * Returns true as soon as any one of the nine cells passes the level's signal test, so a
     * signal at a single cell counts for the whole door.
     */
    private boolean isStructurePowered(Level level, BlockState state, BlockPos master) {
        Direction facing = state.m_61143_(FACING);
        for (int col = 0; col < WIDTH; col++) {
            for (int row = 0; row < HEIGHT; row++) {
                if (level.m_276867_(partPos(master, facing, col, row))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public InteractionResult m_6227_(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hit
    ) {
        // Returns PASS without a master. Otherwise the checks run in a fixed order: the wrench
        // always toggles the lock, and the repair item is used only while the door needs repair.
        // Anything else, including that item on an undamaged door, toggles open. Door changes
        // happen only on the server, while both sides return the same m_19078_ result.
        BigDoorBlockEntity door = masterEntity(level, state, pos);
        if (door == null) {
            return InteractionResult.PASS;
        }

        ItemStack held = player.m_21120_(hand);
        if (held.m_41720_() instanceof WrenchItem) {
            if (!level.f_46443_) {
                door.toggleLock(player);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        if (held.m_150930_(Items.f_42416_) && door.needsRepair()) {
            if (!level.f_46443_) {
                door.repair(player, held);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        if (!level.f_46443_) {
            door.toggleOpen(player);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    // Only sword and axe swings deal damage; other items are ignored.
    @Override
    public void m_6256_(BlockState state, Level level, BlockPos pos, Player player) {
        // Server side only. Damage is 2 plus twice the tier value from m_43314_().m_6631_(), so a
        // tier value of 3 gives 2 + 6 = 8; an item that is not a TieredItem adds nothing.
        if (level.f_46443_) {
            return;
        }
        ItemStack held = player.m_21205_();
        if (!(held.m_41720_() instanceof SwordItem) && !(held.m_41720_() instanceof AxeItem)) {
            return;
        }
        BigDoorBlockEntity door = masterEntity(level, state, pos);
        if (door == null) {
            return;
        }
        float tierBonus = held.m_41720_() instanceof TieredItem tiered ? tiered.m_43314_().m_6631_() : 0.0F;
        door.damage(2.0F + tierBonus * 2.0F);
    }

    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        if (!level.f_46443_) {
            BigDoorBlockEntity door = masterEntity(level, state, pos);
            if (door != null) {
                door.damage(type.getBlastDamagePerPart());
                return;
            }
        }
        super.onBlockExploded(state, level, pos, explosion);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Cells draw nothing through the block model.
        return RenderShape.INVISIBLE;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // While open, only the middle column's cells return the empty shape here; the side columns
        // stay full cubes, leaving a gap one cell wide and three high.
        if (state.m_61143_(OPEN) && state.m_61143_(COL) == MASTER_COL) {
            return Shapes.m_83040_();
        }
        return Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Unlike m_5940_, this shape is empty for all nine cells while the door is open, and a
        // full cube for each cell while it is closed.
        return state.m_61143_(OPEN) ? Shapes.m_83040_() : Shapes.m_83144_();
    }

    @Override
    public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
        // Empty for every state, open or closed.
        return Shapes.m_83040_();
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Ignores the computation type and follows OPEN alone.
        return state.m_61143_(OPEN);
    }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only FACING is rotated; COL and ROW are measured relative to the facing, so the grid
        // keeps its layout after rotation.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    // Pick-block always gives the door's item, whichever part is targeted.
    @Override
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return new ItemStack(this);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Returns the state unchanged whatever changed next to it, so neighbour shape updates
        // never alter or remove a cell.
        return state;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Only the master cell gets a block entity; the other eight cells reach it through
        // masterPos.
        return isMaster(state) ? new BigDoorBlockEntity(pos, state) : null;
    }
}
