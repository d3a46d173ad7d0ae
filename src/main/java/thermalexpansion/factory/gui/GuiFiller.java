package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.liquids.LiquidStack;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.tileentity.TileFiller;

import unnamed.anq;
import unnamed.bm;
import unnamed.qw;

public class GuiFiller extends GuiTE {

	private static String TEXTURE = PropsFactory.pathGuiFactory + "filler.png";

	TileFiller myTile;

	public GuiFiller(qw inventory, anq tile) {

		super(new ContainerFiller(inventory, tile));
		myTile = (TileFiller) tile;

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
			drawColoredSlot(left + 112, top + 31, SlotColor.ORANGE, SlotType.OUTPUT, SlotRender.FULL);
		}
		// The tank takes liquid in on sides set to 1 when filling and gives it out on sides set to 3
		// when emptying.
		if (!myTile.reverse && myTile.hasSide(1)) {
			drawColoredLiquidSlot(left + 152, top + 9, SlotColor.BLUE);
		} else if (myTile.reverse && myTile.hasSide(3)) {
			drawColoredLiquidSlot(left + 152, top + 9, SlotColor.ORANGE);
		}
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
		// The mode button shows the mode asked for, which the machine takes up once idle.
		b(left + 80, top + 53, myTile.reverseFlag ? 192 : 176, 32, 16, 16);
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
			drawTooltip("" + (liquid == null ? 0 : liquid.amount) + " / " + TileFiller.MAX_LIQUID + " mB");
		}
	}

	@Override
	protected void a(int x, int y, int button) {

		int dX = x - (g - b) / 2;
		int dY = y - (h - c) / 2;

		// A click on the mode button switches between filling and emptying.
		if (80 <= dX && dX < 96 && 53 <= dY && dY < 69) {
			myTile.setMode(!myTile.reverseFlag);
		} else {
			super.a(x, y, button);
		}
	}
}
