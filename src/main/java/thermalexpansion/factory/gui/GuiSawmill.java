/*
 * Sawmill screen: besides the default output border, sides set to 2 also border the secondary
 * output at (144, 35).
 */
package thermalexpansion.factory.gui;

import thermalexpansion.factory.tileentity.TileSawmill;

import unnamed.anq;
import unnamed.qw;

public class GuiSawmill extends GuiMachine<TileSawmill> {

	public GuiSawmill(qw inventory, anq tile) {

		super(new ContainerSawmill(inventory, tile), tile, "sawmill.png");
	}

	@Override
	void drawSlots(int left, int top) {

		super.drawSlots(left, top);
		if (myTile.hasSide(2)) {
			drawColoredSlot(left + 144, top + 35, SlotColor.ORANGE, SlotType.STANDARD, SlotRender.FULL);
		}
	}
}
