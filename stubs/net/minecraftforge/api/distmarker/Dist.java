// Stand-in for Forge's side marker (host); this host is a client.
package net.minecraftforge.api.distmarker;

/**
 * Forge also has DEDICATED_SERVER.
 */
public enum Dist {
    CLIENT
}
