// Stand-in for the game's GUI drawing base (draws nothing: rendering is not rebuilt).
package unnamed;

public class atl {

	/** Filled rectangle from (x1,y1) to (x2,y2). */
	public void a(int x1, int y1, int x2, int y2, int color) {
	}

	/** Textured rectangle at (x,y) from texture position (u,v). */
	public void b(int x, int y, int u, int v, int width, int height) {
	}

	/** String centred on x. */
	public void a(atj font, String text, int x, int y, int color) {
		font.b(text, x - font.a(text) / 2, y, color);
	}
}
