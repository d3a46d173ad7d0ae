// Stand-in for the game's container screen.
package unnamed;

public abstract class auy extends aue {

	/** Size of the screen's image: 176 wide (sprites start at u = 176), 166 high (player inventory at y 84). */
	public int b = 176, c = 166;
	public rp d;

	public auy(rp container) {
		d = container;
	}

	/** Draws the background layer, the buttons, then the foreground layer. */
	public void a(int mouseX, int mouseY, float partialTicks) {
		a(partialTicks, mouseX, mouseY);
		super.a(mouseX, mouseY, partialTicks);
		b(mouseX, mouseY);
	}

	/** Escape (key code 1) closes the screen and the player's container. */
	protected void a(char typedChar, int keyCode) {
		// Only Escape closes here; the game also closes on the inventory key.
		if (keyCode == 1) {
			f.g.i();
		}
	}

	/** Background layer hook. */
	protected abstract void a(float partialTicks, int mouseX, int mouseY);

	/** Foreground layer hook. */
	protected void b(int mouseX, int mouseY) {
	}
}
