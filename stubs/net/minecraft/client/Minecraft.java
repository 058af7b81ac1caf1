// Stand-in for the host program, Minecraft's client: its state and screen switching, no game.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static Minecraft instance;

    public final File f_91069_;
    public final Options f_91066_;
    public final Font f_91062_ = new Font();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public boolean singleplayer;

    public Minecraft(File gameDirectory) {
        instance = this;
        f_91069_ = gameDirectory;
        f_91066_ = new Options(gameDirectory);
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public boolean m_91091_() {
        return singleplayer;
    }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        // Minecraft swaps null for its title screen outside a world.
        if (screen != null) {
            // The scaled size of a 854x480 window at GUI scale 2.
            screen.init(this, 427, 240);
        }
    }
}
