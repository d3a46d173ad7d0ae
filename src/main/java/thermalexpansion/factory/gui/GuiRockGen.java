/*
 * Draws the screen for a rock generator tile and turns clicks into the tile's output choice. The
 * constructor wraps the tile in a ContainerRockGen and adds redstone and machine-config tabs. Each
 * background pass draws selection frames, slot colours that depend on the tile's sides, lava and
 * water tank fills and two mirrored progress bars. Tooltips report the tank amounts in mB, and
 * clicks on one of three buttons set the current selection.
 */
package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.tileentity.TileRockGen;

import unnamed.anq;
import unnamed.bm;
import unnamed.qw;

public class GuiRockGen extends GuiTE {

	private static String TEXTURE = PropsFactory.pathGuiFactory + "rock_gen.png";
	TileRockGen myTile;

	public GuiRockGen(qw inventory, anq tileEntity) {

		super(new ContainerRockGen(inventory, tileEntity));
		// The cast assumes the tile passed in is a TileRockGen; any other type throws
		// ClassCastException.
		myTile = (TileRockGen) tileEntity;

		addTab(new TabRedstone(this, myTile));
		addTab(new TabMachineConfig(this, myTile));
	}

	protected void a(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		int i = (g - b) / 2;
		int j = (h - c) / 2;
		b(i, j, 0, 0, b, c);

		drawCurSelection();
		drawPrevSelection();

		ForgeHooksClient.bindTexture(PropsCore.textureGuiCommon, 0);

		if (myTile.hasSide(1)) {
			drawColoredLiquidSlot(i + 8, j + 9, SlotColor.BLUE);
			drawColoredLiquidSlot(i + 152, j + 9, SlotColor.BLUE);
		}
		if (myTile.hasSide(2)) {
			drawColoredSlot(i + 76, j + 45, SlotColor.ORANGE, SlotType.OUTPUT, SlotRender.FULL);
		}
		int scale = myTile.getScaledLiquid(PropsCore.LAVA_ID, SCALE_LIQUID);
		if (scale > 0) {
			// Offsetting y by SCALE_LIQUID minus scale anchors the fill at the tank bottom, so it
			// rises as the tank fills.
			drawLiquid(i + 8, j + 9 + SCALE_LIQUID - scale, PropsCore.LAVA_ID, 0, 16, scale);
		}
		scale = myTile.getScaledLiquid(PropsCore.WATER_ID, SCALE_LIQUID);
		if (scale > 0) {
			drawLiquid(i + 152, j + 9 + SCALE_LIQUID - scale, PropsCore.WATER_ID, 0, 16, scale);
		}
		scale = myTile.getScaledProgress(SCALE_PROGRESS);
		if (scale > 0) {

			drawLiquid(i + 40, j + 49, PropsCore.LAVA_ID, 0, scale, 16);
			// The water bar mirrors the lava bar and is right-aligned: with scale 6 of a range of
			// 24 it starts 18 pixels in, and its overlay below shifts its texture column by the
			// same 18.
			drawLiquid(i + 112 + SCALE_PROGRESS - scale, j + 49, PropsCore.WATER_ID, 0, scale, 16);
			// The common texture is still bound from earlier, so the screen texture must be
			// rebound before these overlays.
			ForgeHooksClient.bindTexture(TEXTURE, 0);
			b(i + 40, j + 49, 192, 96, scale, 16);
			b(i + 112 + SCALE_PROGRESS - scale, j + 49, 192 + SCALE_PROGRESS - scale, 112, scale, 16);
		}

		// Rebound again because the progress block may be skipped, which would leave the common
		// texture bound.
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		b(i + 8, j + 9, 176, 98, 16, SCALE_LIQUID);
		b(i + 152, j + 9, 176, 98, 16, SCALE_LIQUID);
	}

	protected void b(int x, int y) {

		l.b(Utils.localize(myTile.b()), getCenteredOffset(Utils.localize(myTile.b())), 6, 0x404040);
		l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);

		super.b(x, y);
	}

	protected void drawTooltips() {

		// The hover boxes cover the two tanks drawn at x 8 and x 152.
		if (mouseX >= 8 && mouseX < 24 && mouseY >= 9 && mouseY < 69)
			drawTooltip("" + myTile.getScaledLiquid(PropsCore.LAVA_ID, TileRockGen.maxLiquid) + " / " + TileRockGen.maxLiquid + " mB");
		if (mouseX >= 152 && mouseX < 168 && mouseY >= 9 && mouseY < 69)
			drawTooltip("" + myTile.getScaledLiquid(PropsCore.WATER_ID, TileRockGen.maxLiquid) + " / " + TileRockGen.maxLiquid + " mB");
	}

	protected void drawCurSelection() {

		int i = (g - b) / 2;
		int j = (h - c) / 2;

		int y = 32;
		// Texture row 64 is used only while the tile is active and its current choice equals the
		// previous one; otherwise row 32 is used.
		if (myTile.getPrevSelection() == myTile.getCurSelection() && myTile.isActive) {
			y = 64;
		}
		// A selection outside 0 to 2 draws no frame.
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

		// The previous choice gets its frame from texture column 224, at the same positions spaced
		// 30 pixels apart.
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

	protected void a(int x, int y, int button) {

		int i = (g - b) / 2;
		int j = (h - c) / 2;

		int dY = y - j;
		int dX = x - i;

		// Clicks inside the selection row pick one of the three outputs
		if (48 <= dX && dX < 128 && 18 <= dY && dY < 36) {
			// Each button is 18 pixels wide; clicks inside the outer box that land between buttons
			// change nothing and are not passed to the superclass.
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
