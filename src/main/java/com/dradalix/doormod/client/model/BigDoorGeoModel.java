package com.dradalix.doormod.client.model;

import com.dradalix.doormod.block.entity.BigDoorBlockEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

/**
 * Supplies the door's geometry, texture and animation, all picked per
 * block-entity through its door type.
 */
public class BigDoorGeoModel extends GeoModel<BigDoorBlockEntity> {

    /**
     * All three resources come from the door's type, so one model class serves every door type and
     * a new type needs no model class of its own.
     */
    @Override
    public ResourceLocation getModelResource(BigDoorBlockEntity door) {
        return door.getDoorType().getModelResource();
    }

    @Override
    public ResourceLocation getTextureResource(BigDoorBlockEntity door) {
        return door.getDoorType().getTextureResource();
    }

    @Override
    public ResourceLocation getAnimationResource(BigDoorBlockEntity door) {
        return door.getDoorType().getAnimationResource();
    }

    @Override
    public RenderType getRenderType(BigDoorBlockEntity door, ResourceLocation texture) {
        return RenderType.m_110458_(texture);
    }

    @Override
    public void setCustomAnimations(BigDoorBlockEntity door, long instanceId,
                                    AnimationState<BigDoorBlockEntity> animationState) {
        // Runs every frame after the base step, so the hitbox bone stays hidden whatever the
        // animation sets.
        super.setCustomAnimations(door, instanceId, animationState);

        // The hitbox bone is a reference shape, not visible geometry. Keep it out of sight.
        getBone(HITBOX_BONE).ifPresent(bone -> bone.setHidden(true));
    }

    /** Name of the bone that holds the door's hitbox shape. */
    private static final String HITBOX_BONE = "hitbox";
}
