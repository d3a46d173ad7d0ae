// Stand-in for the game's client connection: packets sent to the server go to their channel's handler in-process.
package unnamed;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;

public class NetClientHandler {

	/** Sends a packet to the server. */
	public void c(eg packet) {
		if (packet instanceof dj) {
			NetworkRegistry.instance().handleCustomPacket((dj) packet, Minecraft.x().g);
		}
	}
}
