// Stand-in for Mojang's VertexFormat (the host is not served here).
package com.mojang.blaze3d.vertex;

public record VertexFormat(String name) {
    public enum Mode { QUADS }
}
