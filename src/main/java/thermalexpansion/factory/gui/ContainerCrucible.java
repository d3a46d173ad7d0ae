package thermalexpansion.factory.gui;

import thermalexpansion.factory.crafting.CrucibleManager;

import unnamed.anq;
import unnamed.qw;
import unnamed.sq;
import unnamed.um;

public class ContainerCrucible extends ContainerMachinePower {

	/**
	 * Position 0 is the input; the liquid output has no slot. The player's main rows and hotbar
	 * follow it.
	 */
	public ContainerCrucible(qw inventory, anq entity) {

		super(entity);
		a(new sq(tile, 0, 56, 26));
		// The player's slots must be added last, because ContainerMachine takes the final 36
		// positions to be the player's.
		addPlayerSlots(inventory);
	}

	@Override
	boolean isInput(um stack) {

		// A player stack that melts is offered only to the input slot.
		return CrucibleManager.getRecipe(stack) != null;
	}
}
