/*
 * Entry point the host loads for the mod id customhud. Construction registers the editor as the
 * mod's config screen. A client-only subscriber on the mod bus then hands key mapping registration
 * to KeyInputHandler and loads the saved HUD configuration at client setup.
 */
package net.caltanex.customhud;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod("customhud")
public class CustomHUD {
    public CustomHUD() {
        // The Mods list's Config button opens the editor over the screen it was pressed on.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new HUDEditorScreen(parent)));
    }

    @Mod.EventBusSubscriber(modid = "customhud", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Runs once at client setup, so HUDConfig.data holds the file's elements, or the
            // default one it writes, before any key press or frame reads it.
            HUDConfig.loadConfig();
        }

        @SubscribeEvent
        public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
            KeyInputHandler.register(event);
        }
    }
}
