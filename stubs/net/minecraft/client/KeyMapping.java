// Stand-in for the host's (Minecraft's and Forge's) key mapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    /** Key code to mapping, as key presses look them up. */
    private static final Map<Integer, KeyMapping> MAP = new HashMap<>();

    final String name;
    private final String category;
    private InputConstants.Key key;

    /**
     * The conflict context is dropped here; Forge's KeyMapping keeps it to decide where the key
     * works.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.key = type.m_84895_(keyCode);
    }

    public InputConstants.Key getKey() {
        return key;
    }

    public void m_90848_(InputConstants.Key key) {
        this.key = key;
    }

    public static void m_90854_() {
        MAP.clear();
        for (KeyMapping mapping : Minecraft.m_91087_().f_91066_.keyMappings) {
            MAP.put(mapping.key.m_84873_(), mapping);
        }
    }

    @Override
    public String toString() {
        return name + " (" + category + "): " + key.m_84875_().getString();
    }
}
