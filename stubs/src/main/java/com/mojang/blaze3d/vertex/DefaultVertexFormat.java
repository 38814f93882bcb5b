// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat();
}
