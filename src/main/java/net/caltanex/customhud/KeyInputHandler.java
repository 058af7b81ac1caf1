/*
 * Owns the key mapping that toggles the HUD. register creates it with key 72 and must run first,
 * because until then TOGGLE_HUD_KEY is null; the other methods here and the editor check for that.
 * updateKey, called from the editor, swaps in a new key and persists it. onKeyInput flips
 * isHudEnabled when that key is pressed while f_91080_ is null, shows the new state to the player
 * and saves the config.
 */
package net.caltanex.customhud;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "customhud", value = Dist.CLIENT)
public class KeyInputHandler {
    public static final String KEY_CATEGORY = "key.categories.customhud";
    public static final String KEY_TOGGLE_HUD = "key.customhud.toggle_hud";
    
    public static KeyMapping TOGGLE_HUD_KEY; // ปุ่มสลับเปิด/ปิด HUD

    public static void register(RegisterKeyMappingsEvent event) {
        // ===================== ตั้งค่าปุ่มไว้ ===================== 
        // ค่าเริ่มต้นคือปุ่ม H
        TOGGLE_HUD_KEY = new KeyMapping(KEY_TOGGLE_HUD, KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, 72, KEY_CATEGORY);
        event.register(TOGGLE_HUD_KEY);
    }

    // =====================  เปลี่ยนปุ่ม Keybind ใหม่ =====================
    public static void updateKey(int keyCode) {
        if (TOGGLE_HUD_KEY != null) {
            InputConstants.Key newKey = InputConstants.Type.KEYSYM.m_84895_(keyCode);
            // The new key is set before the two refresh calls, so both act on the new binding.
            TOGGLE_HUD_KEY.m_90848_(newKey);
            
            // รีเฟรช Keybind บันทึกไฟล์ options.txt 
            KeyMapping.m_90854_();
            Minecraft.m_91087_().f_91066_.m_92169_();
        }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        
        if (mc.f_91074_ != null && mc.f_91080_ == null) {
            // Compares the raw key code with the mapping's current key, so a rebinding takes
            // effect at once; only action value 1 toggles.
            if (event.getAction() == 1 && TOGGLE_HUD_KEY != null && event.getKey() == TOGGLE_HUD_KEY.getKey().m_84873_()) {
                HUDConfig.data.isHudEnabled = !HUDConfig.data.isHudEnabled;
                
                if (HUDConfig.data.isHudEnabled) {
                    mc.f_91074_.m_5661_(Component.m_237113_("§aCustom HUD: ON"), true);
                } else {
                    mc.f_91074_.m_5661_(Component.m_237113_("§cCustom HUD: OFF"), true);
                }
                // Saving writes the whole config, so the on/off state is read back by the next
                // loadConfig.
                HUDConfig.saveConfig();
            }
        }
    }
}
