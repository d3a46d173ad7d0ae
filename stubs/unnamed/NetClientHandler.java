// Stand-in for the game's client connection: packets sent to the server go to their channel's handler in-process.
package unnamed;

import net.minecraft.client.Minecraft;

public class NetClientHandler {

	/** Sends a packet to the server: the one world is handled as the server's while the packet is read. */
	public void c(eg packet) {
		NetServerHandler.deliver(packet, Minecraft.x().g, false);
	}
}
