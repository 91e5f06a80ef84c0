/*
 * Defines the two door variants and the fixed values each carries: health, repair per ingot, blast
 * damage per hit part, model scale, an animation tick count and the open and close animations. The
 * constructor also builds three resource locations from the variant name through DoorMod.id. For
 * STEEL these are geo/steel_door.geo.json, textures/block/steel_door.png and
 * animations/steel_door.animation.json. BigDoorBlock reads getBlastDamagePerPart when one of its
 * cells is exploded.
 */
package com.dradalix.doormod;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animation.RawAnimation;

public enum DoorType {
    /**
     * Arguments follow the constructor order: name, max health, repair per ingot, blast damage per
     * part, model scale, animation ticks. With 240 health and 30 per ingot, a door at zero health
     * needs eight ingots to be full again.
     */
    STEEL(
            "steel_door",
            240.0F,
            30.0F,
            8.0F,
            1.0F,
            42,
            RawAnimation.begin().thenPlayAndHold("open"),
            RawAnimation.begin().thenPlay("close").thenLoop("idle")
    ),
    /**
     * Its animation names are capitalised, unlike STEEL's, and must match the keys in its own
     * animation file; closing holds the last frame instead of moving on to a looping idle.
     */
    REINFORCED(
            "reinforced_steel_door",
            480.0F,
            40.0F,
            5.0F,
            0.8F,
            32,
            RawAnimation.begin().thenPlayAndHold("Open"),
            RawAnimation.begin().thenPlayAndHold("Close")
    );

    private final String name;
    private final float maxHealth;
    private final float repairPerIngot;
    private final float blastDamagePerPart;
    private final float modelScale;
    private final int animationTicks;
    private final RawAnimation openAnimation;
    private final RawAnimation closeAnimation;
    private final ResourceLocation model;
    private final ResourceLocation texture;
    private final ResourceLocation animations;

    DoorType(String name,
                 float maxHealth,
                 float repairPerIngot,
                 float blastDamagePerPart,
                 float modelScale,
                 int animationTicks,
                 RawAnimation openAnimation,
                 RawAnimation closeAnimation) {
        this.name = name;
        this.maxHealth = maxHealth;
        this.repairPerIngot = repairPerIngot;
        this.blastDamagePerPart = blastDamagePerPart;
        this.modelScale = modelScale;
        this.animationTicks = animationTicks;
        this.openAnimation = openAnimation;
        this.closeAnimation = closeAnimation;
        // Computed once per constant, so each getter returns the same object on every call.
        this.model = DoorMod.id("geo/" + name + ".geo.json");
        this.texture = DoorMod.id("textures/block/" + name + ".png");
        this.animations = DoorMod.id("animations/" + name + ".animation.json");
    }

    public String getName() {
        return this.name;
    }

    public float getMaxHealth() {
        return this.maxHealth;
    }

    public float getRepairPerIngot() {
        return this.repairPerIngot;
    }

    public float getBlastDamagePerPart() {
        return this.blastDamagePerPart;
    }

    public float getModelScale() {
        return this.modelScale;
    }

    public int getAnimationTicks() {
        return this.animationTicks;
    }

    public RawAnimation getOpenAnimation() {
        return this.openAnimation;
    }

    public RawAnimation getCloseAnimation() {
        return this.closeAnimation;
    }

    public ResourceLocation getModelResource() {
        return this.model;
    }

    public ResourceLocation getTextureResource() {
        return this.texture;
    }

    public ResourceLocation getAnimationResource() {
        return this.animations;
    }
}
