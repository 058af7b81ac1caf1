// Stand-in for the host's (Minecraft's) renderer: records each draw as a readable line.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        lines.add(String.format("fill %s %s #%08X", at(x1, y1), at(x2, y2), color));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        // Records the colour as given; Minecraft's font draws a colour with near-zero alpha as
        // opaque.
        lines.add(String.format("text %s scale %.1f #%08X%s \"%s\"", at(x, y), pose.last()[2], color, shadow ? " shadow" : "", text));
        return x + font.m_92895_(text);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true);
    }

    private String at(int x, int y) {
        float[] p = pose.last();
        return Math.round(p[0] + x * p[2]) + "," + Math.round(p[1] + y * p[2]);
    }
}
