/*
 * Drives the mod end to end through the host imitation in Main, sending the commands a player
 * would give and checking what was printed, what HUDConfig.data holds and what the saved files
 * contain. Draws come back as GuiGraphics text lines, so positions, colours and labels are
 * asserted as strings. All tests share target/game, which start() clears of customhud.json and
 * options.txt first.
 */
package net.caltanex.customhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each job of the mod, driven through the stand-in host as a player would. */
class CustomHUDTest {
    private static final File GAME = new File("target/game");
    private static final File CONFIG = new File(GAME, "config/customhud.json");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Main host;

    @BeforeEach
    void start() throws Exception {
        // HUDConfig keeps its file for the whole run, so every test starts as a fresh client in one game directory.
        CONFIG.delete();
        new File(GAME, "options.txt").delete();
        HUDConfig.data = new HUDConfig.ConfigData();
        // Redirected before the host starts, so its start-up lines, such as each key mapping, are
        // already in out for toggleKeyIsRegisteredAndNamed, which reads them without run().
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        host = new Main(GAME);
    }

    private String run(String... commands) throws Exception {
        // Drops earlier output, start-up lines included, so the result holds only what these
        // commands printed.
        out.reset();
        for (String command : commands) host.command(command);
        return out.toString(StandardCharsets.UTF_8);
    }

    private String configFile() throws Exception {
        return Files.readString(CONFIG.toPath());
    }

    @Test
    void startWritesTheDefaultConfigOrLoadsTheFile() throws Exception {
        HUDConfig.HUDElement element = new Gson().fromJson(configFile(), HUDConfig.ConfigData.class).elements.get(0);
        // With no file, start-up writes one default element: server_info at (10,10), scale 1.0,
        // colour -1, which is 0xFFFFFFFF, opaque white.
        assertEquals(List.of("server_info", "Custom HUD Active", 10, 10, 1.0f, -1), List.of(element.id, element.text, element.x, element.y, element.scale, element.color));
        Files.writeString(CONFIG.toPath(), "{\"isHudEnabled\": false, \"elements\": [{\"text\": \"Hi\"}]}");
        host = new Main(GAME);
        assertFalse(HUDConfig.data.isHudEnabled);
        assertEquals("Hi", HUDConfig.data.elements.get(0).text);
        assertEquals(1, HUDConfig.data.elements.size());
        // An empty file, one with no elements list and one cut off mid-array each leave no
        // elements at all, not the default one.
        for (String file : List.of("", "{\"isHudEnabled\": true}", "{\"elements\": [")) {
            Files.writeString(CONFIG.toPath(), file);
            host = new Main(GAME);
            assertTrue(HUDConfig.data.elements.isEmpty());
        }
    }

    @Test
    void toggleKeyIsRegisteredAndNamed() throws Exception {
        assertTrue(out.toString(StandardCharsets.UTF_8).contains("key mapping key.customhud.toggle_hud (key.categories.customhud): H\n"));
        Map<?, ?> lang = new Gson().fromJson(new InputStreamReader(getClass().getResourceAsStream("/assets/customhud/lang/en_us.json")), Map.class);
        assertTrue(lang.keySet().containsAll(List.of(KeyInputHandler.KEY_CATEGORY, KeyInputHandler.KEY_TOGGLE_HUD)));
    }

    @Test
    void keyTogglesTheHudOnlyOnAPressInAWorldWithNoScreen() throws Exception {
        // Nothing prints with no player, for a release (action 0), or for a key other than 72, the
        // default toggle key shown as H.
        assertEquals("", run("key 72", "join server", "release 72", "key 73"));
        assertEquals("[action bar] §cCustom HUD: OFF\n", run("key 72"));
        assertTrue(configFile().contains("\"isHudEnabled\": false"));
        // With the editor open the toggle key is ignored; once Escape (256) closes it, 72 turns
        // the HUD back on.
        assertEquals("screen: HUDEditorScreen\n", run("config", "key 72"));
        assertEquals("screen: none\n[action bar] §aCustom HUD: ON\n", run("key 256", "key 72"));
    }

    @Test
    void hudDrawsEachElementUnlessOffOrHidden() throws Exception {
        HUDConfig.data.elements.get(0).scale = 2;
        HUDConfig.data.elements.get(0).color = 0xFFFF0000;
        // The element's own scale 2 and colour 0xFFFF0000 reach the draw call, with a shadow.
        assertEquals("text 10,10 scale 2.0 #FFFF0000 shadow \"Custom HUD Active\"\n", run("join singleplayer", "frame"));
        // F1 sets hideGui, so the frame draws nothing; the second f1 below shows the HUD again and
        // then the toggle key hides it.
        assertEquals("", run("f1", "frame"));
        assertEquals("[action bar] §cCustom HUD: OFF\n", run("f1", "key 72", "frame"));
    }

    @Test
    void editorOffersFullEditingOnlyWithRights() throws Exception {
        // Full editing is offered with no world, in singleplayer, and on a server with op level 2;
        // #55FFFFFF is an unselected element's border.
        for (String world : List.of("leave", "join singleplayer", "join server op")) {
            String frame = run(world, "config", "frame", "key 256");
            assertTrue(frame.contains("screen: HUDEditorScreen") && frame.contains("\"+ Add HUD\"") && frame.contains("#55FFFFFF"), world);
        }
        // On a server without op rights the same click on the element at (92,14) must select
        // nothing.
        String frame = run("join server", "config", "click 92 14", "frame");
        // The Keybind button and the grey notice line only: no editing, no selection, no borders.
        assertTrue(frame.contains("\"Keybind: [H]\"") && frame.contains("#00AAAAAA"));
        assertFalse(frame.contains("Add HUD") || frame.contains("#55FFFFFF") || frame.contains("#AAFFFF00"));
    }

    @Test
    void keybindButtonRebindsTheToggleKey() throws Exception {
        // While waiting for a key, clicks are swallowed and Escape cancels without closing.
        assertTrue(run("config", "click 300 40", "click 20 15", "key 256", "frame").contains("\"Keybind: [H]\""));
        // The swallowed click at (20,15) lands on + Add HUD, so one element left proves it did
        // nothing.
        assertEquals(1, HUDConfig.data.elements.size());
        assertTrue(run("click 300 40", "key 74", "frame").contains("\"Keybind: [J]\""));
        // The binding is saved to options.txt as the raw key code 74, the key shown as J.
        assertTrue(Files.readString(new File(GAME, "options.txt").toPath()).contains("key_key.customhud.toggle_hud:74"));
        assertEquals("screen: none\n[action bar] §cCustom HUD: OFF\n", run("key 256", "join server", "key 72", "key 74"));
    }

    @Test
    void addHudPlacesASelectedElementNearTheCentre() throws Exception {
        String frame = run("config", "click 20 15", "frame");
        HUDConfig.HUDElement added = HUDConfig.data.elements.get(1);
        // The border runs 2 beyond the 72 by 9 text box on each side: 173+72+2 = 247 and 120+9+2 =
        // 131.
        assertEquals(List.of("New HUD Text", 173, 120), List.of(added.text, added.x, added.y));
        for (String shown : List.of("fill 171,118 247,131 #AAFFFF00", "#00E0E0E0 shadow \"New HUD Text\"", "\"Size +\"", "\"Size -\"", "\"Delete\"")) {
            assertTrue(frame.contains(shown), shown);
        }
    }

    @Test
    void clickSelectsAndDragMovesByTheGrabPoint() throws Exception {
        HUDConfig.HUDElement element = HUDConfig.data.elements.get(0);
        element.scale = 2;
        run("config", "click 92 14", "drag 132 74");
        // The grab point stays under the mouse: clicked 82 right and 4 below the corner (10,10),
        // the drag to (132,74) leaves the corner at (50,70).
        assertEquals(List.of(50, 70), List.of(element.x, element.y));
        assertTrue(run("click 200 50", "drag 240 60", "frame").contains("#AAFFFF00"), "a click in the toolbar band keeps the selection");
        assertEquals(List.of(50, 70), List.of(element.x, element.y), "a drag that starts off the element leaves it in place");
        assertFalse(run("click 300 200", "frame").contains("#AAFFFF00"), "a click on empty space clears it");
        // (200,85) is 150 right of and 15 below the corner (50,70), past the unscaled text size of
        // 102 by 9, so only a box grown by scale 2 takes it.
        assertTrue(run("click 200 85", "frame").contains("#AAFFFF00"), "the hit box grows with the scale");
    }

    @Test
    void textBoxEditsTheSelectedElementUpTo100Characters() throws Exception {
        run("config", "click 92 14", "click 100 15", "key 259", "type !");
        // (100,15) focuses the text box; Backspace (259) drops the final e before ! is typed, and
        // the element's text follows each change.
        assertEquals("Custom HUD Activ!", HUDConfig.data.elements.get(0).text);
        run("type " + "x".repeat(100));
        // The 17 characters already there plus 100 typed stop at exactly 100.
        assertEquals(100, HUDConfig.data.elements.get(0).text.length());
    }

    @Test
    void sizeButtonsStepTheScaleDownToTheFloor() throws Exception {
        HUDConfig.HUDElement element = HUDConfig.data.elements.get(0);
        run("config", "click 92 14", "click 240 15");
        assertEquals(1.1f, element.scale, 0.001f);
        for (int i = 0; i < 20; i++) run("click 300 15");
        // Twenty Size - clicks would take 1.1 down to -0.9, but the scale stops at 0.2; the wider
        // delta allows for float drift.
        assertEquals(0.2f, element.scale, 0.01f);
    }

    @Test
    void deleteRemovesTheSelectedElementAndHidesTheControls() throws Exception {
        String frame = run("config", "click 92 14", "click 350 15", "frame");
        assertTrue(HUDConfig.data.elements.isEmpty());
        assertFalse(frame.contains("Delete") || frame.contains("Size"));
    }

    @Test
    void previewDrawsBordersUnderTheWidgets() throws Exception {
        // Background first, then the element's border and text, then the widgets on top; with
        // nothing selected, the text box and size buttons are absent.
        assertEquals(List.of("screen: HUDEditorScreen", "fill 0,0 427,240 #C0101010", "fill 8,8 114,21 #55FFFFFF",
                "text 10,10 scale 1.0 #FFFFFFFF shadow \"Custom HUD Active\"", "text 311,41 scale 1.0 #00FFFFFF shadow \"Keybind: [H]\"",
                "text 23,16 scale 1.0 #00FFFFFF shadow \"+ Add HUD\""), run("config", "frame").lines().toList());
    }

    @Test
    void escapeSavesAndReturnsToTheParentScreen() throws Exception {
        Screen modsList = new Screen(Component.m_237113_("Mods"));
        host.minecraft.m_91152_(modsList);
        // Dragging 20 to the right moves x from 10 to 30, and Escape must both save that and
        // reopen the screen that was current when the editor opened.
        run("config", "click 92 14", "drag 112 14", "key 256");
        assertSame(modsList, host.minecraft.f_91080_);
        assertTrue(configFile().contains("\"x\": 30"));
    }
}
