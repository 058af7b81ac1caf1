// Stand-in for the host's (Minecraft's) options: hideGui and the key mappings, saved to options.txt.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class Options {
    public boolean f_92062_;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final File file;

    Options(File gameDirectory) {
        file = new File(gameDirectory, "options.txt");
    }

    public void m_92169_() {
        try (PrintWriter writer = new PrintWriter(file)) {
            for (KeyMapping mapping : keyMappings) {
                // Only key mappings, as raw codes; Minecraft saves every option and names keys
                // like key.keyboard.j.
                writer.println("key_" + mapping.name + ":" + mapping.getKey().m_84873_());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
