// Stand-in for Minecraft's GameRenderer (the host is not served here).
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera camera = new Camera();

    /** getPositionColorShader: shaders are named, not compiled, here. */
    public static String m_172811_() {
        return "position_color";
    }

    public Camera m_109153_() {
        return camera;
    }
}
