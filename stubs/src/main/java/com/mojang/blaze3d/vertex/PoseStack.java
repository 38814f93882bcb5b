// Stand-in (stubs/), not the real Minecraft class.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new Pose(new Matrix4f())); }

    public Pose m_85850_() { return poses.getLast(); }
    public void m_85836_() { poses.addLast(new Pose(new Matrix4f(m_85850_().pose))); }
    public void m_85849_() { poses.removeLast(); }
    public void m_85837_(double x, double y, double z) { m_85850_().pose.translate((float) x, (float) y, (float) z); }

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) { this.pose = pose; }

        public Matrix4f m_252922_() { return pose; }
    }
}
