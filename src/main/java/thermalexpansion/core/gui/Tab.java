package thermalexpansion.core.gui;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import unnamed.SoundManager;
import unnamed.atj;
import unnamed.atl;

/**
 * A side panel of a GuiTE. Closed it shows only its icon; clicked it grows to maxWidth by
 * maxHeight and draws its contents. Positions handed to draw are relative to the screen's GUI
 * origin, as are the click coordinates.
 */
public abstract class Tab {

	public static String TEXTURE = "/thermalexpansion/gfx/gui/tab.png";

	/* Pixels the tab grows or shrinks per frame */
	static final int STEP = 8;

	protected atl myGui;
	protected atj tabFontRenderer;
	protected SoundManager tabSoundManager;

	protected boolean open;

	protected int minWidth = 22;
	protected int maxWidth = 124;
	/**
	 * Set from minWidth when the field is initialised, before a subclass constructor runs, so a
	 * subclass that changes minWidth must set this too.
	 */
	protected int currentWidth = minWidth;

	protected int minHeight = 22;
	protected int maxHeight = 22;
	protected int currentHeight = minHeight;

	/* Where the tab was last drawn */
	protected int currentShiftX;
	protected int currentShiftY;

	protected int overlayColor = 0xffffff;

	public Tab(atl gui) {

		myGui = gui;
		tabFontRenderer = Minecraft.x().p;
		tabSoundManager = Minecraft.x().A;
	}

	public abstract void draw(int x, int y);

	/**
	 * Moves the size one step toward open or closed.
	 */
	public void update() {

		if (open) {
			// From closed, a tab 124 wide opens in 13 frames: 22 plus 12 steps of 8 is 118, and
			// the 13th step is capped at 124.
			currentWidth = Math.min(currentWidth + STEP, maxWidth);
			currentHeight = Math.min(currentHeight + STEP, maxHeight);
		} else {
			currentWidth = Math.max(currentWidth - STEP, minWidth);
			currentHeight = Math.max(currentHeight - STEP, minHeight);
		}
	}

	/**
	 * The panel, tinted with overlayColor; its right and bottom edges come from the edges of the
	 * texture.
	 */
	protected void drawBackground(int x, int y) {

		// 0xd0230a splits into red 208, green 35 and blue 10, each divided by 255.
		float colorR = (overlayColor >> 16 & 255) / 255.0F;
		float colorG = (overlayColor >> 8 & 255) / 255.0F;
		float colorB = (overlayColor & 255) / 255.0F;
		GL11.glColor4f(colorR, colorG, colorB, 1.0F);

		ForgeHooksClient.bindTexture(TEXTURE, 0);
		// Width and height must be at least 4. The body is 4 short each way, so a 22 by 22 tab
		// draws 18 by 18 plus its edges.
		myGui.b(x, y, 0, 0, currentWidth - 4, currentHeight - 4);
		myGui.b(x + currentWidth - 4, y, 256 - 4, 0, 4, currentHeight - 4);
		myGui.b(x, y + currentHeight - 4, 0, 256 - 4, currentWidth - 4, 4);
		myGui.b(x + currentWidth - 4, y + currentHeight - 4, 256 - 4, 256 - 4, 4, 4);

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	/**
	 * Draws icon number index of a sheet of 16 by 16 icons.
	 */
	public void drawIcon(String texture, int index, int x, int y) {

		ForgeHooksClient.bindTexture(texture, 0);
		// Index 19 is column 3, row 1: u 48, v 16.
		myGui.b(x, y, index % 16 * 16, index / 16 * 16, 16, 16);
	}

	public boolean isFullyOpened() {

		// Open must be true as well, so the contents vanish from the first frame of closing.
		return open && currentWidth >= maxWidth && currentHeight >= maxHeight;
	}

	public void toggleOpen() {

		open = !open;
	}

	public boolean intersectsWith(int x, int y) {

		return x >= currentShiftX && x < currentShiftX + currentWidth && y >= currentShiftY && y < currentShiftY + currentHeight;
	}

	/**
	 * Tooltip while the mouse is over the tab, or null for none.
	 */
	public String getTooltip() {

		return null;
	}

	/**
	 * Returns true when the tab used the click; otherwise a click on the tab opens or closes it.
	 */
	public boolean handleMouseClicked(int x, int y, int mouseButton) {

		return false;
	}

}
