// Stand-in for the game's vertex batcher (draws nothing: rendering is not rebuilt).
package unnamed;

public class Tessellator {

	public static Tessellator instance = new Tessellator();

	/** Starts a batch. */
	public void b() {
	}

	/** Sets the normal. */
	public void b(float x, float y, float z) {
	}

	public void addVertexWithUV(double x, double y, double z, double u, double v) {
	}

	/** Draws the batch. */
	public void a() {
	}
}
