// Stand-in for Forge's input events (host), posted on the forge bus for each key event.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {
        private final int key;
        private final int action;

        public Key(int key, int action) {
            this.key = key;
            this.action = action;
        }

        public int getKey() {
            return key;
        }

        /** 1 is press, 0 release, 2 repeat. */
        public int getAction() {
            return action;
        }
    }
}
