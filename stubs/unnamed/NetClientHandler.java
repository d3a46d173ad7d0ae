// Stand-in for the game's client connection: packets sent to the server go to their channel's handler in-process.
package unnamed;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;

public class NetClientHandler {

	/** Sends a packet to the server: the one world is handled as the server's while the packet is read. */
	public void c(eg packet) {
		if (packet instanceof dj) {
			qx player = Minecraft.x().g;
			boolean remote = player.p.J;
			player.p.J = false;
			try {
				NetworkRegistry.instance().handleCustomPacket((dj) packet, player);
			} finally {
				player.p.J = remote;
			}
		}
	}
}
