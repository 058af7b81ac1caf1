// Stand-in for Forge's client setup event (host), posted on the mod bus at start.
package net.minecraftforge.fml.event.lifecycle;

/**
 * Lacks Forge's enqueueWork.
 */
public class FMLClientSetupEvent {
}
