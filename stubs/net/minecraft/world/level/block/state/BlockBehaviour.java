// Stand-in for Minecraft's BlockBehaviour (the host is not served here): a block's properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }

    public static class Properties {
        public SoundType soundType = SoundType.f_56725_;
        public boolean requiresCorrectToolForDrops;

        /** of. */
        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284180_(MapColor color) {
            // The colour is dropped here, whereas the game keeps it as the block's map colour.
            return this;
        }

        /** strength: mining and blasts are not timed in this stand-in. */
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        /** noLootTable, noOcclusion, dynamicShape: nothing in this stand-in reads them. */
        public Properties m_222994_() {
            return this;
        }

        public Properties m_60955_() {
            return this;
        }

        public Properties m_60988_() {
            return this;
        }

        /** isViewBlocking, isSuffocating. */
        public Properties m_60971_(StatePredicate predicate) {
            // Both predicates are ignored here, whereas the game stores them and tests each state
            // with them.
            return this;
        }

        public Properties m_60960_(StatePredicate predicate) {
            return this;
        }
    }
}
