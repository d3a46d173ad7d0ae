package thermalexpansion.factory.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.tileentity.TilePulverizer;

import unnamed.anq;
import unnamed.bm;
import unnamed.qw;

public class GuiPulverizer extends GuiTE {

	private static String TEXTURE = PropsFactory.pathGuiFactory + "pulverizer.png";

	TilePulverizer myTile;

	public GuiPulverizer(qw inventory, anq tile) {

		super(new ContainerPulverizer(inventory, tile));
		myTile = (TilePulverizer) tile;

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
			drawColoredSlot(left + 144, top + 35, SlotColor.ORANGE, SlotType.STANDARD, SlotRender.FULL);
		}

		// The speed gauge grows upward under the input and the progress arrow grows rightward.
		ForgeHooksClient.bindTexture(TEXTURE, 0);
		int scaled = myTile.getScaledSpeed(SCALE_SPEED);
		if (scaled > 0) {
			b(left + 56, top + 44 + 16 - scaled, 176, 16 - scaled, 16, scaled);
		}
		scaled = myTile.getScaledProgress(SCALE_PROGRESS);
		if (scaled > 0) {
			b(left + 79, top + 34, 176, 16, scaled, 16);
		}
	}

	@Override
	protected void b(int x, int y) {

		l.b(Utils.localize(myTile.b()), getCenteredOffset(Utils.localize(myTile.b())), 6, 0x404040);
		l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);

		super.b(x, y);
	}
}
