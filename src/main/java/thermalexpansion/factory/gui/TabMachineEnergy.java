/*
 * Energy tab for a powered machine: when collapsed it shows the current power as its tooltip, and
 * when fully open it lists power use, maximum power and stored energy from the tile, each
 * formatted to one decimal place.
 */
package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.Tab;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.tileentity.TileMachinePower;

import unnamed.atl;

public class TabMachineEnergy extends Tab {

	TileMachinePower myTile;
	
	int headerColor = 0xe1c92f;
	int subheaderColor = 0xaaafb8;
	int textColor = 0x0;
	

	public TabMachineEnergy(atl gui, TileMachinePower tile) {
		
		super(gui);
		myTile = tile;
		maxHeight = 92;
		maxWidth = 100;
		overlayColor = 0x0a76d0;
	}

	@Override
	public void draw(int x, int y) {
		
		drawBackground(x, y);
		drawIcon("/thermalexpansion/gfx/gui/icons.png", 1, x + 2, y + 2);
		if (!isFullyOpened()) {
			return;
		}
		tabFontRenderer.a(Utils.localize("gui.energy"), x + 20, y + 6, headerColor);
		tabFontRenderer.a((Utils.localize("gui.powerUsage") + ":"), x + 8, y + 18, subheaderColor);
		// The %.1f format rounds to one decimal and follows the default locale, so 2.46 shows as
		// 2.5 MJ/t.
		tabFontRenderer.b((String.format("%.1f", myTile.getPower()) + " MJ/t"), x + 16, y + 30, textColor);
		tabFontRenderer.a((Utils.localize("gui.maxPower") + ":"), x + 8, y + 42, subheaderColor);
		tabFontRenderer.b((String.format("%.1f", myTile.getMaxPower()) + " MJ/t"), x + 16, y + 54, textColor);
		tabFontRenderer.a((Utils.localize("gui.energyStored") + ":"), x + 8, y + 66, subheaderColor);
		tabFontRenderer.b((String.format("%.1f", myTile.getEnergy()) + " MJ"), x + 16, y + 78, textColor);
	}
	
	@Override
	public String getTooltip() {
		
		if (!isFullyOpened()) {
			// Open tabs return null because the body already shows the value.
			return (String.format("%.1f", myTile.getPower()) + " MJ/t");
		}
		return null;
	}

}
