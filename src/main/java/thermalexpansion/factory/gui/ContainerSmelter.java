package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotOutput;

import unnamed.anq;
import unnamed.qw;
import unnamed.sq;
import unnamed.um;

public class ContainerSmelter extends ContainerMachinePower {

	/**
	 * Positions 0 and 1 are the inputs and 2 the output. The player's main rows and hotbar follow them.
	 */
	public ContainerSmelter(qw inventory, anq entity) {

		super(entity);
		a(new sq(tile, 0, 32, 26));
		a(new sq(tile, 1, 56, 26));
		a(new SlotOutput(tile, 2, 116, 35));
		addPlayerSlots(inventory);
	}

	/**
	 * A player stack goes to the inputs first; what they refuse moves between the main rows and the
	 * hotbar.
	 */
	@Override
	boolean mergeFromPlayer(um stack, int slotIndex) {

		// The range 0 to 2 covers both inputs and leaves the output at position 2 out. isInput
		// stays false, so super never retries slot 0.
		return a(stack, 0, 2, false) || super.mergeFromPlayer(stack, slotIndex);
	}
}
