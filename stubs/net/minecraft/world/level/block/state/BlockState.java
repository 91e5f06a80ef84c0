// Stand-in for Minecraft's BlockState (the host is not served here): a block with a value for
// each of its properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;

import java.util.LinkedHashMap;
import java.util.Map;

public record BlockState(Block m_60734_, Map<Property<?>, Comparable<?>> values) {

    public boolean m_60713_(Block block) {
        return m_60734_ == block;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // A missing property gives null here, and setting one adds it, whereas the game throws
        // IllegalArgumentException for both.
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }

    /** canBeReplaced. */
    public boolean m_247087_() {
        return m_60734_ == Blocks.AIR;
    }

    public SoundType m_60827_() {
        return m_60734_.properties.soundType;
    }

    public BlockState m_60717_(Rotation rotation) {
        return m_60734_.m_6843_(this, rotation);
    }
}
