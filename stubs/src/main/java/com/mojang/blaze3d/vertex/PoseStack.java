// Stand-in (stubs/), not the real Minecraft class.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public class PoseStack {
    /**
     * One fixed pose; Minecraft's keeps a pushable stack.
     */
    private final Pose pose = new Pose(new Matrix4f());

    public Pose m_85850_() { return pose; }
    public void m_85837_(double x, double y, double z) { m_85850_().pose.translate((float) x, (float) y, (float) z); }

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) { this.pose = pose; }

        public Matrix4f m_252922_() { return pose; }
    }
}
