package com.dradalix.doormod.block.entity;

import com.dradalix.doormod.DoorModConfig;
import com.dradalix.doormod.DoorType;
import com.dradalix.doormod.block.BigDoorBlock;
import com.dradalix.doormod.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Holds the state shared by every block of a door: health, open/closed,
 * locked. The controller sits at the bottom-middle of the 3x3 structure.
 */
public class BigDoorBlockEntity extends BlockEntity implements GeoBlockEntity {

    private static final String CONTROLLER = "main";

    /** Ticks over which the hit wobble fades out. */
    private static final float HIT_SHAKE_TICKS = 10f;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    private final DoorType type;

    private float health;
    private boolean open;
    private boolean locked;

    /** {@code gameTime} at which the current open/close animation finishes. */
    private long cooldownEnd;

    /** {@code gameTime} of the last damaging hit, for the render wobble. */
    private long lastHitTick = Long.MIN_VALUE / 2;

    /** Last seen redstone signal. */
    private boolean powered;
    /** A redstone edge that arrived during the cooldown, to be applied later. */
    private boolean redstonePending;

    /** Health value the bar renders; negative until set. */
    private float displayHealth = -1f;
    /** Fade for the health bar. */
    private float barAlpha;

    public BigDoorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BIG_DOOR.get(), pos, state);
        // The block picks the door variant.
        this.type = state.m_60734_() instanceof BigDoorBlock doorBlock
                ? doorBlock.getDoorType()
                : DoorType.STEEL;
        this.health = type.getMaxHealth();
    }

    public DoorType getDoorType() {
        return type;
    }

    public float getHealth() {
        return health;
    }

    public float getMaxHealth() {
        return type.getMaxHealth();
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean needsRepair() {
        return health < getMaxHealth();
    }

    // ------------------------------------------------------------------
    // Behaviour
    // ------------------------------------------------------------------

    /** Manual toggle. Respects lock and cooldown. */
    public boolean toggleOpen(@Nullable Player by) {
        // Returns false and changes nothing when f_58857_ is null or its f_46443_ flag is set.
        if (f_58857_ == null || f_58857_.f_46443_) {
            return false;
        }
        // The lock is checked before the cooldown, so a locked door always gives the sound and
        // message, even mid-animation.
        if (locked) {
            f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11748_, SoundSource.BLOCKS, 0.8f, 1.4f);
            if (by != null) {
                by.m_5661_(Component.m_237115_("message.doormod.locked"), true);
            }
            return false;
        }
        if (isOnCooldown()) {
            return false;
        }
        // Every accepted toggle starts a new cooldown inside setOpen.
        setOpen(!open);
        return true;
    }

    public boolean isOnCooldown() {
        return f_58857_ != null && f_58857_.m_46467_() < cooldownEnd;
    }

    public long getRemainingCooldown() {
        // Clamped, so the result is never negative once the cooldown has passed.
        return f_58857_ == null ? 0 : Math.max(0, cooldownEnd - f_58857_.m_46467_());
    }

    /**
     * Handles a redstone power change. A rising/falling edge always registers;
     * a signal that arrives during the open/close cooldown is held and applied
     * on a later call once the cooldown is over.
     *
     * @return {@code true} once the redstone signal has been fully consumed.
     */
    public boolean updateRedstone(boolean signal) {
        // Returning true marks the signal as consumed, so nothing waits to retry it.
        if (f_58857_ == null || f_58857_.f_46443_) {
            return true;
        }

        // The signal is recorded even when the lock or the cooldown later blocks it.
        boolean edge = signal != powered;
        if (edge) {
            powered = signal;
            m_6596_();
        } else if (!redstonePending) {
            return true; // nothing to do
        }

        // A blocked edge is dropped rather than held, so it is not replayed after unlocking.
        if (locked && !DoorModConfig.COMMON.redstoneIgnoresLock.get()) {
            redstonePending = false;
            return true;
        }
        // The door already matches the signal, for example after a manual toggle, so nothing is
        // pending.
        if (open == powered) {
            redstonePending = false;
            return true;
        }
        // The caller must call again with the same signal: edge is then false but redstonePending
        // lets the call reach setOpen.
        if (isOnCooldown()) {
            redstonePending = true; // retried on a later call
            return false;
        }

        redstonePending = false;
        // Redstone sets the state from the signal level, so a powered signal always means open.
        setOpen(powered);
        return true;
    }

    /**
     * Callers check f_58857_ first; the cooldown here is measured from it.
     */
    private void setOpen(boolean value) {
        this.open = value;
        // The cooldown lasts as long as the variant's animation, e.g. 20 animation ticks means 20
        // ticks before the next toggle.
        this.cooldownEnd = f_58857_.m_46467_() + type.getAnimationTicks();
        applyOpenToStructure();
        playToggleSound();
        sync();
    }

    /** Plays the configured open/close sound at the structure centre. */
    private void playToggleSound() {
        BlockPos centre = structureCentre();
        double x = centre.m_123341_() + 0.5;
        double y = centre.m_123342_() + 0.5;
        double z = centre.m_123343_() + 0.5;

        float volume = DoorModConfig.COMMON.openCloseVolume.get().floatValue();
        if (volume <= 0f) {
            return;
        }
        // Closing plays slightly lower.
        float pitch = DoorModConfig.COMMON.openClosePitch.get().floatValue() - (open ? 0f : 0.15f);

        // The same sound is played once per layer at one point; zero or fewer layers play nothing.
        int layers = DoorModConfig.COMMON.openCloseLayers.get();
        for (int i = 0; i < layers; i++) {
            f_58857_.m_6263_(null, x, y, z, SoundEvents.f_11974_, SoundSource.BLOCKS, volume, pitch);
        }
    }

    /**
     * There is no cooldown check, and by must not be null.
     */
    public void toggleLock(Player by) {
        if (f_58857_ == null || f_58857_.f_46443_) {
            return;
        }
        // Locking never changes the open state.
        this.locked = !locked;
        f_58857_.m_5594_(null, f_58858_, SoundEvents.f_12088_, SoundSource.BLOCKS, 0.9f,
                locked ? 0.6f : 1.2f);
        by.m_5661_(Component.m_237115_(
                locked ? "message.doormod.lock_on" : "message.doormod.lock_off"), true);
        sync();
    }

    /** Consumes one ingot (unless creative) and repairs the door. */
    public void repair(Player by, ItemStack ingots) {
        // At full health nothing happens and no ingot is used.
        if (f_58857_ == null || f_58857_.f_46443_ || !needsRepair()) {
            return;
        }

        // Capped at the maximum: with max 100, health 95 and 20 per ingot, health becomes 100 and
        // one whole ingot is still used.
        this.health = Math.min(getMaxHealth(), health + type.getRepairPerIngot());
        if (!by.m_150110_().f_35937_) {
            ingots.m_41774_(1);
        }

        f_58857_.m_5594_(null, f_58858_, SoundEvents.f_11671_, SoundSource.BLOCKS, 0.6f, 1.4f);
        by.m_5661_(Component.m_237110_("message.doormod.repaired",
                Mth.m_14167_(health), Mth.m_14167_(getMaxHealth())), true);

        if (f_58857_ instanceof ServerLevel server) {
            BlockPos centre = structureCentre();
            server.m_8767_(ParticleTypes.f_175830_,
                    centre.m_123341_() + 0.5, centre.m_123342_() + 0.5, centre.m_123343_() + 0.5,
                    18, 1.2, 1.2, 0.4, 0.05);
        }
        sync();
    }

    /**
     * Applies {@code amount} of incoming damage, stamps the hit time and
     * breaks the door once health reaches zero.
     */
    public void damage(float amount) {
        // Non-positive damage is ignored, and so is a door already at zero, so the destroy step
        // cannot run twice.
        if (f_58857_ == null || f_58857_.f_46443_ || amount <= 0f || health <= 0f) {
            return;
        }
        this.health = Math.max(0f, health - amount);
        // Stamped even on the fatal hit.
        this.lastHitTick = f_58857_.m_46467_();

        BlockState state = m_58900_();
        f_58857_.m_5594_(null, f_58858_, state.m_60827_().m_56778_(), SoundSource.BLOCKS,
                0.9f, 0.7f + f_58857_.f_46441_.m_188501_() * 0.2f);

        // This path returns without calling sync.
        if (health <= 0f) {
            // If the block is not a BigDoorBlock, health stays at zero and the guard above ignores
            // later hits.
            if (state.m_60734_() instanceof BigDoorBlock door) {
                door.destroyByDamage(f_58857_, f_58858_);
            }
            return;
        }
        sync();
    }

    // ------------------------------------------------------------------
    // Structure plumbing
    // ------------------------------------------------------------------

    /** Mirrors {@link #open} onto every sibling block of the structure. */
    private void applyOpenToStructure() {
        if (f_58857_ == null) {
            return;
        }
        BlockState master = m_58900_();
        if (!(master.m_60734_() instanceof BigDoorBlock block)) {
            return;
        }
        // Columns c - MASTER_COL = -1, 0 and 1 along right, centred on the controller; rows 0 to 2
        // run up from it.
        Direction right = master.m_61143_(BigDoorBlock.FACING).m_122427_();
        for (int c = 0; c < BigDoorBlock.WIDTH; c++) {
            for (int r = 0; r < BigDoorBlock.HEIGHT; r++) {
                BlockPos part = f_58858_.m_5484_(right, c - BigDoorBlock.MASTER_COL).m_6630_(r);
                BlockState state = f_58857_.m_8055_(part);
                // Parts that are missing or of another block are skipped, and parts already in
                // step are not rewritten.
                if (state.m_60713_(block) && state.m_61143_(BigDoorBlock.OPEN) != open) {
                    f_58857_.m_7731_(part, state.m_61124_(BigDoorBlock.OPEN, open), 3);
                }
            }
        }
    }

    /** Centre block of the 3x3 structure, one block above the controller. */
    public BlockPos structureCentre() {
        // This is the centre because the controller is the bottom-middle block.
        return f_58858_.m_6630_(1);
    }

    private void sync() {
        m_6596_();
        if (f_58857_ != null) {
            BlockState state = m_58900_();
            f_58857_.m_7260_(f_58858_, state, state, 3);
        }
    }

    // ------------------------------------------------------------------
    // Client feedback
    // ------------------------------------------------------------------

    /**
     * Shake magnitude for rendering: a constant jitter that grows as health
     * drops, plus a jolt that fades out after every hit.
     */
    public float getShakeAmplitude(float partialTick) {
        if (f_58857_ == null) {
            return 0f;
        }
        // Runs from 0 to 1; 25 health of 100 gives 0.75.
        float damaged = 1f - Mth.m_14036_(health / getMaxHealth(), 0f, 1f);
        // The default lastHitTick of Long.MIN_VALUE / 2 keeps this subtraction from overflowing,
        // so a door never hit gets a huge gap and no jolt.
        float sinceHit = (f_58857_.m_46467_() - lastHitTick) + partialTick;
        float hit = sinceHit < HIT_SHAKE_TICKS ? 1f - (sinceHit / HIT_SHAKE_TICKS) : 0f;
        // At 50 of 100 health, 5 ticks after a hit: 0.03 * 0.25 + 0.08 * 0.25 = 0.0275. The result
        // never exceeds 0.11.
        return 0.03f * damaged * damaged + 0.08f * hit * hit;
    }

    /** Health value for the on-screen bar; falls back to the true value. */
    public float getDisplayHealth() {
        // Any negative value counts as unset.
        return displayHealth < 0f ? health : displayHealth;
    }

    public void setDisplayHealth(float value) {
        this.displayHealth = value;
    }

    public float getBarAlpha() {
        return barAlpha;
    }

    public void setBarAlpha(float value) {
        this.barAlpha = value;
    }

    // ------------------------------------------------------------------
    // GeckoLib
    // ------------------------------------------------------------------

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Plays the open or close animation matching the current state.
        controllers.add(new AnimationController<>(this, CONTROLLER, 0,
                state -> state.setAndContinue(open ? type.getOpenAnimation() : type.getCloseAnimation())));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // ------------------------------------------------------------------
    // Persistence & networking
    // ------------------------------------------------------------------

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128350_("Health", health);
        tag.m_128379_("Open", open);
        tag.m_128379_("Locked", locked);
        // Both times are stored as absolute values of the same clock they were taken from.
        tag.m_128356_("CooldownEnd", cooldownEnd);
        tag.m_128356_("LastHit", lastHitTick);
        tag.m_128379_("Powered", powered);
        tag.m_128379_("RedstonePending", redstonePending);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Without a Health key, the constructor's full health is kept; the other flags fall back
        // to false or 0.
        if (tag.m_128441_("Health")) {
            this.health = tag.m_128457_("Health");
        }
        this.open = tag.m_128471_("Open");
        this.locked = tag.m_128471_("Locked");
        this.cooldownEnd = tag.m_128454_("CooldownEnd");
        this.powered = tag.m_128471_("Powered");
        this.redstonePending = tag.m_128471_("RedstonePending");
        // Without the key, the sentinel stays, so no jolt plays.
        if (tag.m_128441_("LastHit")) {
            this.lastHitTick = tag.m_128454_("LastHit");
        }
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    // ------------------------------------------------------------------
    // Rendering
    // ------------------------------------------------------------------

    /**
     * The model spans the whole structure; widen the box so it is not
     * frustum-culled when only the controller block is on screen.
     */
    @Override
    public AABB getRenderBoundingBox() {
        return new AABB(f_58858_).m_82377_(3, 0, 3).m_82363_(0, 4.5, 0);
    }
}
