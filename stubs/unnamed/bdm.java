// Stand-in for the game's tile entity special renderer.
package unnamed;

public abstract class bdm {

	/** Render hook. */
	public abstract void a(anq tile, double x, double y, double z, float partialTicks);
}
