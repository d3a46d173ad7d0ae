package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileWaterGen;

import unnamed.anq;
import unnamed.qw;
import unnamed.rv;

public class ContainerWaterGen extends ContainerMachine {

	/**
	 * No tile slots are added. Positions 0-26 hold the player's three main rows and 27-35 the
	 * hotbar.
	 */
	public ContainerWaterGen(qw inventory, anq entity) {

		super(entity);
		// With no tile slots invTile is 0, so shift-clicks only move stacks between the main rows
		// and the hotbar.
		addPlayerSlots(inventory);
	}

	@Override
	void sendGuiNetworkData(rv crafter) {

		((TileWaterGen) tile).sendGuiNetworkData(this, crafter);
	}

	@Override
	public void b(int id, int value) {

		((TileWaterGen) tile).receiveGuiNetworkData(id, value);
	}
}
