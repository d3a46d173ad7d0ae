/*
 * Side tab for the teleport screen that, once fully opened, shows a localized configuration header
 * and a tinted 64 by 64 area, and consumes clicks inside that area; while closed it only offers a
 * tooltip.
 */
package thermalexpansion.transport.gui;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.gui.Tab;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

import unnamed.atl;

public class TabTeleportConfig extends Tab
{
	TileTeleportRoot myTile;
    
	int headerColor = 0xE1C92F;
	int subheaderColor = 0xAAAFB8;
	int textColor = 0;

	public TabTeleportConfig(atl gui, TileTeleportRoot tile)
	{
		super(gui);
		myTile = tile;
		this.maxHeight = 92;
		this.maxWidth = 100;
		this.overlayColor = 0x089E4C;
	}

	@Override
	public void draw(int x, int y)
	{
		this.drawBackground(x, y);
		this.drawIcon("/thermalexpansion/gfx/gui/icons.png", 0, x + 2, y + 2);
		if (!this.isFullyOpened())
			return;
		// Header
		this.tabFontRenderer.a(
				Utils.localize("gui.configuration"),
				x + 20, y + 6, this.headerColor);
		
		// Text Details
		this.tabFontRenderer.b("", x, y, 16777215);
	}

	@Override
	protected void drawBackground(int x, int y)
	{
		super.drawBackground(x, y);
		if (this.isFullyOpened())
		{
			// The overlay colour is split into channels and darkened to 60%; for 0x089E4C the
			// green channel is 158 / 255 * 0.6, about 0.37.
			float colorR = (float)(overlayColor >> 16 & 255) / 255.0F * 0.6F;
            float colorG = (float)(overlayColor >> 8 & 255) / 255.0F * 0.6F;
            float colorB = (float)(overlayColor & 255) / 255.0F * 0.6F;
            GL11.glColor4f(colorR, colorG, colorB, 1.0F);
			
			this.myGui.b(x + 16, y + 20, 16, 20, 64, 64);
		}
	}

	@Override
	public String getTooltip()
	{
		if (!this.isFullyOpened())
		{
			return Utils.localize("gui.configuration");
		}
		else
		{
			return null;
		}
	}

	@Override
	public boolean handleMouseClicked(int x, int y, int mouseButton)
	{
		if (this.isFullyOpened())
		{
			// Click coordinates are made relative to the tab's shifted position; the box 16 to 80
			// by 20 to 84 is the area given in drawBackground, 16 + 64 and 20 + 64.
			x -= this.currentShiftX;
			y -= this.currentShiftY;

			if ((x >= 16) && (x <= 80) && (y >= 20) && (y <= 84))
			{
				return true;
			}
		}
		return false;
	}
}
