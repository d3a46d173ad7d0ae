package thermalexpansion.factory.gui;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.factory.tileentity.TileCrucible;

import unnamed.anq;
import unnamed.qw;

public class GuiCrucible extends GuiMachine<TileCrucible> {

	public GuiCrucible(qw inventory, anq tile) {

		super(new ContainerCrucible(inventory, tile), tile, "crucible.png");
	}

	/**
	 * The liquid output has no slot, only the tank.
	 */
	@Override
	void drawSlots(int left, int top) {

		// The tank's border is orange on sides set to 2, because liquid leaves from there.
		if (myTile.hasSide(2)) {
			drawColoredLiquidSlot(left + 152, top + 9, SlotColor.ORANGE);
		}
		// The tank holds whichever liquid the last recipe made, so its id and meta are drawn.
		LiquidStack liquid = myTile.getTankLiquid();
		if (liquid != null) {
			drawTank(left, top, liquid.itemID, liquid.itemMeta, myTile.getScaledLiquid(liquid.itemID, SCALE_LIQUID));
		}
	}

	@Override
	protected void a(float partialTicks, int x, int y) {

		super.a(partialTicks, x, y);
		// Drawn after super.a, so it lies over the liquid that drawSlots drew.
		b((g - b) / 2 + 152, (h - c) / 2 + 9, 176, 98, 16, SCALE_LIQUID);
	}

	@Override
	protected void drawTooltips() {

		LiquidStack liquid = myTile.getTankLiquid();
		// An empty tank shows as 0.
		drawTankTooltip(liquid == null ? 0 : liquid.amount, TileCrucible.maxLiquid);
	}
}
