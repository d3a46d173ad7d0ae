// Stand-in for the game's text field.
package unnamed;

public class atg {

	private final int width;
	private String text = "";
	private int maxLength = 32;
	private int cursor;
	private boolean focused;

	public atg(atj font, int x, int y, int width, int height) {
		this.width = width;
	}

	/** Cursor blink tick: nothing is drawn. */
	public void a() {
	}

	/** Draws the box: nothing is drawn. */
	public void f() {
	}

	public void a(String s) {
		text = s.length() > maxLength ? s.substring(0, maxLength) : s;
		cursor = text.length();
	}

	public String b() {
		return text;
	}

	public void b(boolean focus) {
		focused = focus;
	}

	public boolean l() {
		return focused;
	}

	public int o() {
		return width;
	}

	public void f(int max) {
		maxLength = max;
		a(text);
	}

	/** Key typed; true when the field used it. */
	public boolean a(char c, int keyCode) {
		if (!focused) {
			return false;
		}
		switch (keyCode) {
		case 14: // Backspace
			if (cursor > 0) {
				text = text.substring(0, cursor - 1) + text.substring(cursor);
				cursor--;
			}
			return true;
		case 211: // Delete
			if (cursor < text.length()) {
				text = text.substring(0, cursor) + text.substring(cursor + 1);
			}
			return true;
		case 199: // Home
			cursor = 0;
			return true;
		case 207: // End
			cursor = text.length();
			return true;
		case 203: // Left
			cursor = Math.max(0, cursor - 1);
			return true;
		case 205: // Right
			cursor = Math.min(text.length(), cursor + 1);
			return true;
		}
		// Any character from 32 up except 127 goes in; the game keeps only its allowed characters
		// and handles Ctrl shortcuts.
		if (c < 32 || c == 127 || text.length() >= maxLength) {
			return false;
		}
		text = text.substring(0, cursor) + c + text.substring(cursor);
		cursor++;
		return true;
	}
}
