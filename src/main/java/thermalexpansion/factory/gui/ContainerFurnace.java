package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.factory.crafting.FurnaceManager;

import unnamed.anq;
import unnamed.qw;
import unnamed.sq;
import unnamed.um;

public class ContainerFurnace extends ContainerMachinePower {

	/**
	 * Position 0 is the input and 1 the output. The player's main rows and hotbar follow them.
	 */
	public ContainerFurnace(qw inventory, anq entity) {

		super(entity);
		// Sits at (56, 26), where GuiMachine draws the blue input border and, beneath it, the
		// speed gauge.
		a(new sq(tile, 0, 56, 26));
		a(new SlotOutput(tile, 1, 116, 35));
		addPlayerSlots(inventory);
	}

	@Override
	boolean isInput(um stack) {

		// A player stack that can be smelted is offered only to the input slot.
		return FurnaceManager.getOutput(stack) != null;
	}
}
