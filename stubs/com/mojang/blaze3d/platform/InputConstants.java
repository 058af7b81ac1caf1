// Stand-in for the host's (Minecraft's) InputConstants: key codes and their names.
package com.mojang.blaze3d.platform;

import net.minecraft.network.chat.Component;

public class InputConstants {
    public enum Type {
        KEYSYM;

        public Key m_84895_(int keyCode) {
            return new Key(keyCode);
        }
    }

    public static class Key {
        private final int value;

        Key(int value) {
            this.value = value;
        }

        public int m_84873_() {
            return value;
        }

        /**
         * Others show '#' and code, not Minecraft's names.
         */
        public Component m_84875_() {
            // GLFW's printable keys 33-96 carry their ASCII code, A-Z among them.
            return Component.m_237113_(value >= 33 && value <= 96 ? String.valueOf((char) value) : "#" + value);
        }
    }
}
