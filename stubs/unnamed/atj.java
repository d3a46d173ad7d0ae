// Stand-in for the game's font renderer (6 px per character; draws nothing).
package unnamed;

public class atj {

	/** Font height in pixels. */
	public int b = 9;

	/** Width of text in pixels. */
	public int a(String text) {
		// Every character counts 6 px here; the game's widths vary by glyph.
		return text.length() * 6;
	}

	/** The longest start of text that fits in width. */
	public String a(String text, int width) {
		return text.substring(0, Math.min(text.length(), Math.max(0, width / 6)));
	}

	public void a(String text, int x, int y, int color) {
	}

	public void b(String text, int x, int y, int color) {
	}
}
