package thermalexpansion.factory.gui;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.factory.tileentity.TileFiller;

import unnamed.anq;
import unnamed.qw;

public class GuiFiller extends GuiMachine<TileFiller> {

	public GuiFiller(qw inventory, anq tile) {

		super(new ContainerFiller(inventory, tile), tile, "filler.png");
	}

	@Override
	void drawSlots(int left, int top) {

		// super draws the output slot border on sides set to 2.
		super.drawSlots(left, top);
		// The tank takes liquid in on sides set to 1 when filling and gives it out on sides set to 3
		// when emptying.
		if (!myTile.reverse && myTile.hasSide(1)) {
			drawColoredLiquidSlot(left + 152, top + 9, SlotColor.BLUE);
		} else if (myTile.reverse && myTile.hasSide(3)) {
			drawColoredLiquidSlot(left + 152, top + 9, SlotColor.ORANGE);
		}
		LiquidStack liquid = myTile.getTankLiquid();
		if (liquid != null) {
			drawTank(left, top, liquid.itemID, liquid.itemMeta, myTile.getScaledLiquid(liquid.itemID, SCALE_LIQUID));
		}
	}

	@Override
	protected void a(float partialTicks, int x, int y) {

		super.a(partialTicks, x, y);
		int left = (g - b) / 2;
		int top = (h - c) / 2;
		// The mode button shows the mode asked for, which the machine takes up once idle.
		b(left + 80, top + 53, myTile.reverseFlag ? 192 : 176, 32, 16, 16);
		b(left + 152, top + 9, 176, 98, 16, SCALE_LIQUID);
	}

	@Override
	protected void drawTooltips() {

		LiquidStack liquid = myTile.getTankLiquid();
		// An empty tank shows as 0.
		drawTankTooltip(liquid == null ? 0 : liquid.amount, TileFiller.MAX_LIQUID);
	}

	@Override
	protected void a(int x, int y, int button) {

		// Offsets from the screen's top-left corner. The button is the 16 by 16 square at (80, 53)
		// that is drawn above.
		int dX = x - (g - b) / 2;
		int dY = y - (h - c) / 2;

		// A click on the mode button switches between filling and emptying.
		if (80 <= dX && dX < 96 && 53 <= dY && dY < 69) {
			// Flips reverseFlag rather than reverse, so clicking again before the machine is idle
			// takes the request back.
			myTile.setMode(!myTile.reverseFlag);
		} else {
			super.a(x, y, button);
		}
	}
}
