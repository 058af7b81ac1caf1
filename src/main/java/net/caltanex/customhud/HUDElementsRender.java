/*
 * Draws every configured element onto the game HUD after each GUI render pass, unless f_92062_ is
 * set or the HUD is toggled off. It uses the same translate-then-scale as the editor, so positions
 * match what the editor shows.
 */
package net.caltanex.customhud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "customhud", value = Dist.CLIENT)
public class HUDElementsRender {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_) return; // ซ่อนเมื่อเปิด F1
        if (!HUDConfig.data.isHudEnabled) return;

        GuiGraphics guiGraphics = event.getGuiGraphics();
        
        // วาด HUD ทุกชิ้นตามตำแหน่งและขนาด
        for (HUDConfig.HUDElement element : HUDConfig.data.elements) {
            // Each push is paired with the pop below, so one element's offset and scale never
            // carry over to the next.
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(element.x, element.y, 0);
            guiGraphics.m_280168_().m_85841_(element.scale, element.scale, 1.0f);
            
            guiGraphics.m_280056_(mc.f_91062_, element.text, 0, 0, element.color, true);
            guiGraphics.m_280168_().m_85849_();
        }
    }
}
