/*
 * Draws the steam engine screen: a speed gauge from getScaledSpeed, a water gauge from
 * getScaledLiquid with a frame over it, and a tooltip that compares the water figure with
 * maxLiquid. TabEngine and TabRedstone tabs are added in that order.
 */
package thermalexpansion.energy.gui;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiTE;
import thermalexpansion.core.gui.TabRedstone;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.PropsEnergy;
import thermalexpansion.energy.tileentity.TileEngineSteam;

import unnamed.anq;
import unnamed.bm;
import unnamed.qw;

public class GuiEngineSteam extends GuiTE {

	private static String TEXTURE = PropsEnergy.pathGuiEnergy + "engine_steam.png";

	TileEngineSteam myTile;

	public GuiEngineSteam(qw inventory, anq entity) {

		super(new ContainerEngineSteam(inventory, entity));
		myTile = (TileEngineSteam) entity;
		addTab(new TabEngine(this, myTile));
		addTab(new TabRedstone(this, myTile));
	}

	@Override
	protected void a(float partialTicks, int x, int y) {

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(TEXTURE, 0);

		int left = (g - b) / 2;
		int top = (h - c) / 2;
		b(left, top, 0, 0, b, c);

		int scaled;

		// Both the y position and the texture row use 16 - scaled, so the gauge keeps its bottom
		// at top + 51 and grows upward; a scaled value of 16 starts at texture row 0.
		scaled = myTile.getScaledSpeed(SCALE_SPEED);
		if (scaled > 0) {
			b(left + 98, top + 35 + 16 - scaled, 176, 16 - scaled, 16, scaled);
		}

		scaled = myTile.getScaledLiquid(PropsCore.WATER_ID, SCALE_LIQUID);
		if (scaled > 0) {
			drawLiquid(left + 152, top + 9 + SCALE_LIQUID - scaled, PropsCore.WATER_ID, 0, 16, scaled);
			// TEXTURE is bound again after drawLiquid so the next b call reads from it; it is
			// bound once more below for the frame, which is drawn whatever the water level.
			ForgeHooksClient.bindTexture(TEXTURE, 0);
			b(left + 152, top + 9, 200, 0, 16, SCALE_LIQUID);
		}

		ForgeHooksClient.bindTexture(TEXTURE, 0);
		b(left + 152, top + 9, 176, 98, 16, SCALE_LIQUID);
	}

	@Override
	protected void b(int mouseX, int mouseY) {

		l.b(Utils.localize(myTile.b()), getCenteredOffset(Utils.localize(myTile.b())), 6, 0x404040);
		l.b(bm.a("container.inventory"), 8, c - 96 + 2, 0x404040);

		super.b(mouseX, mouseY);
	}

	protected void drawTooltips() {

		if (mouseX >= 152 && mouseX < 168 && mouseY >= 9 && mouseY < 69) {
			// The zone is 16 by 60 pixels at x 152, y 9, and the first number is getScaledLiquid
			// scaled to maxLiquid.
			drawTooltip("" + myTile.getScaledLiquid(PropsCore.WATER_ID, TileEngineSteam.maxLiquid) + " / " + TileEngineSteam.maxLiquid + " mB");
		}
	}
}
