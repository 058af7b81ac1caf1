// Stand-in for the host program: Minecraft's client start with Forge's mod loading, then one command a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class Main {
    public final Minecraft minecraft;
    private final List<Class<?>> forgeBus = new ArrayList<>();
    private final List<Class<?>> modBus = new ArrayList<>();
    private double mouseX;
    private double mouseY;

    /** Finds the mods on the class path as Forge does, loads them and posts the start events. */
    public Main(File gameDirectory) throws Exception {
        minecraft = new Minecraft(gameDirectory);
        List<Class<?>> mods = new ArrayList<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL root : Collections.list(loader.getResources(""))) {
            if (!root.getProtocol().equals("file")) continue;
            Path folder = Path.of(root.toURI());
            try (Stream<Path> files = Files.walk(folder)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = folder.relativize(file).toString().replace(File.separatorChar, '.');
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    // Ignores the annotation's modid and dist, so every annotated class on the
                    // class path joins a bus; Forge subscribes a class only for its own mod and
                    // side.
                    if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).add(type);
                    if (type.isAnnotationPresent(Mod.class)) mods.add(type);
                }
            }
        }
        for (Class<?> mod : mods) {
            mod.getConstructor().newInstance();
            System.out.println("loaded " + mod.getAnnotation(Mod.class).value());
        }
        post(modBus, new RegisterKeyMappingsEvent());
        post(modBus, new FMLClientSetupEvent());
        for (KeyMapping mapping : minecraft.f_91066_.keyMappings) System.out.println("key mapping " + mapping);
    }

    private static void post(List<Class<?>> bus, Object event) throws Exception {
        for (Class<?> subscriber : bus) {
            for (Method method : subscriber.getMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(null, event);
                }
            }
        }
    }

    public void command(String line) throws Exception {
        String[] words = line.trim().split(" ");
        Screen screen = minecraft.f_91080_;
        switch (words[0]) {
            case "" -> { }
            case "join" -> {
                minecraft.singleplayer = line.contains("singleplayer");
                minecraft.f_91074_ = new LocalPlayer(line.contains(" op") ? 2 : 0);
            }
            case "leave" -> {
                minecraft.singleplayer = false;
                minecraft.f_91074_ = null;
            }
            case "key" -> {
                int key = Integer.parseInt(words[1]);
                if (screen != null) screen.m_7933_(key, 0, 0);
                post(forgeBus, new InputEvent.Key(key, 1));
            }
            case "release" -> post(forgeBus, new InputEvent.Key(Integer.parseInt(words[1]), 0));
            case "type" -> line.substring(line.indexOf("type") + 5).chars().forEach(c -> screen.charTyped((char) c));
            case "click" -> {
                mouseX = Double.parseDouble(words[1]);
                mouseY = Double.parseDouble(words[2]);
                // Sends only the press and no release, where Minecraft also passes mouseReleased
                // to the screen when the button comes up.
                screen.m_6375_(mouseX, mouseY, 0);
            }
            case "drag" -> {
                double x = Double.parseDouble(words[1]);
                double y = Double.parseDouble(words[2]);
                screen.m_7979_(x, y, 0, x - mouseX, y - mouseY);
                mouseX = x;
                mouseY = y;
            }
            case "f1" -> minecraft.f_91066_.f_92062_ = !minecraft.f_91066_.f_92062_;
            case "config" -> minecraft.m_91152_(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                    .screenFunction().apply(minecraft, screen));
            case "frame" -> {
                GuiGraphics guiGraphics = new GuiGraphics();
                // Posts the HUD event whenever a player exists, even with hideGui set; Minecraft
                // skips its HUD pass while the GUI is hidden and no screen is open.
                if (minecraft.f_91074_ != null) post(forgeBus, new RenderGuiEvent.Post(guiGraphics));
                if (minecraft.f_91080_ != null) minecraft.f_91080_.m_88315_(guiGraphics, (int) mouseX, (int) mouseY, 0);
                guiGraphics.lines.forEach(System.out::println);
            }
            default -> System.out.println("unknown command: " + line);
        }
        if (minecraft.f_91080_ != screen) {
            System.out.println("screen: " + (minecraft.f_91080_ == null ? "none" : minecraft.f_91080_.getClass().getSimpleName()));
        }
    }

    public static void main(String[] args) throws Exception {
        int at = Arrays.asList(args).indexOf("--gameDir");
        Main host = new Main(new File(at < 0 ? "." : args[at + 1]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                host.command(line);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }
}
