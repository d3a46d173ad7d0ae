// Stand-in for the game's dropped-item entity.
package unnamed;

public class px extends lq {

	public um a;
	/** Ticks before it can be picked up. */
	public int c;

	public px(xv world, double x, double y, double z, um stack) {
		super(world);
		t = x;
		u = y;
		v = z;
		a = stack;
	}
}
