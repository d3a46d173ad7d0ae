/*
 * Side tab for an engine screen that, once fully open, lists power output, stored energy and heat
 * from a TileEngine, each to one decimal place. While it is not fully open, it offers the power
 * figure as its tooltip instead.
 */
package thermalexpansion.energy.gui;

import thermalexpansion.core.gui.Tab;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEngine;

import unnamed.atl;

public class TabEngine extends Tab {

	TileEngine myTile;

	int headerColor = 0xe1c92f;
	int subheaderColor = 0xaaafb8;
	int textColour = 0x000000;

	public TabEngine(atl gui, TileEngine tile) {

		super(gui);
		myTile = tile;
		maxHeight = 92;
		maxWidth = 100;
		overlayColor = 0xd0650b;
	}

	@Override
	public void draw(int x, int y) {

		drawBackground(x, y);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", 1, x + 2, y + 2);

		// Until the tab is fully open, only the background and icon are drawn.
		if (!isFullyOpened()) {
			return;
		}

		// The lines step 12 pixels from y + 6 to y + 78, inside maxHeight 92, and %.1f turns 12.34
		// into 12.3.
		tabFontRenderer.a(Utils.localize("gui.energy"), x + 22, y + 6, headerColor);
		tabFontRenderer.a(Utils.localize("gui.powerOutput") + ":", x + 8, y + 18, subheaderColor);
		tabFontRenderer.b(String.format("%.1f", myTile.getPower()) + " MJ/t", x + 16, y + 30, textColour);
		tabFontRenderer.a(Utils.localize("gui.energyStored") + ":", x + 8, y + 42, subheaderColor);
		tabFontRenderer.b(String.format("%.1f", myTile.getEnergy()) + " MJ", x + 16, y + 54, textColour);
		tabFontRenderer.a(Utils.localize("gui.heat") + ":", x + 8, y + 66, subheaderColor);
		tabFontRenderer.b(String.format("%.1f", myTile.getHeat()) + " \u00b0C", x + 16, y + 78, textColour);
	}

	@Override
	public String getTooltip() {

		// Once the tab is open the tooltip is null, since the panel already shows the power.
		if (!isFullyOpened()) {
			return String.format("%.1f", myTile.getPower()) + " MJ/t";
		}
		return null;
	}
}
