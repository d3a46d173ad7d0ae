// Stand-in for the game's block renderer (draws nothing: rendering is not rebuilt).
package unnamed;

public class RenderBlocks {

	/** Takes the block's bounds for the faces drawn next. */
	public void a(amj block) {
	}

	/** Faces: a -Y, b +Y, c -Z, d +Z, e -X, f +X. */
	public void a(amj block, double x, double y, double z, int texture) {
	}

	public void b(amj block, double x, double y, double z, int texture) {
	}

	public void c(amj block, double x, double y, double z, int texture) {
	}

	public void d(amj block, double x, double y, double z, int texture) {
	}

	public void e(amj block, double x, double y, double z, int texture) {
	}

	public void f(amj block, double x, double y, double z, int texture) {
	}
}
