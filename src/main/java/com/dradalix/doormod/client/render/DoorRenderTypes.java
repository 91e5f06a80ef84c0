package com.dradalix.doormod.client.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;

/**
 * Render types the door needs that the vanilla set does not provide.
 *
 * <p>Extends {@link RenderType} to reach its protected factory, {@code CompositeState}
 * and state shards.
 */
public final class DoorRenderTypes extends RenderType {

    /**
     * Flat quads with position and colour only, used for the door health bar.
     */
    public static final RenderType HEALTH_BAR = m_173215_(
            "doormod_health_bar",
            DefaultVertexFormat.f_85815_,
            VertexFormat.Mode.QUADS,
            1536,
            false,
            false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172811_))
                    .m_110685_(f_110139_)
                    .m_110661_(f_110110_)
                    .m_110687_(f_110115_)
                    .m_110663_(f_110113_)
                    .m_110691_(false));

    /**
     * A constructor is required because the class extends RenderType. It is private and always
     * throws, so the class only holds static render types.
     */
    private DoorRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode,
                            int bufferSize, boolean affectsCrumbling, boolean sortOnUpload,
                            Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
        // Java requires the super call to come first, so the throw can only follow it.
        throw new IllegalStateException("Holder class, not meant to be instantiated");
    }
}
