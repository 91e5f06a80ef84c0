// Stand-in for Minecraft's RenderStateShard (the host is not served here): a named piece of GPU
// state, which this stand-in only names.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

public class RenderStateShard {
    protected static final RenderStateShard f_110139_ = new RenderStateShard("translucent_transparency");
    protected static final RenderStateShard f_110110_ = new RenderStateShard("no_cull");
    protected static final RenderStateShard f_110115_ = new RenderStateShard("color_write");
    protected static final RenderStateShard f_110113_ = new RenderStateShard("lequal_depth_test");

    protected final String name;

    public RenderStateShard(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(Supplier<String> shader) {
            super(shader.get());
        }
    }
}
