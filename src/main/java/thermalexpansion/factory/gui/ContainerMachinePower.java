package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileMachinePower;

import unnamed.anq;
import unnamed.rv;

/**
 * Container of a powered machine, which sends its progress and energy to the watching players.
 */
public abstract class ContainerMachinePower extends ContainerMachine {

	ContainerMachinePower(anq entity) {

		super(entity);
	}

	@Override
	void sendGuiNetworkData(rv crafter) {

		((TileMachinePower) tile).sendGuiNetworkData(this, crafter);
	}

	/**
	 * The counterpart of sendGuiNetworkData: each id and value is handed to the tile's
	 * receiveGuiNetworkData.
	 */
	@Override
	public void b(int id, int value) {

		((TileMachinePower) tile).receiveGuiNetworkData(id, value);
	}
}
