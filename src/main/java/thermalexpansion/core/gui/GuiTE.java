package thermalexpansion.core.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.client.ForgeHooksClient;

import org.lwjgl.opengl.GL11;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.BlockUtils;

import unnamed.auy;
import unnamed.rp;

/**
 * Base of every screen of this mod: side tabs, tooltips, liquid gauges and coloured slot borders.
 * mouseX and mouseY are kept relative to the GUI origin.
 */
public abstract class GuiTE extends auy {

	/* Sizes in pixels of the gauges */
	public static final int SCALE_LIQUID = 60;
	public static final int SCALE_ENERGY = 40;
	public static final int SCALE_PROGRESS = 24;
	public static final int SCALE_SPEED = 16;

	/**
	 * Colours of the slot borders in PropsCore.textureGuiCommon. Liquid slots (18 by 62) lie in a
	 * row at v 0, standard slots (18 by 18) at v 64, output slots (26 by 26) at v 96 and double
	 * output slots (42 by 26) at v 128, one per colour in this order.
	 */
	public enum SlotColor {
		BLUE, RED, YELLOW, ORANGE, GREEN, PURPLE
	}

	public enum SlotType {
		STANDARD, OUTPUT, DOUBLEOUTPUT
	}

	/**
	 * Which part of the border to draw, so one slot can show two colours.
	 */
	public enum SlotRender {
		TOP, BOTTOM, FULL
	}

	protected List<Tab> tabs = new ArrayList<Tab>();

	protected int mouseX = 0;
	protected int mouseY = 0;

	public GuiTE(rp container) {

		super(container);
	}

	public void addTab(Tab tab) {

		tabs.add(tab);
	}

	@Override
	public void a(int x, int y, float partialTicks) {

		// Stored before super.a draws, so the tab and tooltip code sees this frame's position
		// relative to the origin.
		mouseX = x - (g - b) / 2;
		mouseY = y - (h - c) / 2;

		super.a(x, y, partialTicks);
	}

	/**
	 * Foreground: the tabs, then the tooltip of the tab under the mouse or else the screen's own.
	 */
	@Override
	protected void b(int x, int y) {

		drawTabs();

		// Uses the stored relative position, not the raw x and y.
		Tab tab = getTabAt(mouseX, mouseY);
		if (tab != null) {
			String tooltip = tab.getTooltip();
			if (tooltip != null) {
				drawTooltip(tooltip);
			}
		} else {
			drawTooltips();
		}
	}

	/**
	 * A click on a tab goes to the tab first; if the tab does not use it, the tab opens (closing
	 * the others) or closes.
	 */
	@Override
	protected void a(int x, int y, int mouseButton) {

		// The superclass handles every click first, whether or not it lands on a tab.
		super.a(x, y, mouseButton);

		// Computed from the click itself, since mouseX and mouseY hold the position from the last
		// draw.
		int relX = x - (g - b) / 2;
		int relY = y - (h - c) / 2;
		Tab tab = getTabAt(relX, relY);

		if (tab == null || tab.handleMouseClicked(relX, relY, mouseButton)) {
			return;
		}
		// At most one tab stays open: all the others close before this one toggles.
		for (Tab other : tabs) {
			if (other != tab && other.open) {
				other.toggleOpen();
			}
		}
		tab.toggleOpen();
	}

	/**
	 * Tabs stack down the right edge of the GUI.
	 */
	protected void drawTabs() {

		// Tabs start 4 pixels down. Each one is placed below the previous tab's current height, so
		// an opening tab pushes the rest down.
		int yPos = 4;

		for (Tab tab : tabs) {
			tab.update();
			tab.currentShiftX = b;
			tab.currentShiftY = yPos;
			tab.draw(b, yPos);
			yPos += tab.currentHeight;
		}
		// Resets a colour that tabs may have changed, so later drawing is not tinted.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}

	protected Tab getTabAt(int x, int y) {

		for (Tab tab : tabs) {
			if (tab.intersectsWith(x, y)) {
				return tab;
			}
		}
		return null;
	}

	/**
	 * Called from the foreground while the mouse is not over a tab.
	 */
	protected void drawTooltips() {

	}

	/**
	 * A one-line tooltip beside the mouse.
	 */
	protected void drawTooltip(String text) {

		int x = mouseX + 12;
		int y = mouseY - 12;
		int width = l.a(text);

		// The box adds 3 pixels of padding around 8-pixel text. For example, text 50 wide at x 20
		// spans 17 to 73.
		a(x - 3, y - 3, x + width + 3, y + 8 + 3, 0xf0100010);
		l.a(text, x, y, 0xffffff);
	}

	public int getCenteredOffset(String text) {

		return getCenteredOffset(text, b);
	}

	public int getCenteredOffset(String text, int width) {

		// Negative when the text is wider than width. For example, width 100 and text 60 give 20.
		return (width - l.a(text)) / 2;
	}

	/**
	 * Fills width by height at x, y with the icon of the liquid, tile by tile.
	 */
	public void drawLiquid(int x, int y, int liquidId, int liquidMeta, int width, int height) {

		int texture = BlockUtils.getBlockOrItemTexture(liquidId, liquidMeta);
		// Icons sit on a 16-wide grid of 16-pixel cells. For example, index 35 gives u 48 and v
		// 32.
		int u = texture % 16 * 16;
		int v = texture / 16 * 16;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		ForgeHooksClient.bindTexture(BlockUtils.getBlockOrItemTextureFile(liquidId), 0);

		for (int dx = 0; dx < width; dx += 16) {
			for (int dy = 0; dy < height; dy += 16) {
				// The last column and row are cut to what remains. For example, height 60 draws
				// rows of 16, 16, 16 and 12.
				b(x + dx, y + dy, u, v, Math.min(16, width - dx), Math.min(16, height - dy));
			}
		}
	}

	/**
	 * Border around a 16 by 60 liquid gauge at x, y. PropsCore.textureGuiCommon must be bound.
	 */
	public void drawColoredLiquidSlot(int x, int y, SlotColor color) {

		if (!PropsCore.drawGuiBorders) {
			return;
		}
		// Liquid borders are 18 wide, so u is the ordinal times 18. The border sits one pixel
		// outside x, y.
		b(x - 1, y - 1, color.ordinal() * 18, 0, 18, 62);
	}

	/**
	 * Border around a slot whose inside starts at x, y: 16 by 16 standard, 24 by 24 output, 40 by
	 * 24 double output. PropsCore.textureGuiCommon must be bound.
	 */
	public void drawColoredSlot(int x, int y, SlotColor color, SlotType type, SlotRender render) {

		if (!PropsCore.drawGuiBorders) {
			return;
		}
		int width = 18;
		int height = 18;
		int v = 64;

		if (type == SlotType.OUTPUT) {
			width = 26;
			height = 26;
			v = 96;
		} else if (type == SlotType.DOUBLEOUTPUT) {
			width = 42;
			height = 26;
			v = 128;
		}
		// Borders of one type lie side by side, so u is the ordinal times the width. For example,
		// a GREEN output border is at u 104.
		int u = color.ordinal() * width;

		if (render == SlotRender.TOP) {
			b(x - 1, y - 1, u, v, width, height / 2);
		} else if (render == SlotRender.BOTTOM) {
			// The bottom half starts where the top half ends. For height 26 it starts 13 down and
			// is 13 tall. With an odd height, the extra row goes to the bottom half.
			b(x - 1, y - 1 + height / 2, u, v + height / 2, width, height - height / 2);
		} else {
			b(x - 1, y - 1, u, v, width, height);
		}
	}

}
