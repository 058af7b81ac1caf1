// Stand-in for Forge's key conflict context (host).
package net.minecraftforge.client.settings;

/**
 * Forge also has UNIVERSAL and GUI.
 */
public enum KeyConflictContext {
    IN_GAME
}
