// Stand-in for the game's animated texture (one 16 by 16 icon the render engine keeps).
package unnamed;

public class TextureFX {

	public int iconIndex;
	/** The icon's pixels, RGBA. */
	public byte[] imageData = new byte[16 * 16 * 4];

	public TextureFX(int iconIndex) {
		this.iconIndex = iconIndex;
	}

	/** Hook: works out the next frame into imageData. */
	public void onTick() {
	}

	/** Hook: binds the sheet the icon belongs to. */
	public void bindImage(bap renderEngine) {
	}
}
