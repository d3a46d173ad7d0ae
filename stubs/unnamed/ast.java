// Stand-in for the game's GUI button.
package unnamed;

import net.minecraft.client.Minecraft;

public class ast extends atl {

	/** Width, height, x, y. */
	public int a, b, c, d;
	public String e;
	/** Button id. */
	public int f;
	/** Enabled, visible, hovered. */
	public boolean g = true, h = true, i;

	public ast(int id, int x, int y, int width, int height, String text) {
		f = id;
		c = x;
		d = y;
		a = width;
		b = height;
		e = text;
	}

	/** Texture row of the button: 0 disabled, 1 normal, 2 hovered. */
	public int a(boolean hovered) {
		return !g ? 0 : hovered ? 2 : 1;
	}

	/** Draw hook. */
	public void a(Minecraft mc, int mouseX, int mouseY) {
		if (h) {
			// Only the hover flag is set here; the game also draws the button.
			i = mouseX >= c && mouseY >= d && mouseX < c + a && mouseY < d + b;
		}
	}

	/** Drag hook. */
	protected void b(Minecraft mc, int mouseX, int mouseY) {
	}
}
