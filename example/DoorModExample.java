// The example: plays the host's part through the stand-ins in stubs/, loads the mod and runs one
// short scene through the mod's own classes, printing what came back.
package example;

import com.dradalix.doormod.DoorMod;
import com.dradalix.doormod.block.BigDoorBlock;
import com.dradalix.doormod.block.entity.BigDoorBlockEntity;
import com.dradalix.doormod.client.ClientSetup;
import com.dradalix.doormod.registry.ModBlockEntities;
import com.dradalix.doormod.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays one scene by hand: load the mod, place a steel door, open and close it, lock it with the
 * wrench, hit it with a diamond sword, then render one frame, printing the door's state after each
 * step.
 */
public final class DoorModExample {

    /**
     * The suppression covers the cast below of the provider's result to
     * BlockEntityRenderer<BigDoorBlockEntity>.
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws ReflectiveOperationException {
        // Loading comes first because it constructs DoorMod and ClientSetup, which attach the
        // registers and the renderer provider; every ModItems, ModBlockEntities and PROVIDERS
        // lookup below depends on that.
        FMLJavaModLoadingContext.load(DoorMod.class, ClientSetup.class);
        ServerLevel level = new ServerLevel();
        // The door is placed facing the player, so a player looking south gets a door whose FACING
        // is north, as the placement test expects.
        Player player = new Player(level, Direction.SOUTH);
        BlockPos pos = new BlockPos(0, 64, 0);

        // The door item goes in the main hand because placement reads that hand and uses up the
        // one-item stack.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.STEEL_DOOR.get()));
        // pos becomes the master cell, the bottom middle of the 3x3 door that placement fills
        // around it.
        ModItems.STEEL_DOOR.get().m_40576_(new BlockPlaceContext(player, InteractionHand.MAIN_HAND, pos));
        BlockState master = level.m_8055_(pos);
        // The cast relies on the master cell carrying the door's block entity, which holds health,
        // open and lock state for all nine cells.
        BigDoorBlockEntity door = (BigDoorBlockEntity) level.m_7702_(pos);
        Direction facing = master.m_61143_(BigDoorBlock.FACING);
        System.out.println("Placed " + ForgeRegistries.BLOCKS.getKey(master.m_60734_()) + " at " + pos
                + " facing " + facing + ", health " + door.getHealth() + " / " + door.getMaxHealth());
        // Rows run from 2 down to 0 so the top row prints first and the grid reads like the
        // upright door.
        for (int row = 2; row >= 0; row--) {
            StringBuilder line = new StringBuilder(" ");
            for (int step = -1; step <= 1; step++) {
                // Each cell steps sideways from the master by -1 to 1 along facing.m_122427_() and
                // up by row; a cell that is not the master's block prints as [empty].
                BlockState cell = level.m_8055_(pos.m_5484_(facing.m_122427_(), step).m_6630_(row));
                line.append(cell.m_60713_(master.m_60734_())
                        ? " [col " + cell.m_61143_(BigDoorBlock.COL) + " row " + cell.m_61143_(BigDoorBlock.ROW) + "]"
                        : " [empty]");
            }
            System.out.println(line);
        }

        // The first right-click opens the door and records its open sound in level.sounds.
        rightClick(level, pos, player);
        System.out.println("Right-click: open " + door.isOpen() + ", sounds " + level.sounds);
        int waited = 0;
        // The loop ticks until the cooldown from that toggle ends, because a right-click during
        // the cooldown leaves the door as it is.
        for (; door.isOnCooldown(); waited++) {
            level.tick();
        }
        // With the cooldown over, this right-click closes the door again.
        rightClick(level, pos, player);
        System.out.println("After " + waited + " ticks of cooldown, right-click: open " + door.isOpen());

        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.WRENCH.get()));
        // Right-clicking with the wrench locks the door; the empty-hand click that follows is
        // refused and adds a message for the player.
        rightClick(level, pos, player);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        rightClick(level, pos, player);
        System.out.println("Wrench, then right-click: locked " + door.isLocked() + ", open " + door.isOpen()
                + ", messages " + player.messages);

        // Tests show a weapon hit costs 2 plus twice its tier's attack bonus, so diamond (bonus 3)
        // should take 2 + 6 = 8, leaving 232 / 240.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(new SwordItem(Tiers.DIAMOND, new Item.Properties())));
        // The block's attack hook is called directly with the master's state, as a player's
        // left-click would.
        level.m_8055_(pos).m_60734_().m_6256_(level.m_8055_(pos), level, pos, player);
        System.out.println("Diamond sword hit: health " + door.getHealth() + " / " + door.getMaxHealth());

        Minecraft mc = Minecraft.m_91087_();
        // The renderer reads the client's level, player and camera, so all three are set before
        // drawing.
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        // The camera sits five blocks north of the door at eye height, looking at its front.
        mc.f_91063_.m_109153_().position = new Vec3(0.5, 65.5, -5.0);
        // The provider that ClientSetup registered for the door's block entity type is called with
        // a null context to build the renderer.
        BlockEntityRenderer<BigDoorBlockEntity> renderer = (BlockEntityRenderer<BigDoorBlockEntity>)
                EntityRenderersEvent.RegisterRenderers.PROVIDERS.get(ModBlockEntities.BIG_DOOR.get()).m_173570_(null);
        renderer.m_6922_(door, 0F, new PoseStack(), new MultiBufferSource(), 0, 0);
        // Manager 0's "main" controller holds the animation the renderer chose; drawn lists the
        // text the font drew for the health bar.
        System.out.println("Rendered: animation " + door.getAnimatableInstanceCache().getManagerForId(0)
                .getAnimationControllers().get("main").getCurrentRawAnimation() + ", health bar " + mc.f_91062_.drawn);
    }

    /**
     * Simulates a right-click on pos in the main hand, with the hit landing on that same cell.
     */
    private static void rightClick(ServerLevel level, BlockPos pos, Player player) {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult(pos));
    }

    /**
     * Only static members, so the constructor is private.
     */
    private DoorModExample() {}
}
