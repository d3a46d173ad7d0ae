package thermalexpansion.core.gui;

import org.lwjgl.opengl.GL11;

import thermalexpansion.api.core.IRedstoneControl;
import thermalexpansion.core.utils.Utils;

import unnamed.atl;

/**
 * Sets how the tile answers redstone: ignore it, or run only on a low or only on a high signal.
 * The tile sends each change made here to the server.
 */
public class TabRedstone extends Tab {

	public static String ICONS = "/thermalexpansion/gfx/gui/icons.png";

	/* Icons 2, 3 and 4 of the sheet: ignored, low, high */
	static final int ICON_IGNORED = 2;
	static final int ICON_LOW = 3;
	static final int ICON_HIGH = 4;

	IRedstoneControl myTile;

	int headerColor = 0xe1c92f;
	int textColor = 0x000000;

	public TabRedstone(atl gui, IRedstoneControl tile) {

		super(gui);
		myTile = tile;
		// Only the open size changes; closed, the tab stays 22 by 22.
		maxHeight = 92;
		maxWidth = 112;
		overlayColor = 0xd0230a;
	}

	int getModeIcon() {

		if (myTile.getRedstoneDisable()) {
			return ICON_IGNORED;
		}
		return myTile.getRedstoneState() ? ICON_HIGH : ICON_LOW;
	}

	String getModeName() {

		if (myTile.getRedstoneDisable()) {
			return Utils.localize("gui.redstone.ignored");
		}
		return Utils.localize(myTile.getRedstoneState() ? "gui.redstone.high" : "gui.redstone.low");
	}

	@Override
	public void draw(int x, int y) {

		drawBackground(x, y);
		drawIcon(ICONS, getModeIcon(), x + 2, y + 2);

		if (!isFullyOpened()) {
			return;
		}
		tabFontRenderer.a(Utils.localize("gui.redstoneControl"), x + 22, y + 6, headerColor);

		// Two buttons: ignore redstone on or off, and the signal that runs the tile. Settings not
		// in use are drawn darker.
		float shade = myTile.getRedstoneDisable() ? 1.0F : 0.5F;
		GL11.glColor4f(shade, shade, shade, 1.0F);
		drawIcon(ICONS, ICON_IGNORED, x + 28, y + 20);

		// The shading is reversed here: the signal button is bright only while redstone is heeded.
		shade = myTile.getRedstoneDisable() ? 0.5F : 1.0F;
		GL11.glColor4f(shade, shade, shade, 1.0F);
		drawIcon(ICONS, myTile.getRedstoneState() ? ICON_HIGH : ICON_LOW, x + 48, y + 20);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		tabFontRenderer.b(getModeName(), x + 8, y + 42, textColor);
	}

	@Override
	public String getTooltip() {

		// Closed, the tooltip names the mode; fully open, the tab shows the mode itself.
		if (!isFullyOpened()) {
			return getModeName();
		}
		return null;
	}

	@Override
	public boolean handleMouseClicked(int x, int y, int mouseButton) {

		// The buttons are drawn only when fully open, so clicks before then toggle the tab.
		if (!isFullyOpened()) {
			return false;
		}
		// Relative to the tab, to match the offsets in draw: 16 pixel icons at x 28 and 48, y 20.
		x -= currentShiftX;
		y -= currentShiftY;

		if (y < 20 || y >= 36) {
			return false;
		}
		if (x >= 28 && x < 44) {
			myTile.toggleRedstoneDisable();
		} else if (x >= 48 && x < 64) {
			myTile.toggleRedstoneState();
		} else {
			return false;
		}
		tabSoundManager.a("random.click", 1.0F, 0.8F);
		return true;
	}

}
