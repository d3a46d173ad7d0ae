/*
 * Server-side registration for the factory machines. It gives each tile class its GUI id from its
 * container, and gives the description, GUI and mode packet handlers their ids from PacketHandler.
 * Rendering registration does nothing here; ProxyFactoryClient overrides the GUI and render steps.
 */
package thermalexpansion.factory;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.network.PacketHandler;
import thermalexpansion.factory.gui.ContainerCrucible;
import thermalexpansion.factory.gui.ContainerFiller;
import thermalexpansion.factory.gui.ContainerFurnace;
import thermalexpansion.factory.gui.ContainerIceGen;
import thermalexpansion.factory.gui.ContainerPulverizer;
import thermalexpansion.factory.gui.ContainerRockGen;
import thermalexpansion.factory.gui.ContainerSawmill;
import thermalexpansion.factory.gui.ContainerSmelter;
import thermalexpansion.factory.gui.ContainerWaterGen;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileFiller;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileIceGen;
import thermalexpansion.factory.tileentity.TileMachine;
import thermalexpansion.factory.tileentity.TileMachinePower;
import thermalexpansion.factory.tileentity.TilePortableTank;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.factory.tileentity.TileSmelter;
import thermalexpansion.factory.tileentity.TileWaterGen;

public class ProxyFactory {

	/**
	 * Stays -1 unless the client proxy assigns a render id.
	 */
	public static int modelTank = -1;

	public void registerGuiInformation() {

		// Each container class is registered with GuiHandler, and the id that comes back is stored
		// on the matching tile class.
		TileFurnace.setGuiId(GuiHandler.registerServerGuiTile(ContainerFurnace.class));
		TilePulverizer.setGuiId(GuiHandler.registerServerGuiTile(ContainerPulverizer.class));
		TileSawmill.setGuiId(GuiHandler.registerServerGuiTile(ContainerSawmill.class));
		TileSmelter.setGuiId(GuiHandler.registerServerGuiTile(ContainerSmelter.class));
		TileCrucible.setGuiId(GuiHandler.registerServerGuiTile(ContainerCrucible.class));
		TileFiller.setGuiId(GuiHandler.registerServerGuiTile(ContainerFiller.class));
		TileIceGen.setGuiId(GuiHandler.registerServerGuiTile(ContainerIceGen.class));
		TileRockGen.setGuiId(GuiHandler.registerServerGuiTile(ContainerRockGen.class));
		TileWaterGen.setGuiId(GuiHandler.registerServerGuiTile(ContainerWaterGen.class));
	}

	/**
	 * Each call takes the next free id from PacketHandler, so the order of these calls decides
	 * which class gets which id.
	 */
	public void registerPacketInformation() {
	
		// Description Packets
		TileMachine.setDescPacketId(PacketHandler.getAvailablePacketId());
		// GUI Packets
		TileMachinePower.setGuiPacketId(PacketHandler.getAvailablePacketId());
		// Irregular / Secondary Packets
		TileFiller.setModePacketId(PacketHandler.getAvailablePacketId());
		TileIceGen.setModePacketId(PacketHandler.getAvailablePacketId());
		TileRockGen.setModePacketId(PacketHandler.getAvailablePacketId());
		TilePortableTank.setDescPacketId(PacketHandler.getAvailablePacketId());
	}

	/**
	 * Empty on purpose for this side; the client proxy fills it in.
	 */
	public void registerRenderInformation() {

	}
}
