/*
 * A screen for placing and editing the text elements in HUDConfig.data, plus rebinding the toggle
 * key. m_7856_ builds the widgets, and creates the editing controls only when isOwnerOrOp holds.
 * selectElement is the one place that changes the selection and shows or hides the controls that
 * act on it. A mouse press picks an element and starts dragging it, the drag handler moves it, and
 * the text box and size buttons change the selected element directly in the shared list. Nothing
 * is written to disk until m_7379_ saves the config and returns to lastScreen.
 */
package net.caltanex.customhud;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class HUDEditorScreen extends Screen {
    private final Screen lastScreen;
    
    // ระบบจัดการสถานะการลาก
    private HUDConfig.HUDElement selectedElement = null;
    /**
     * Distance from the element's top-left corner to the cursor at press time, so dragging moves
     * the element without snapping its corner to the cursor.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;
    /**
     * Set only by a press that hits an element and cleared at the start of every press, so a drag
     * that starts on empty space never moves the selection.
     */
    private boolean isDraggingElement = false;

    // ปุ่ม UI
    private EditBox textInputBox;
    private Button deleteButton;
    private Button sizeUpButton;
    private Button sizeDownButton;
    private Button keybindButton;
    private Button addHudButton;

    // ตัวแปรพิมพ์ปุ่ม
    private boolean isBindingKey = false;

    // ตรวจ op / singleplayer
    private boolean isOwnerOrOp = false;

    public HUDEditorScreen(Screen lastScreen) {
        super(Component.m_237113_("Custom HUD Config"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        Minecraft mc = Minecraft.m_91087_();

        if (mc.f_91074_ != null) {
            // เล่นคนเดียว หรือมีสิทธิ์ op level 2
            isOwnerOrOp = mc.m_91091_() || mc.f_91074_.m_20310_(2);
        }else {
            // When f_91074_ is null, editing is allowed without the check.
            isOwnerOrOp = true;
        }

        // ==========================================
        // ปุ่ม 1: ตั้งค่า Keybind ปิด/เปิด HUD (ใช้ได้เสมอ)
        // ==========================================
        int currentKeyCode = KeyInputHandler.TOGGLE_HUD_KEY != null ? KeyInputHandler.TOGGLE_HUD_KEY.getKey().m_84873_() : 72;
        keybindButton = Button.m_253074_(
                        Component.m_237113_("Keybind: [" + getKeyName(currentKeyCode) + "]"),
                        button -> {
                            this.isBindingKey = true; // เปิดโหมดรอจับการกดคีย์
                            button.m_93666_(Component.m_237113_("Keybind: [ Press Any Key... ]"));
                        })
                .m_252987_(this.f_96543_ - 150, 35, 140, 20).m_253136_();
        this.m_142416_(keybindButton);

        // ==========================================
        // ระบบ Config ตั้งค่า HUD (will appear if Op or Singleplayer)
        // ==========================================
        if (isOwnerOrOp) {
            int startX = 10;
            // ปุ่ม: + Add HUD
            addHudButton = Button.m_253074_(Component.m_237113_("+ Add HUD"), button -> {
                HUDConfig.HUDElement newElement = new HUDConfig.HUDElement();
                // A random UUID keeps the ids of added elements distinct from each other.
                newElement.id = UUID.randomUUID().toString();
                newElement.text = "New HUD Text";
                // Placed near the middle: with f_96543_ at 480 and f_96544_ at 270 the element
                // lands at (200, 135).
                newElement.x = this.f_96543_ / 2 - 40;
                newElement.y = this.f_96544_ / 2;
                newElement.scale = 1.0f;
                newElement.color = -1;
                HUDConfig.data.elements.add(newElement);
                // Selecting it at once shows the text box filled with its text, ready to edit.
                selectElement(newElement);
            }).m_252987_(startX, 10, 80, 20).m_253136_();
            this.m_142416_(addHudButton);

            // ==========================================
            // ช่องพิมพ์
            //text field (max 100 chars),+,-,delete 
            // ==========================================
            textInputBox = new EditBox(this.f_96547_, startX + 85, 10, 120, 20, Component.m_237113_("HUD Text"));
            textInputBox.m_94199_(100);
            // Each change goes straight into the selected element, so the preview updates while
            // typing.
            textInputBox.m_94151_(newText -> {
                if (selectedElement != null) {
                    selectedElement.text = newText;
                }
            });
            // Hidden until something is selected; the three buttons below start hidden the same
            // way through f_93624_.
            textInputBox.m_94194_(false);
            this.m_142416_(textInputBox);

            sizeUpButton = Button.m_253074_(Component.m_237113_("Size +"), button -> {
                if (selectedElement != null) {
                    // No upper limit; each press adds 0.1, so five presses from 1.0 give about
                    // 1.5, since float steps are not exact.
                    selectedElement.scale += 0.1f;
                }
            }).m_252987_(startX + 210, 10, 50, 20).m_253136_();
            sizeUpButton.f_93624_ = false;
            this.m_142416_(sizeUpButton);

            sizeDownButton = Button.m_253074_(Component.m_237113_("Size -"), button -> {
                // Scale is lowered only while it is above 0.2, so this button can never bring it
                // to zero or below.
                if (selectedElement != null && selectedElement.scale > 0.2f) {
                    selectedElement.scale -= 0.1f;
                }
            }).m_252987_(startX + 265, 10, 50, 20).m_253136_();
            sizeDownButton.f_93624_ = false;
            this.m_142416_(sizeDownButton);

            deleteButton = Button.m_253074_(Component.m_237113_("Delete"), button -> {
                if (selectedElement != null) {
                    // Removes by reference from the shared list; clearing the selection then hides
                    // the text box and buttons again.
                    HUDConfig.data.elements.remove(selectedElement);
                    selectElement(null);
                }
            }).m_252987_(startX + 320, 10, 50, 20).m_253136_();
            deleteButton.f_93624_ = false;
            this.m_142416_(deleteButton);
        }
    }

    private void selectElement(HUDConfig.HUDElement element) {
        // Players without editing rights can never hold a selection, so dragging and edits can't
        // reach them.
        if(!isOwnerOrOp) return;
        
        this.selectedElement = element;
        boolean hasSelection = element != null;
        
        // ตรวจสอบ null ก่อนเสมอ เพื่อป้องกัน Crash
        if (textInputBox != null) {
            textInputBox.m_94194_(hasSelection); // แสดง/ซ่อนช่องพิมพ์
            if (hasSelection) {
                // Loads the newly selected element's text so the box never shows the previous
                // element's text.
                textInputBox.m_94144_(element.text);
            }
        }
        if (sizeUpButton != null) sizeUpButton.f_93624_ = hasSelection;
        if (sizeDownButton != null) sizeDownButton.f_93624_ = hasSelection;
        if (deleteButton != null) deleteButton.f_93624_ = hasSelection;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 1. พื้นหลัง
        this.m_280273_(guiGraphics);

        // 2. วาดกรอบและ HUD
        for (HUDConfig.HUDElement element : HUDConfig.data.elements) {
            guiGraphics.m_280168_().m_85836_(); // บันทึก Matrix ปัจจุบัน

            // ย้ายพิกัดการวาดและปรับขนาดตัวอักษร
            guiGraphics.m_280168_().m_252880_(element.x, element.y, 0.0F);
            guiGraphics.m_280168_().m_85841_(element.scale, element.scale, 1.0F);

            // Measured unscaled because the scale is already on the matrix, so the border grows
            // with the element: text 60 wide at scale 2 gives a box (60 + 4) * 2 = 128 pixels wide
            // on screen.
            int width = this.f_96547_.m_92895_(element.text);
            int height = this.f_96547_.f_92712_;

            // วาดกรอบรอบ HUD (เหลืองเมื่อถูกเลือก, ขาวจางเมื่อไม่ถูกเลือก)
            if(isOwnerOrOp){
                int borderColor = (element == selectedElement) ? 0xAAFFFF00 : 0x55FFFFFF;
                // The border reaches 2 units past the text on each side, so it is a little larger
                // than the hit box used by mouse presses.
                guiGraphics.m_280509_(-2, -2, width + 2, height + 2, borderColor);
            }

            // วาดตัวหนังสือ
            guiGraphics.m_280056_(this.f_96547_, element.text, 0, 0, element.color, true);

            guiGraphics.m_280168_().m_85849_(); // คืนค่า Matrix เดิม
        }

        if (!isOwnerOrOp) {
            guiGraphics.m_280137_(this.f_96547_, "คุณอยู่ในโหมดผู้เล่นปกติ (ตั้งค่าได้เฉพาะ Keybind และการเปิด/ปิด)", this.f_96543_ / 2, this.f_96544_ - 30, 0xAAAAAA);
        }

        // Widgets are drawn last, after the elements, so buttons stay on top of any element
        // dragged under them.
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }
    //=========================================== คอนโทรล ================================
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // ระบบจับ กดปุ่ม bund Keybind
        if (this.isBindingKey) {
            // ถ้ากด ESC ให้ยกเลิก
            if (keyCode == 256) {
                isBindingKey = false;
            }else{
                KeyInputHandler.updateKey(keyCode);
                isBindingKey = false;
            }
            //อัปเดตป้าย
            if (keybindButton != null && KeyInputHandler.TOGGLE_HUD_KEY != null) {
                // The label is rebuilt from the mapping in both branches, so after a cancel it
                // shows the unchanged key again.
                keybindButton.m_93666_(Component.m_237113_("Keybind: [" + getKeyName(KeyInputHandler.TOGGLE_HUD_KEY.getKey().m_84873_()) + "]"));
            }
            // Returning true without calling super keeps every key, ESC included, from reaching
            // the screen's own handling while binding.
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only a press that lands on an element starts dragging it.
        this.isDraggingElement = false;
        // ถ้าตอนนี้กำลังรอรับปุ่ม ระบบจะไม่อนุญาตให้ไปกดโดนวัตถุอื่น
        if (isBindingKey){
            // Swallowing the press stops widgets and elements from reacting while waiting for a
            // key.
            return true;
        }
        // Widgets get the press first, so a click on a button or the text box never selects or
        // drags an element lying under it.
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }

        if (isOwnerOrOp && button == 0) {
            boolean clickedOnAny = false;
            // Hit test in list order, first match wins; the box is the text size times scale, cut
            // to int. Example: an element at x 10 with text 60 wide at scale 1.5 covers x 10 to
            // 100.
            for (HUDConfig.HUDElement element : HUDConfig.data.elements) {
                int width = (int)(this.f_96547_.m_92895_(element.text) * element.scale);
                int height = (int)(this.f_96547_.f_92712_ * element.scale);

                if (mouseX >= element.x && mouseX <= element.x + width &&
                        mouseY >= element.y && mouseY <= element.y + height) {
                    selectElement(element);
                    this.dragOffsetX = (int)(mouseX - element.x);
                    this.dragOffsetY = (int)(mouseY - element.y);
                    this.isDraggingElement = true;
                    clickedOnAny = true;
                    break;
                }
            }
            // A miss at y 60 or above keeps the selection, so a click between the toolbar widgets
            // (y 10 to 55) doesn't hide the edit controls.
            if (!clickedOnAny && mouseY > 60) selectElement(null);
            return true;
        }
        // Presses from non-editors and with other buttons are also reported as handled.
        return true;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (isOwnerOrOp && selectedElement != null && isDraggingElement && button == 0) {
            // Example: a press at x 50 on an element at x 40 stores offset 10; dragging to x 120
            // then puts the element at x 110.
            this.selectedElement.x = (int)(mouseX - dragOffsetX);
            this.selectedElement.y = (int)(mouseY - dragOffsetY);
            return true;
        }
        return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    private String getKeyName(int keyCode) {
        // Looks up the KEYSYM key for the code and returns its display text.
        return InputConstants.Type.KEYSYM.m_84895_(keyCode).m_84875_().getString();
    }

    @Override
    public void m_7379_() {
        // Saving before leaving is what keeps the edits made here; this is the only save in this
        // class.
        HUDConfig.saveConfig();
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.lastScreen);
        }
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
