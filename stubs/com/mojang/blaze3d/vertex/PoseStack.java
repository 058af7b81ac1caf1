// Stand-in for the host's (Minecraft's) PoseStack: a stack of translate and uniform scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new float[] {0, 0, 1});
    }

    public void m_85836_() {
        stack.push(stack.peek().clone());
    }

    public void m_85849_() {
        stack.pop();
    }

    public void m_252880_(float x, float y, float z) {
        float[] pose = stack.peek();
        pose[0] += x * pose[2];
        pose[1] += y * pose[2];
    }

    /**
     * x alone scales; Minecraft scales each axis.
     */
    public void m_85841_(float x, float y, float z) {
        stack.peek()[2] *= x;
    }

    /** The current pose: x and y offset, then scale. */
    public float[] last() {
        return stack.peek();
    }
}
