// Stand-in for FML's network registry: packet channels and GUI handlers.
package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import unnamed.aue;
import unnamed.dj;
import unnamed.qx;
import unnamed.rp;
import unnamed.xv;

public class NetworkRegistry {

	private static final NetworkRegistry INSTANCE = new NetworkRegistry();

	private final Map<String, List<IPacketHandler>> channels = new HashMap<String, List<IPacketHandler>>();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

	public static NetworkRegistry instance() {

		return INSTANCE;
	}

	public void registerChannel(IPacketHandler handler, String channel) {

		List<IPacketHandler> list = channels.get(channel);
		if (list == null) {
			list = new ArrayList<IPacketHandler>();
			channels.put(channel, list);
		}
		list.add(handler);
	}

	/** Hands a custom payload to every handler of its channel (packet.a); no handler uses the manager. */
	public void handleCustomPacket(dj packet, Player player) {

		List<IPacketHandler> list = channels.get(packet.a);
		if (list == null) {
			return;
		}
		for (IPacketHandler handler : list) {
			handler.onPacketData(null, packet, player);
		}
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler) {

		guiHandlers.put(mod, handler);
	}

	/** Opens the mod's GUI: the server element becomes the player's container, a client screen is made and shown as the client. */
	public void openGui(qx player, Object mod, int id, xv world, int x, int y, int z) {

		IGuiHandler handler = guiHandlers.get(mod);
		if (handler == null) {
			return;
		}
		Object container = handler.getServerGuiElement(id, player, world, x, y, z);
		if (container == null) {
			return;
		}
		player.openContainer = (rp) container;
		boolean remote = world.J;
		world.J = true;
		try {
			Object screen = handler.getClientGuiElement(id, player, world, x, y, z);
			if (screen instanceof aue) {
				Minecraft.x().displayGuiScreen((aue) screen);
			}
		} finally {
			world.J = remote;
		}
	}
}
