// Stand-in for Mojang's VertexConsumer (the host is not served here): keeps each transformed
// vertex and its colour instead of sending them to a GPU.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import java.util.ArrayList;
import java.util.List;

public class VertexConsumer {
    public final List<Vector3f> positions = new ArrayList<>();
    /** ARGB of each vertex. */
    public final List<Integer> colours = new ArrayList<>();

    public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        positions.add(matrix.transformPosition(new Vector3f(x, y, z)));
        return this;
    }

    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        colours.add(a << 24 | r << 16 | g << 8 | b);
        return this;
    }

    public void m_5752_() {
    }
}
