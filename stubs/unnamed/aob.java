// Stand-in for the game's integer block position (a turtle's position).
package unnamed;

public class aob {

	public int c, d, e;

	public aob(int x, int y, int z) {
		c = x;
		d = y;
		e = z;
	}
}
