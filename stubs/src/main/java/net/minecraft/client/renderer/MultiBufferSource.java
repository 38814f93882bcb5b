// Stand-in of Minecraft 1.20.1 (stubs/): only what the mod and the host call, not the real class.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);
}
