package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.factory.crafting.PulverizerManager;

import unnamed.anq;
import unnamed.qw;
import unnamed.sq;
import unnamed.um;

public class ContainerPulverizer extends ContainerMachinePower {

	/**
	 * Position 0 is the input, 1 the primary and 2 the secondary output. The player's main rows and
	 * hotbar follow them.
	 */
	public ContainerPulverizer(qw inventory, anq entity) {

		super(entity);
		a(new sq(tile, 0, 56, 26));
		a(new SlotOutput(tile, 1, 116, 35));
		a(new SlotOutput(tile, 2, 144, 35));
		addPlayerSlots(inventory);
	}

	@Override
	boolean isInput(um stack) {

		// A stack with a pulverizer recipe goes only to slot 0. Any other stack moves between the
		// main rows and the hotbar.
		return PulverizerManager.getRecipe(stack) != null;
	}
}
