/*
 * Keeps the mod's settings in one shared static ConfigData and moves it to and from a
 * pretty-printed JSON file with Gson. loadConfig either reads the file into data or, when no file
 * exists yet, seeds one default element and writes it out. saveConfig writes whatever data holds
 * at that moment. The editor screen and key handler change data in place and then call saveConfig,
 * and the in-game renderer reads it each frame, so all of them work on the same object.
 */
package net.caltanex.customhud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class HUDConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once by getConfigFile and reused afterwards, so the path depends only on f_91069_
     * as it was at the first call.
     */
    private static File configFile;

    public static ConfigData data = new ConfigData();

    private static File getConfigFile() {
        if (configFile == null) {
            configFile = new File(Minecraft.m_91087_().f_91069_, "config/customhud.json");
        }
        return configFile;
    }

    public static void loadConfig() {
        File file = getConfigFile();
        if (!file.exists()) {
            HUDElement defaultElement = new HUDElement();
            defaultElement.id = "server_info";
            defaultElement.text = "Custom HUD Active";
            defaultElement.x = 10;
            defaultElement.y = 10;
            defaultElement.scale = 1.0f;
            defaultElement.color = -1;
            data.elements.add(defaultElement);
            saveConfig();
            return;
        }

        try (Reader reader = new FileReader(file)) {
            data = GSON.fromJson(reader, ConfigData.class);
            // Gson yields null for an empty file, and "elements": null in the file stays null, so
            // both are restored before anything iterates elements.
            if (data == null) data = new ConfigData();
            if (data.elements == null) data.elements = new ArrayList<>();
        } catch (IOException | JsonParseException e) {
            // A malformed file leaves data as it was, so loading goes on with the defaults.
            e.printStackTrace();
        }
    }

    public static void saveConfig() {
        File file = getConfigFile();
        try {
            // Creating the parent folder first lets the very first save succeed when the config
            // folder is missing; failures are only printed, so callers never see an error.
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gson builds this through its implicit no-argument constructor, so keys missing from the file
     * keep the initial values below.
     */
    public static class ConfigData {
        public boolean isHudEnabled = true;
        public int toggleKeyCode = 72; // H
        public List<HUDElement> elements = new ArrayList<>();
    }

    public static class HUDElement {
        public String id = "hud_item";
        public String text = "Sample Text";
        public int x = 10;
        public int y = 10;
        public float scale = 1.0f;
        /**
         * -1 has every bit set, 0xFFFFFFFF.
         */
        public int color = -1;
    }
}
