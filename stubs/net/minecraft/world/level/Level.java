// Stand-in for Minecraft's Level (the host is not served here): block states and block entities
// by cell, game time with scheduled block ticks, redstone sources, and a record of the sounds,
// particles and dropped items it was asked for.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.util.RandomSource;

import org.apache.commons.lang3.tuple.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = new Random()::nextFloat;

    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<SimpleParticleType> particles = new ArrayList<>();
    public final List<Pair<BlockPos, ItemStack>> drops = new ArrayList<>();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new HashMap<>();
    private final Map<Pair<BlockPos, Block>, Long> ticks = new HashMap<>();
    private final Set<BlockPos> signals = new HashSet<>();
    private long time;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return entities.get(pos);
    }

    public FluidState m_6425_(BlockPos pos) {
        // Any cell gives a fresh argument-less FluidState here, whereas Minecraft's level returns
        // the fluid at the cell, such as water in a waterlogged block.
        return new FluidState();
    }

    public long m_46467_() {
        return time;
    }

    /** setBlock: flag 1 tells the six neighbours. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old.equals(state)) {
            return false;
        }
        // The new state's onPlace is never called here, whereas Minecraft's level calls it after
        // setting the state.
        blocks.put(pos, state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        if (!state.m_60713_(old.m_60734_())) {
            entities.remove(pos);
        }
        if (!entities.containsKey(pos) && state.m_60734_() instanceof EntityBlock block) {
            BlockEntity entity = block.m_142194_(pos, state);
            if (entity != null) {
                entity.f_58857_ = this;
                entities.put(pos, entity);
            }
        }
        // Other flag bits are ignored, whereas in Minecraft bit 2 sends the change to clients.
        if ((flags & 1) != 0) {
            updateNeighbours(pos, state.m_60734_());
        }
        return true;
    }

    private void updateNeighbours(BlockPos pos, Block changed) {
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.m_5484_(direction, 1);
            BlockState state = m_8055_(neighbour);
            state.m_60734_().m_6861_(state, this, neighbour, changed, pos, false);
        }
    }

    /** destroyBlock: the cell becomes air. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        // The drop argument is ignored and nothing drops, whereas Minecraft's destroyBlock drops
        // the block's loot when drop is true.
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3);
    }

    /** sendBlockUpdated: nothing to send to in this stand-in. */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public boolean m_151570_(BlockPos pos) {
        // The limits are fixed here, whereas Minecraft takes them from the dimension's height
        // settings.
        return pos.m_123342_() < -64 || pos.m_123342_() >= 320;
    }

    /** Switches a redstone source at a cell and tells its neighbours. */
    public void setSignal(BlockPos source, boolean on) {
        if (on ? signals.add(source) : signals.remove(source)) {
            updateNeighbours(source, m_8055_(source).m_60734_());
        }
    }

    /** hasNeighborSignal. */
    public boolean m_276867_(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (signals.contains(pos.m_5484_(direction, 1))) {
                return true;
            }
        }
        return false;
    }

    /** getBlockTicks: this level keeps them itself. */
    public Level m_183326_() {
        return this;
    }

    /** hasScheduledTick. */
    public boolean m_183582_(BlockPos pos, Block block) {
        return ticks.containsKey(Pair.of(pos, block));
    }

    public void m_186460_(BlockPos pos, Block block, int delay) {
        ticks.putIfAbsent(Pair.of(pos, block), time + delay);
    }

    /** One game tick: time moves on and the block ticks that are due run. */
    public void tick() {
        time++;
        for (Pair<BlockPos, Block> due : List.copyOf(ticks.keySet())) {
            if (ticks.get(due) <= time) {
                ticks.remove(due);
                BlockState state = m_8055_(due.getLeft());
                if (state.m_60713_(due.getRight())) {
                    due.getRight().m_213897_(state, (ServerLevel) this, due.getLeft(), f_46441_);
                }
            }
        }
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        sounds.add(sound);
    }
}
