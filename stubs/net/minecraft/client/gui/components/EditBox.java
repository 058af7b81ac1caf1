// Stand-in for the host's (Minecraft's) text field: typing, Backspace, a length cap and a responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94199_(int maxLength) {
        this.maxLength = maxLength;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void m_94194_(boolean visible) {
        f_93624_ = visible;
    }

    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    @Override
    public boolean keyPressed(int keyCode) {
        // 259 is Backspace.
        if (keyCode != 259) return false;
        // Only Backspace, at the end; Minecraft's field edits at its cursor and handles more keys.
        if (!value.isEmpty()) m_94144_(value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public boolean charTyped(char character) {
        // Appends any character, unchecked; Minecraft's field inserts at the cursor and filters
        // characters.
        if (value.length() < maxLength) m_94144_(value + character);
        return true;
    }

    @Override
    public void render(GuiGraphics guiGraphics, Font font) {
        guiGraphics.m_280056_(font, value, x + 4, y + (height - 8) / 2, 0xE0E0E0, true);
    }
}
