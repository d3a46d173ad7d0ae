// Stand-in for the game's GUI screen.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class aue extends atl {

	public Minecraft f;
	/** Screen width and height. */
	public int g, h;
	public atj l;
	/** Buttons (ast). */
	public List i = new ArrayList();

	/** Set-up hook, run each time the screen is shown (the button list is emptied first). */
	public void A_() {
	}

	/** Draw hook: draws the buttons. */
	public void a(int mouseX, int mouseY, float partialTicks) {
		for (Object button : i) {
			((ast) button).a(f, mouseX, mouseY);
		}
	}

	/** Key hook: Escape (key code 1) closes the screen. */
	protected void a(char typedChar, int keyCode) {
		if (keyCode == 1) {
			f.displayGuiScreen(null);
		}
	}

	/** Click hook: a left click on an enabled, visible button runs a(ast). */
	protected void a(int x, int y, int mouseButton) {
		if (mouseButton != 0) {
			return;
		}
		for (Object o : i.toArray()) {
			ast button = (ast) o;
			// No click sound plays here, unlike the game's screen.
			if (button.g && button.h && x >= button.c && y >= button.d && x < button.c + button.a && y < button.d + button.b) {
				a(button);
			}
		}
	}

	/** Button hook. */
	protected void a(ast button) {
	}

	/** Mouse input hook: Mouse reports no input, so there is nothing to hand on. */
	public void d() {
	}

	/** The player's click at x, y for runs (Mouse reports none): drawn with the mouse there, then clicked, as the client. */
	public void click(int x, int y, int mouseButton) {
		boolean remote = f.e.J;
		f.e.J = true;
		try {
			a(x, y, 0.0F);
			a(x, y, mouseButton);
		} finally {
			f.e.J = remote;
		}
	}

	/** The player's key press for runs, as the client. */
	public void type(char typedChar, int keyCode) {
		boolean remote = f.e.J;
		f.e.J = true;
		try {
			a(typedChar, keyCode);
		} finally {
			f.e.J = remote;
		}
	}
}
