// Stand-in for Minecraft's Font (the host is not served here): six pixels a character, and a
// record of the text it drew.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

import java.util.ArrayList;
import java.util.List;

public class Font {
    public final List<String> drawn = new ArrayList<>();

    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    public int m_92895_(String text) {
        // Every character counts six pixels here, unlike Minecraft's Font, which adds up each
        // glyph's own advance width.
        return text.length() * 6;
    }

    public int m_272077_(Component text, float x, float y, int colour, boolean shadow, Matrix4f matrix,
                         MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        return m_271703_(text.getString(), x, y, colour, shadow, matrix, buffers, mode, background, light);
    }

    public int m_271703_(String text, float x, float y, int colour, boolean shadow, Matrix4f matrix,
                         MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        drawn.add(text);
        return (int) x + m_92895_(text);
    }

    public enum DisplayMode { NORMAL }
}
