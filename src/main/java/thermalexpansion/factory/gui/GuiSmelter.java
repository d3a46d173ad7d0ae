/*
 * Smelter screen: the speed gauge sits at 44 under both inputs, and sides set to 1 also border the
 * first input at (32, 26).
 */
package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileSmelter;

import unnamed.anq;
import unnamed.qw;

public class GuiSmelter extends GuiMachine<TileSmelter> {

	public GuiSmelter(qw inventory, anq tile) {

		super(new ContainerSmelter(inventory, tile), tile, "smelter.png");
		// The speed gauge grows under the two inputs.
		speedX = 44;
	}

	@Override
	void drawSlots(int left, int top) {

		if (myTile.hasSide(1)) {
			drawColoredSlot(left + 32, top + 26, SlotColor.BLUE, SlotType.STANDARD, SlotRender.FULL);
		}
		super.drawSlots(left, top);
	}
}
