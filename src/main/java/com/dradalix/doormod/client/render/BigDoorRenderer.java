package com.dradalix.doormod.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dradalix.doormod.block.entity.BigDoorBlockEntity;
import com.dradalix.doormod.client.model.BigDoorGeoModel;

import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Draws the door model at its type's scale, jittered by the door's shake, then its health bar.
 */
public class BigDoorRenderer extends GeoBlockRenderer<BigDoorBlockEntity> {

    public BigDoorRenderer() {
        super(new BigDoorGeoModel());
    }

    @Override
    public void m_6922_(BigDoorBlockEntity door, float partialTick, PoseStack pose, MultiBufferSource buffers,
                        int light, int overlay) {
        float scale = door.getDoorType().getModelScale();
        float shake = door.getShakeAmplitude(partialTick);

        pose.m_85836_();
        // Scales about the block's centre, so the model stays on its cell.
        pose.m_85837_(0.5 + (Math.random() - 0.5) * 2 * shake, 0, 0.5 + (Math.random() - 0.5) * 2 * shake);
        pose.m_85841_(scale, scale, scale);
        pose.m_85837_(-0.5, 0, -0.5);
        super.m_6922_(door, partialTick, pose, buffers, light, overlay);
        pose.m_85849_();

        DoorHealthBarRenderer.render(door, pose, buffers);
    }
}
