// Stand-in for the game's model part (keeps no geometry, draws nothing).
package unnamed;

public class axx {

	/** Rotation point. */
	public float c, d, e;
	/** Rotation angles. */
	public float f, g, h;

	public axx(awt model, int textureU, int textureV) {
	}

	/** Texture size. */
	public void b(int textureWidth, int textureHeight) {
	}

	/** Adds a box. */
	public void a(float x, float y, float z, int width, int height, int depth) {
	}

	/** Sets the rotation point. */
	public void a(float x, float y, float z) {
		c = x;
		d = y;
		e = z;
	}

	/** Draws the part. */
	public void a(float scale) {
	}
}
