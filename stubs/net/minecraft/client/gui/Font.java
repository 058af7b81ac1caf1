// Stand-in for the host's (Minecraft's) font: every character 6 wide, lines 9 high.
package net.minecraft.client.gui;

public class Font {
    public final int f_92712_ = 9;

    public int m_92895_(String text) {
        return 6 * text.length();
    }
}
