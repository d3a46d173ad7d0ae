/*
 * Screen of the ice generator that draws its own background in place of GuiMachine's, so no speed
 * gauge or progress arrow is drawn. It marks the current and previous product selections, borders
 * the tank and output by side settings, and shows the water tank and water flowing toward the
 * output as progress grows. Clicks on a selection button set the tile's current selection.
 */
package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.factory.tileentity.TileIceGen;

import unnamed.anq;
import unnamed.qw;

public class GuiIceGen extends GuiMachine<TileIceGen> {

	public GuiIceGen(qw inventory, anq tile) {

		super(new ContainerIceGen(inventory, tile), tile, "ice_gen.png");
	}

	@Override
	protected void a(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(texture, 0);
		int i = (g - b) / 2;
		int j = (h - c) / 2;
		b(i, j, 0, 0, b, c);

		// The current marker is drawn first so the previous one, drawn after it, lies on top when
		// both are at the same button.
		drawCurSelection();
		drawPrevSelection();

		ForgeHooksClient.bindTexture(PropsCore.textureGuiCommon, 0);

		if (myTile.hasSide(1)) {
			drawColoredLiquidSlot(i + 152, j + 9, SlotColor.BLUE);
		}
		if (myTile.hasSide(2)) {
			drawColoredSlot(i + 76, j + 45, SlotColor.ORANGE, SlotType.OUTPUT, SlotRender.FULL);
		}
		drawTank(i, j, PropsCore.WATER_ID, 0, myTile.getScaledLiquid(PropsCore.WATER_ID, SCALE_LIQUID));
		// Water flows from the tank toward the output as the process runs.
		int scale = myTile.getScaledProgress(SCALE_PROGRESS);
		if (scale > 0) {
			// The strip is anchored at its right end, 112 + SCALE_PROGRESS, so a larger scale
			// starts it further left and the water grows leftward toward the output.
			drawLiquid(i + 112 + SCALE_PROGRESS - scale, j + 49, PropsCore.WATER_ID, 0, scale, 16);
			ForgeHooksClient.bindTexture(texture, 0);
			b(i + 112 + SCALE_PROGRESS - scale, j + 49, 192 + SCALE_PROGRESS - scale, 112, scale, 16);
		}

		ForgeHooksClient.bindTexture(texture, 0);
		b(i + 152, j + 9, 176, 98, 16, SCALE_LIQUID);
	}

	@Override
	protected void drawTooltips() {

		// Scaling the water to maxLiquid gives the shown amount out of maxLiquid mB.
		drawTankTooltip(myTile.getScaledLiquid(PropsCore.WATER_ID, TileIceGen.maxLiquid), TileIceGen.maxLiquid);
	}

	protected void drawCurSelection() {

		int i = (g - b) / 2;
		int j = (h - c) / 2;

		int y = 32;
		// When previous and current selections agree and the tile is active, the marker comes from
		// texture row 64 instead of 32.
		if (myTile.getPrevSelection() == myTile.getCurSelection() && myTile.isActive) {
			y = 64;
		}
		switch (myTile.getCurSelection()) {
		case 0:
			b(i + 42, j + 11, 192, y, 32, 32);
			break;
		case 1:
			b(i + 72, j + 11, 192, y, 32, 32);
			break;
		case 2:
			b(i + 102, j + 11, 192, y, 32, 32);
			break;
		}
	}

	protected void drawPrevSelection() {

		int i = (g - b) / 2;
		int j = (h - c) / 2;

		switch (myTile.getPrevSelection()) {
		case 0:
			b(i + 42, j + 11, 224, 32, 32, 32);
			break;
		case 1:
			b(i + 72, j + 11, 224, 32, 32, 32);
			break;
		case 2:
			b(i + 102, j + 11, 224, 32, 32, 32);
			break;
		}
	}

	@Override
	protected void a(int x, int y, int button) {

		int dY = y - (h - c) / 2;
		int dX = x - (g - b) / 2;

		// Clicks inside the selection row pick one of the three outputs
		if (48 <= dX && dX < 128 && 18 <= dY && dY < 36) {
			// The three buttons are 18 wide at 49, 79 and 109; a click in the gaps between them is
			// swallowed and not passed on.
			if (49 <= dX && dX < 67) {
				myTile.setCurSelection(0);
			} else if (79 <= dX && dX < 97) {
				myTile.setCurSelection(1);
			} else if (109 <= dX && dX < 127) {
				myTile.setCurSelection(2);
			}
		} else {
			super.a(x, y, button);
		}
	}
}
