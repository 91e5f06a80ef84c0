// Stand-in for Minecraft's LightTexture (the host is not served here).
package net.minecraft.client.renderer;

public final class LightTexture {
    /** pack. */
    public static int m_109885_(int block, int sky) {
        return block << 4 | sky << 20;
    }

    private LightTexture() {}
}
