// Stand-in (stubs/), not the real Minecraft class.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}
