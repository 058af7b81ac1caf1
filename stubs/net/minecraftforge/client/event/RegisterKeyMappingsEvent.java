// Stand-in for Forge's key mapping registration event (host), posted on the mod bus at start.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public class RegisterKeyMappingsEvent {
    public void register(KeyMapping mapping) {
        Minecraft.m_91087_().f_91066_.keyMappings.add(mapping);
    }
}
