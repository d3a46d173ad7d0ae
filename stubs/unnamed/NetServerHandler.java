// Stand-in for the game's server connection to one player: packets reach the channel's handler in-process.
package unnamed;

import cpw.mods.fml.common.network.NetworkRegistry;

public class NetServerHandler {

	public final iq player;

	public NetServerHandler(iq player) {
		this.player = player;
	}

	/** Sends a packet to the player: the one world is handled as the client's while the packet is read. */
	public void b(eg packet) {
		deliver(packet, player, true);
	}

	/** Hands a custom payload to its channel's handler, the one world set to the reading side meanwhile. */
	static void deliver(eg packet, qx player, boolean remote) {
		// Unlike the game, this drops all other packets.
		if (packet instanceof dj) {
			boolean was = player.p.J;
			player.p.J = remote;
			try {
				NetworkRegistry.instance().handleCustomPacket((dj) packet, player);
			} finally {
				player.p.J = was;
			}
		}
	}
}
