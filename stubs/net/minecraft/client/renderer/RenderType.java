// Stand-in for Minecraft's RenderType (the host is not served here): a named way of drawing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public class RenderType extends RenderStateShard {
    private static final Map<ResourceLocation, RenderType> CUTOUT_NO_CULL = new HashMap<>();

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                      boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name);
    }

    /** create. */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                       boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        // The composite state is dropped and setup and clear do nothing, whereas Minecraft's
        // create applies the state's shards around each draw.
        return new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> {}, () -> {});
    }

    /** entityCutoutNoCull. */
    public static RenderType m_110458_(ResourceLocation texture) {
        return CUTOUT_NO_CULL.computeIfAbsent(texture, t -> new RenderType("entity_cutout_no_cull " + t,
                null, VertexFormat.Mode.QUADS, 256, true, false, () -> {}, () -> {}));
    }

    /** The builder is the state itself in this stand-in, which only names GPU state. */
    public static final class CompositeState {
        public static CompositeState m_110628_() {
            return new CompositeState();
        }

        /**
         * Each setter ignores its argument, unlike Minecraft's builder, which keeps the shard for
         * the built state.
         */
        public CompositeState m_173292_(RenderStateShard shader) {
            return this;
        }

        public CompositeState m_110685_(RenderStateShard transparency) {
            return this;
        }

        public CompositeState m_110661_(RenderStateShard cull) {
            return this;
        }

        public CompositeState m_110687_(RenderStateShard writeMask) {
            return this;
        }

        public CompositeState m_110663_(RenderStateShard depthTest) {
            return this;
        }

        public CompositeState m_110691_(boolean outline) {
            return this;
        }
    }
}
