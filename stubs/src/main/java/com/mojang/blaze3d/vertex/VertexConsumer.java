// Stand-in (stubs/), not the real Minecraft class.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public interface VertexConsumer {
    VertexConsumer m_5483_(double x, double y, double z);

    void m_5752_();

    /** Transforms the position by the matrix before it is taken. */
    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector4f v = matrix.transform(new Vector4f(x, y, z, 1.0F));
        return m_5483_(v.x, v.y, v.z);
    }

    default VertexConsumer m_85950_(float r, float g, float b, float a) { return this; }
}
