package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotFake;
import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.factory.tileentity.TileRockGen;

import unnamed.anq;
import unnamed.qw;
import unnamed.rv;

/**
 * isInput stays false because there is no input, so player stacks only move between the main rows
 * and the hotbar.
 */
public class ContainerRockGen extends ContainerMachine {

	/**
	 * Position 0 is the output. Positions 1-3 show the three selectable products under the
	 * selection buttons and are never moved. The player's main rows and hotbar follow them.
	 */
	public ContainerRockGen(qw inventory, anq entity) {

		super(entity);
		a(new SlotOutput(tile, 0, 80, 49));
		a(new SlotFake(tile, 1, 50, 19));
		a(new SlotFake(tile, 2, 80, 19));
		a(new SlotFake(tile, 3, 110, 19));
		addPlayerSlots(inventory);
	}

	@Override
	void sendGuiNetworkData(rv crafter) {

		((TileRockGen) tile).sendGuiNetworkData(this, crafter);
	}

	@Override
	public void b(int id, int value) {

		((TileRockGen) tile).receiveGuiNetworkData(id, value);
	}
}
