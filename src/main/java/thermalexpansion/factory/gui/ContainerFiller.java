package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.tileentity.TileFiller;

import unnamed.anq;
import unnamed.qw;
import unnamed.sq;
import unnamed.um;

public class ContainerFiller extends ContainerMachinePower {

	/**
	 * Position 0 is the input and 1 the output. The player's main rows and hotbar follow them.
	 */
	public ContainerFiller(qw inventory, anq entity) {

		super(entity);
		a(new sq(tile, 0, 56, 26));
		a(new SlotOutput(tile, 1, 116, 35));
		addPlayerSlots(inventory);
	}

	/**
	 * With an empty tank getFillRecipe returns null, so only stacks with an extraction recipe are
	 * routed to slot 0.
	 */
	@Override
	boolean isInput(um stack) {

		// A player stack that can be filled or emptied is offered only to the input slot.
		return TransposerManager.getExtractionRecipe(stack) != null || TransposerManager.getFillRecipe(stack, ((TileFiller) tile).getTankLiquid()) != null;
	}
}
