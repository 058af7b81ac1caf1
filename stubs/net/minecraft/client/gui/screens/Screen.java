// Stand-in for the host's (Minecraft's) screen: widgets, clicks, keys, typing and drawing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft f_96541_;
    protected Font f_96547_;
    protected int f_96543_;
    protected int f_96544_;
    private final List<AbstractWidget> children = new ArrayList<>();
    private AbstractWidget focused;

    public Screen(Component title) {
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        children.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : children) {
            if (widget.f_93624_) widget.render(guiGraphics, f_96547_);
        }
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        // A flat fill, where Minecraft shades a gradient in a world and dirt outside one.
        guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Closes on Escape without asking shouldCloseOnEsc, which Minecraft's screen checks first.
        if (keyCode == 256) {
            m_7379_();
            return true;
        }
        return focused != null && focused.f_93624_ && focused.keyPressed(keyCode);
    }

    public boolean charTyped(char character) {
        return focused != null && focused.f_93624_ && focused.charTyped(character);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : children) {
            if (widget.isMouseOver(mouseX, mouseY)) {
                focused = widget;
                widget.onClick();
                return true;
            }
        }
        return false;
    }

    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // Drags reach no widget here, unlike Minecraft, which passes them to the focused one.
        return false;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public boolean m_7043_() {
        return true;
    }
}
