package thermalexpansion.factory.gui;

import net.minecraftforge.liquids.LiquidContainerRegistry;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.gui.SlotFake;

import unnamed.anq;
import unnamed.qw;
import unnamed.sq;
import unnamed.um;

public class ContainerIceGen extends ContainerMachinePower {

	/**
	 * Position 0 is the output, which also takes water containers. Positions 1-3 show the tile's
	 * slots 2-4, the three selectable products under the selection buttons, and are never moved.
	 * The player's main rows and hotbar follow them.
	 */
	public ContainerIceGen(qw inventory, anq entity) {

		super(entity);
		// This is a plain slot rather than a SlotOutput so that water containers can be put in it.
		// isInput sends them here.
		a(new sq(tile, 0, 80, 49));
		a(new SlotFake(tile, 2, 50, 19));
		a(new SlotFake(tile, 3, 80, 19));
		a(new SlotFake(tile, 4, 110, 19));
		addPlayerSlots(inventory);
	}

	@Override
	boolean isInput(um stack) {

		// A player stack that holds water is offered only to slot 0.
		return LiquidContainerRegistry.containsLiquid(stack, LiquidRegistry.WATER);
	}
}
