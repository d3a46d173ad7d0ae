package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.liquids.LiquidStack;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.tileentity.TileCrucible;

import unnamed.anq;
import unnamed.bm;
import unnamed.qw;

public class GuiCrucible extends GuiTE {

	private static String TEXTURE = PropsFactory.pathGuiFactory + "crucible.png";

	TileCrucible myTile;

	public GuiCrucible(qw inventory, anq tile) {

		super(new ContainerCrucible(inventory, tile));
		myTile = (TileCrucible) tile;

		addTab(new TabMachineEnergy(this, myTile));
		addTab(new TabRedstone(this, myTile));
		addTab(new TabMachineConfig(this, myTile));
	}

	@Override
	protected void a(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		int left = (g - b) / 2;
		int top = (h - c) / 2;
		b(left, top, 0, 0, b, c);

		ForgeHooksClient.bindTexture(PropsCore.textureGuiCommon, 0);

		if (myTile.hasSide(1)) {
			drawColoredSlot(left + 56, top + 26, SlotColor.BLUE, SlotType.STANDARD, SlotRender.FULL);
		}
		if (myTile.hasSide(2)) {
			drawColoredLiquidSlot(left + 152, top + 9, SlotColor.ORANGE);
		}
		// The tank holds whichever liquid the last recipe made, so its id and meta are drawn.
		LiquidStack liquid = myTile.getTankLiquid();
		if (liquid != null) {
			int scaled = myTile.getScaledLiquid(liquid.itemID, SCALE_LIQUID);
			if (scaled > 0) {
				drawLiquid(left + 152, top + 9 + SCALE_LIQUID - scaled, liquid.itemID, liquid.itemMeta, 16, scaled);
			}
		}

		ForgeHooksClient.bindTexture(TEXTURE, 0);
		int scaled = myTile.getScaledSpeed(SCALE_SPEED);
		if (scaled > 0) {
			b(left + 56, top + 44 + 16 - scaled, 176, 16 - scaled, 16, scaled);
		}
		scaled = myTile.getScaledProgress(SCALE_PROGRESS);
		if (scaled > 0) {
			b(left + 79, top + 34, 176, 16, scaled, 16);
		}
		b(left + 152, top + 9, 176, 98, 16, SCALE_LIQUID);
	}

	@Override
	protected void b(int x, int y) {

		l.b(Utils.localize(myTile.b()), getCenteredOffset(Utils.localize(myTile.b())), 6, 0x404040);
		l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);

		super.b(x, y);
	}

	@Override
	protected void drawTooltips() {

		if (mouseX >= 152 && mouseX < 168 && mouseY >= 9 && mouseY < 69) {
			LiquidStack liquid = myTile.getTankLiquid();
			drawTooltip("" + (liquid == null ? 0 : liquid.amount) + " / " + TileCrucible.maxLiquid + " mB");
		}
	}
}
