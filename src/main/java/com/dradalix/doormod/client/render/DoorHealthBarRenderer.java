/*
 * Draws a per-door health bar as flat coloured quads plus two text labels, through the static
 * render method, which takes a pose stack and a buffer source. render first checks client state,
 * the config mode and a fade value. It then sets up a camera-facing frame in pixel units above the
 * door and passes one matrix and one quad consumer to the drawing helpers in back-to-front order:
 * plate, fills, trim, then labels. Fade alpha and the trailing drained health are read from and
 * written back to the block entity on every call, so each door eases on its own across frames.
 */
package com.dradalix.doormod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.dradalix.doormod.DoorModConfig;
import com.dradalix.doormod.block.BigDoorBlock;
import com.dradalix.doormod.block.entity.BigDoorBlockEntity;
import com.dradalix.doormod.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;

/**
 * Draws a health bar floating above a {@link BigDoorBlockEntity}.
 *
 * <p>The bar is laid out in pixel units around its centre and turned to face
 * the camera; its size is tuned through the config.
 */
public final class DoorHealthBarRenderer {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private DoorHealthBarRenderer() {
    }

    /** Default height of the bar above the door's base, in blocks. */
    private static final float DEFAULT_ANCHOR_HEIGHT = 2.25F;

    /** Horizontal distance, in blocks, the bar is pushed toward the camera. */
    private static final float FACE_OFFSET = 0.55F;

    /** Size of one bar pixel in block units, before the configured scale. */
    private static final float PIXEL = 0.02F;

    /**
     * Bar size in pixels; at PIXEL 0.02 and a scale of 1, the 104-pixel width is 2.08 blocks.
     * drawFills hardcodes a track of -50..50 by -3.5..3.5, which is this size minus the two-pixel
     * border, so changing these sizes means changing those values too.
     */
    private static final int BAR_WIDTH = 104;
    private static final int BAR_HEIGHT = 11;

    /**
     * Number of equal fill segments; drawFills draws SEGMENTS - 1 dividers between them.
     */
    private static final int SEGMENTS = 6;

    /**
     * Distances in blocks from the camera to the bar anchor. The bar can show out to
     * SHOW_DISTANCE, and a held item only counts within HOLDING_DISTANCE.
     */
    private static final double SHOW_DISTANCE = 24.0;
    private static final double HOLDING_DISTANCE = 14.0;

    /**
     * Passed to both label draws so text brightness does not follow the surrounding light.
     */
    private static final int FULL_LIGHT = LightTexture.m_109885_(15, 15);

    // Palette
    private static final int COLOUR_PLATE = 0xFF161B21;
    private static final int COLOUR_TRACK = 0xFF080A0D;
    private static final int COLOUR_RIVET = 0xFF6F7C8A;
    /**
     * Colours are ARGB. The ghost is the only translucent one, at alpha 0x70, so the dark track
     * shows through the draining trail.
     */
    private static final int COLOUR_GHOST = 0x70FFFFFF;
    private static final int COLOUR_LOCK = 0xFFE8B23C;
    private static final int COLOUR_HEALTHY = 0xFF5FE3C8;
    private static final int COLOUR_HURT = 0xFFE7C34C;
    private static final int COLOUR_CRITICAL = 0xFFE8823C;

    public static void render(BigDoorBlockEntity door, PoseStack pose, MultiBufferSource buffers) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing can be drawn until both the level and the local player exist.
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            return;
        }

        DoorModConfig.HealthBarMode mode = DoorModConfig.CLIENT.healthBarMode.get();
        if (mode == DoorModConfig.HealthBarMode.HIDDEN) {
            return;
        }

        // The configured anchor sets both the point used to measure distance and the translate
        // height, so the two stay in step.
        float anchor = DoorModConfig.CLIENT.healthBarHeight.get().floatValue();
        Vec3 camera = mc.f_91063_.m_109153_().m_90583_();
        Vec3 doorCentre = Vec3.m_82528_(door.m_58899_()).m_82520_(0.5, anchor, 0.5);
        double distance = camera.m_82554_(doorCentre);

        // The fade advances before the cut-off, so a hidden bar still eases out over frames. Below
        // 0.02 the bar is skipped, and updateDrain is not called, so the trail resumes from its
        // stored value when the bar returns.
        float alpha = updateFade(door, mc, distance, mode);
        if (alpha <= 0.02F) {
            return;
        }

        float health = door.getHealth();
        float maxHealth = door.getMaxHealth();
        float displayed = updateDrain(door, health);

        // Push the bar horizontally toward the camera so it sits in front of
        // the door's model.
        Vec3 toCamera = camera.m_82546_(doorCentre);
        // Y is dropped so the push is purely horizontal. When the camera is almost straight above
        // or below, with a squared length under 1e-4, the offset becomes zero instead of scaling a
        // near-zero vector. Example: a camera 3 blocks due east gives (3,0,0), scaled to
        // (0.55,0,0).
        Vec3 offset = new Vec3(toCamera.f_82479_, 0, toCamera.f_82481_);
        offset = offset.m_82556_() < 1.0e-4
                ? Vec3.f_82478_
                : offset.m_82541_().m_82490_(FACE_OFFSET);

        float worldScale = PIXEL * DoorModConfig.CLIENT.healthBarScale.get().floatValue();

        // This push is matched by the pop at the end; every early return comes before it.
        pose.m_85836_();
        pose.m_85837_(0.5 + offset.f_82479_, anchor, 0.5 + offset.f_82481_);
        pose.m_252781_(mc.m_91290_().m_253208_());

        // Negative x and y flip the billboard so pixel space reads left to
        // right and top to bottom.
        pose.m_85841_(-worldScale, -worldScale, worldScale);

        Matrix4f matrix = pose.m_85850_().m_252922_();
        VertexConsumer quads = buffers.m_6299_(DoorRenderTypes.HEALTH_BAR);

        drawPlate(matrix, quads, alpha);
        // Both fractions are of maxHealth. The ghost uses the drained value so it trails behind
        // the true fill.
        drawFills(matrix, quads, health / maxHealth, displayed / maxHealth, alpha);
        drawTrim(matrix, quads, alpha, door.isLocked());

        // Labels are optional and draw through the buffer source, not the quad consumer.
        if (DoorModConfig.CLIENT.healthBarLabels.get()) {
            drawLabels(door, mc.f_91062_, matrix, buffers, health, maxHealth, alpha);
        }

        pose.m_85849_();
    }

    // Behaviour

    private static float updateFade(BigDoorBlockEntity door, Minecraft mc, double distance,
                                    DoorModConfig.HealthBarMode mode) {
        // In ALWAYS mode distance alone decides; any other mode reaching here also needs
        // needsRepair. HIDDEN never gets here, since render returns first.
        boolean show = switch (mode) {
            case ALWAYS -> distance < SHOW_DISTANCE;
            default -> door.needsRepair() && distance < SHOW_DISTANCE;
        };

        // SMART widens the rule: within 24 blocks, looking at any block of this door shows the
        // bar, and within 14 blocks so does holding a relevant item.
        if (!show && mode == DoorModConfig.HealthBarMode.SMART) {
            show = distance < SHOW_DISTANCE && isLookingAt(door, mc);
            if (!show && distance < HOLDING_DISTANCE) {
                show = isHoldingRelevant(mc.f_91074_);
            }
        }

        float current = door.getBarAlpha();
        // The stored alpha moves toward 1 or 0 with factor 0.15 per call and is written back, so
        // the next frame continues from it.
        float next = Mth.m_14179_(0.15F, current, show ? 1.0F : 0.0F);
        door.setBarAlpha(next);
        return next;
    }

    private static boolean isLookingAt(BigDoorBlockEntity door, Minecraft mc) {
        // The pattern match binds hit, and the type check keeps a miss from counting.
        if (!(mc.f_91077_ instanceof BlockHitResult hit)
                || mc.f_91077_.m_6662_() != HitResult.Type.BLOCK) {
            return false;
        }
        BlockState state = mc.f_91073_.m_8055_(hit.m_82425_());
        if (!(state.m_60734_() instanceof BigDoorBlock)) {
            return false;
        }
        // Resolving the hit block to its master position lets aiming at any block of a multi-block
        // door match this block entity's position.
        return BigDoorBlock.masterPos(state, hit.m_82425_()).equals(door.m_58899_());
    }

    private static boolean isHoldingRelevant(Player player) {
        // Either of the two stacks checked counts.
        return isRelevant(player.m_21205_()) || isRelevant(player.m_21206_());
    }

    private static boolean isRelevant(ItemStack stack) {
        return stack.m_150930_(Items.f_42416_)
                || stack.m_150930_(ModItems.WRENCH.get());
    }

    /**
     * The ghost value eases down toward health every frame, so damage shows
     * as a draining trail. Healing snaps it up instead.
     */
    private static float updateDrain(BigDoorBlockEntity door, float health) {
        float drained = door.getDisplayHealth();
        if (drained < health) {
            drained = health;
        } else {
            // Otherwise the value moves toward health with factor 0.08 per call, leaving a visible
            // trail after damage.
            drained = Mth.m_14179_(0.08F, drained, health);
        }
        door.setDisplayHealth(drained);
        return drained;
    }

    // Drawing
    //
    // Coordinates are pixels from the centre of the bar.

    private static void drawPlate(Matrix4f matrix, VertexConsumer quads, float alpha) {
        // The plate spans -52..52 by -5.5..5.5, the shadow reaches -54..54, and the track spans
        // -50..50 by -3.5..3.5.
        float left = -BAR_WIDTH / 2.0f;
        float right = BAR_WIDTH / 2.0f;
        float top = -BAR_HEIGHT / 2.0f;
        float bottom = BAR_HEIGHT / 2.0f;

        // Drop shadow, two pixels past the plate on every side.
        quad(matrix, quads, left - 2, top - 2, right + 2, bottom + 2, 0x99000000, alpha);

        quad(matrix, quads, left, top, right, bottom, COLOUR_PLATE, alpha);

        // Recessed track inside a two-pixel border.
        quad(matrix, quads, left + 2, top + 2, right - 2, bottom - 2, COLOUR_TRACK, alpha);
    }

    private static void drawFills(Matrix4f matrix, VertexConsumer quads, float fraction,
                                  float drainedFraction, float alpha) {
        // The fill spans the whole track.
        float left = -50.0f;
        float right = 50.0f;
        float top = -3.5f;
        float bottom = 3.5f;
        float span = right - left;

        // Example: a fraction of 0.25 gives end = -50 + 100 * 0.25 = -25, and a drained fraction
        // of 0.4 gives ghost = -10, so a 15-pixel ghost strip shows from -25 to -10.
        float ghost = left + span * Mth.m_14036_(drainedFraction, 0, 1);
        float end = left + span * Mth.m_14036_(fraction, 0, 1);

        // The ghost marks health that is still draining away.
        if (ghost > end + 0.05f) {
            quad(matrix, quads, end, top, ghost, bottom, COLOUR_GHOST, alpha);
        }

        // When end is within 0.05 of left, so health is near empty, no fill, highlight or shade is
        // drawn. The same margin keeps a sliver-thin ghost from drawing.
        if (end > left + 0.05f) {
            int colour = healthColour(fraction);
            quad(matrix, quads, left, top, end, bottom, colour, alpha);

            // Highlight along the top and shade along the bottom give the fill depth.
            quad(matrix, quads, left, top, end, top + 1.5f, 0x59FFFFFF, alpha);
            quad(matrix, quads, left, bottom - 1.0f, end, bottom, 0x40000000, alpha);
        }

        // Dividers between the segments.
        for (int i = 1; i < SEGMENTS; i++) {
            // i = 1 gives -50 + 100/6 ≈ -33.3. The five 1-pixel dividers are drawn last, so they
            // sit over both fill and ghost.
            float x = left + span * i / SEGMENTS;
            quad(matrix, quads, x - 0.5f, top, x + 0.5f, bottom, 0x66000000, alpha);
        }
    }

    private static void drawTrim(Matrix4f matrix, VertexConsumer quads, float alpha, boolean locked) {
        float edge = BAR_WIDTH / 2.0f;
        float band = BAR_HEIGHT / 2.0f;

        // Rivets in the four corners of the plate
        for (int sx = -1; sx <= 1; sx += 2) {
            for (int sy = -1; sy <= 1; sy += 2) {
                // With edge 52 and band 5.5, rivet centres fall at ±50.5 and ±4; each rivet is a
                // 1.8-pixel square inside the plate's border.
                float cx = sx * (edge - 1.5f);
                float cy = sy * (band - 1.5f);
                quad(matrix, quads, cx - 0.9f, cy - 0.9f, cx + 0.9f, cy + 0.9f,
                        COLOUR_RIVET, alpha);
            }
        }

        if (locked) {
            // The padlock starts at x = -61, 9 pixels left of the plate. Its 7-pixel body ends at
            // -54, the shadow's outer edge, and it spans -4..5 vertically.
            drawPadlock(matrix, quads, -edge - 9, -4, alpha);
        }
    }

    private static void drawPadlock(Matrix4f matrix, VertexConsumer quads, float left, float top,
                                    float alpha) {
        // Shackle top bar, two shackle legs, then the body, with a dark keyhole drawn last over
        // the body.
        quad(matrix, quads, left + 1, top, left + 6, top + 1.5f, COLOUR_LOCK, alpha);
        quad(matrix, quads, left + 1, top + 1.5f, left + 2.5f, top + 4, COLOUR_LOCK, alpha);
        quad(matrix, quads, left + 4.5f, top + 1.5f, left + 6, top + 4, COLOUR_LOCK, alpha);
        quad(matrix, quads, left, top + 4, left + 7, top + 9, COLOUR_LOCK, alpha);
        quad(matrix, quads, left + 3, top + 5.5f, left + 4, top + 7.5f, 0xFF3A2A08, alpha);
    }

    private static void drawLabels(BigDoorBlockEntity door, Font font, Matrix4f matrix,
                                   MultiBufferSource buffers, float health, float maxHealth, float alpha) {
        // Alpha goes into the top byte: 0.5 gives 127, so 0x7F000000. The check skips the labels
        // while that byte is below 4.
        int opacity = ((int) (alpha * 255.0f)) << 24;
        if ((opacity & 0xFC000000) == 0) {
            return;
        }

        // The translation key is built from the door type's name.
        Component name = Component.m_237115_("block.doormod." + door.getDoorType().getName());
        String value = Mth.m_14167_(health) + " / " + Mth.m_14167_(maxHealth);

        // Each string is centred on x = 0 by shifting it left by half its width.
        float nameX = -font.m_92852_(name) / 2.0f;
        float valueX = -font.m_92895_(value) / 2.0f;

        float top = -BAR_HEIGHT / 2.0f;
        // The name sits 12 pixels above the bar's top edge at -5.5, and the value 3 pixels below
        // its bottom edge at 5.5. Colours are RGB with the computed opacity OR-ed into the top
        // byte.
        font.m_272077_(name, nameX, top - 12.0f, 0xFFFFFF | opacity,
                false, matrix, buffers, Font.DisplayMode.NORMAL, 0, FULL_LIGHT);

        font.m_271703_(value, valueX, -top + 3.0f, 0xC8D4E0 | opacity,
                false, matrix, buffers, Font.DisplayMode.NORMAL, 0, FULL_LIGHT);
    }

    // Colour

    private static int healthColour(float fraction) {
        // Above half health the colour runs from hurt to healthy, so 0.75 gives t = 0.5. At or
        // below half it runs from critical to hurt, so 0.25 also gives t = 0.5.
        if (fraction > 0.5f) {
            return mix(COLOUR_HURT, COLOUR_HEALTHY, (fraction - 0.5f) * 2.0f);
        }
        return mix(COLOUR_CRITICAL, COLOUR_HURT, fraction * 2.0f);
    }

    private static int mix(int from, int to, float t) {
        t = Mth.m_14036_(t, 0, 1);
        // Each channel is computed separately from t, from and to. The result's alpha is always
        // 0xFF, so the fade is the only transparency on the fill.
        int r = Mth.m_269140_(t, from >> 16 & 0xFF, to >> 16 & 0xFF);
        int g = Mth.m_269140_(t, from >> 8 & 0xFF, to >> 8 & 0xFF);
        int b = Mth.m_269140_(t, from & 0xFF, to & 0xFF);
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    private static void quad(Matrix4f matrix, VertexConsumer quads, float x1, float y1, float x2,
                             float y2, int argb, float alpha) {
        // The colour's own alpha is scaled by the fade: the 0x99 shadow at fade 0.5 gives 153 *
        // 0.5 = 76. The unsigned shift keeps the byte non-negative when its high bit is set.
        int a = (int) ((argb >>> 24) * alpha);
        int r = argb >> 16 & 0xFF;
        int g = argb >> 8 & 0xFF;
        int b = argb & 0xFF;

        // Position and colour only, matching the render type's vertex format.
        quads.m_252986_(matrix, x1, y2, 0.0f).m_6122_(r, g, b, a).m_5752_();
        // Corners go in the order (x1,y2), (x2,y2), (x2,y1), (x1,y1), giving four vertices per
        // quad for the render type's QUADS mode.
        quads.m_252986_(matrix, x2, y2, 0.0f).m_6122_(r, g, b, a).m_5752_();
        quads.m_252986_(matrix, x2, y1, 0.0f).m_6122_(r, g, b, a).m_5752_();
        quads.m_252986_(matrix, x1, y1, 0.0f).m_6122_(r, g, b, a).m_5752_();
    }
}
