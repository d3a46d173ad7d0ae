/*
 * Common proxy that registers the teleporter container with the GUI handler and reserves network
 * packet IDs for conduit and teleporter tiles. Its render, tick and GUI-refresh hooks are empty
 * here and are overridden by the client proxy, which also replaces the GUI registration.
 */
package thermalexpansion.transport;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.network.PacketHandler;
import thermalexpansion.transport.gui.ContainerTeleport;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

public class ProxyTransport {

	/**
	 * Both stay -1 until the client proxy's registerRenderInformation assigns real render IDs.
	 */
	public static int modelConduit = -1;
	public static int modelTeleport = -1;

	public void registerGuiInformation() {

		TileTeleportRoot.setGuiId(GuiHandler.registerServerGuiTile(ContainerTeleport.class));
	}

	/**
	 * Six IDs are drawn in a fixed order, two conduit description IDs and then one per
	 * TeleportPacket value, and the client proxy inherits this method unchanged.
	 */
	public void registerPacketInformation() {

		TileConduitEnergy.setDescPacketId(PacketHandler.getAvailablePacketId());
		TileConduitLiquid.setDescPacketId(PacketHandler.getAvailablePacketId());

		TileTeleportRoot.setPacketId(PropsTransport.TeleportPacket.DESCRIPTION, PacketHandler.getAvailablePacketId());
		TileTeleportRoot.setPacketId(PropsTransport.TeleportPacket.FREQUENCY, PacketHandler.getAvailablePacketId());
		TileTeleportRoot.setPacketId(PropsTransport.TeleportPacket.NAMES, PacketHandler.getAvailablePacketId());
		TileTeleportRoot.setPacketId(PropsTransport.TeleportPacket.TILE_INFO, PacketHandler.getAvailablePacketId());
	}

	public void registerRenderInformation() {

	}

	public void registerTickHandlers() {

	}

	public void updateTeleportGui() {

	}

}
