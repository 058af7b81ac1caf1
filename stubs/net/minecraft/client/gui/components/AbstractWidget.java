// Stand-in for the host's (Minecraft's) widget: bounds, message and visibility.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public boolean f_93624_ = true;
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    protected Component message;

    AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    /**
     * Checks only visibility; Minecraft's widget must also be active to count the mouse as over
     * it.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return f_93624_ && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onClick() {
    }

    public boolean keyPressed(int keyCode) {
        return false;
    }

    public boolean charTyped(char character) {
        return false;
    }

    public abstract void render(GuiGraphics guiGraphics, Font font);
}
