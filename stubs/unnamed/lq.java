// Stand-in for the game's entity.
package unnamed;

public class lq {

	public xv p;
	/** Position. */
	public double t, u, v;
	/** Motion. */
	public double w, x, y;
	public float rotationYaw, rotationPitch;

	public lq(xv world) {
		p = world;
	}
}
