/*
 * Tests rendering through BigDoorRenderer: which animation the model plays and when the health bar
 * appears. Each frame starts with a fresh font and buffer source and the bar's alpha at 0. Whether
 * HEALTH_BAR geometry was written then shows whether that frame chose to show the bar, and the
 * font's drawn list shows the text it wrote. The client is set up with the test's level and player
 * and a camera looking at the door's front.
 */
package com.dradalix.doormod;

import com.dradalix.doormod.block.entity.BigDoorBlockEntity;
import com.dradalix.doormod.client.render.BigDoorRenderer;
import com.dradalix.doormod.client.render.DoorRenderTypes;
import com.dradalix.doormod.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Rendering through the renderer ClientSetup registers: the model's animation and the health bar. */
class DoorRenderTest extends DoorTestBase {
    /**
     * One renderer serves every frame, as a registered renderer would.
     */
    final BigDoorRenderer renderer = new BigDoorRenderer();
    final Minecraft mc = Minecraft.m_91087_();
    MultiBufferSource buffers;

    @BeforeEach
    void lookFromTheFront() {
        // The renderer reads these client fields. The hit result is cleared so a test shows the
        // bar only where it sets one.
        mc.f_91073_ = level;
        mc.f_91074_ = player;
        mc.f_91077_ = null;
        // The camera is five blocks north of the door, at eye height in front of it.
        mc.f_91063_.m_109153_().position = new Vec3(0.5, 65.5, -5.0);
    }

    /** Draws one frame of a door whose bar starts hidden; true when the bar was drawn. */
    boolean frame(BigDoorBlockEntity door) {
        // A fresh font and buffer source hold only what this frame drew.
        mc.f_91062_ = new Font();
        buffers = new MultiBufferSource();
        // The bar starts hidden, so a true result means this frame decided to show it.
        door.setBarAlpha(0F);
        renderer.m_6922_(door, 0F, new PoseStack(), buffers, 0, 0);
        return buffers.buffers.containsKey(DoorRenderTypes.HEALTH_BAR);
    }

    @Test
    void rendersTheTypesOpenOrCloseAnimationAndHidesTheHitbox() {
        for (BlockItem item : List.of(ModItems.STEEL_DOOR.get(), ModItems.REINFORCED_STEEL_DOOR.get())) {
            BigDoorBlockEntity door = placeDoor(item);
            frame(door);
            // A closed door plays its type's close animation, and the same object must be chosen.
            assertSame(door.getDoorType().getCloseAnimation(), animation(door));
            door.toggleOpen(player);
            frame(door);
            assertSame(door.getDoorType().getOpenAnimation(), animation(door));
            // The hitbox bone must be hidden while the door bone stays visible.
            assertTrue(renderer.getGeoModel().getBone("hitbox").orElseThrow().isHidden());
            assertFalse(renderer.getGeoModel().getBone("door").orElseThrow().isHidden());
            // Removing the door frees MASTER for the next type.
            level.m_46961_(MASTER, false);
        }
    }

    private static Object animation(BigDoorBlockEntity door) {
        return door.getAnimatableInstanceCache().getManagerForId(0).getAnimationControllers().get("main")
                .getCurrentRawAnimation();
    }

    @Test
    void theHealthBarFollowsItsModeWithNameHealthAndPadlock() {
        BigDoorBlockEntity door = placeDoor(ModItems.STEEL_DOOR.get());
        // In SMART mode, an empty hand with nothing looked at shows no bar.
        hold(Items.f_41852_);
        assertFalse(frame(door));
        // Looking at any cell of the door, here the top-right, shows it.
        mc.f_91077_ = new BlockHitResult(cell(2, 2));
        assertTrue(frame(door));
        mc.f_91077_ = null;
        hold(Items.f_42416_);
        // Holding an iron ingot or the wrench shows it even when the player is not looking at the
        // door.
        assertTrue(frame(door));
        hold(ModItems.WRENCH.get());
        assertTrue(frame(door));
        // The bar writes the door's name and its health as whole numbers.
        assertEquals(List.of("Steel Door", "240 / 240"), mc.f_91062_.drawn);

        DoorModConfig.CLIENT.healthBarMode.set(DoorModConfig.HealthBarMode.DAMAGED_ONLY);
        // DAMAGED_ONLY hides the bar while health is full; ALWAYS shows it.
        assertFalse(frame(door));
        DoorModConfig.CLIENT.healthBarMode.set(DoorModConfig.HealthBarMode.ALWAYS);
        assertTrue(frame(door));
        int unlocked = buffers.m_6299_(DoorRenderTypes.HEALTH_BAR).positions.size();
        // The wrench is still held, so this click locks the door. The padlock then adds 5 quads of
        // 4 vertices each, 20 more positions.
        use(MASTER);
        assertTrue(frame(door));
        assertEquals(unlocked + 5 * 4, buffers.m_6299_(DoorRenderTypes.HEALTH_BAR).positions.size());
        DoorModConfig.CLIENT.healthBarMode.set(DoorModConfig.HealthBarMode.HIDDEN);
        assertFalse(frame(door));

        DoorModConfig.CLIENT.healthBarMode.set(DoorModConfig.HealthBarMode.DAMAGED_ONLY);
        door.damage(7.5F);
        // After 7.5 damage the door is at 232.5, which is damaged, so DAMAGED_ONLY shows the bar,
        // and 232.5 prints as 233.
        assertTrue(frame(door));
        assertEquals(List.of("Steel Door", "233 / 240"), mc.f_91062_.drawn);
    }
}
