/*
 * Furnace screen: a GuiMachine over a ContainerFurnace, drawn with the furnace texture and default
 * slots.
 */
package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileFurnace;

import unnamed.anq;
import unnamed.qw;

public class GuiFurnace extends GuiMachine<TileFurnace> {

	public GuiFurnace(qw inventory, anq tile) {

		super(new ContainerFurnace(inventory, tile), tile, "furnace.png");
	}
}
