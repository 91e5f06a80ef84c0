// Stand-in for Minecraft's BlockItem (the host is not served here): places its block as the game
// does.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** place: the block's placement state, set, then setPlacedBy; one item is used. */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockState state = level.m_8055_(context.m_8083_()).m_247087_() ? block.m_5573_(context) : null;
        if (state == null) {
            return InteractionResult.FAIL;
        }
        level.m_7731_(context.m_8083_(), state, 11);
        ItemStack stack = context.player().m_21120_(context.hand());
        block.m_6402_(level, context.m_8083_(), state, context.player(), stack);
        stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
