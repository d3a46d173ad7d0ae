// Stand-in for the game's axis-aligned box.
package unnamed;

public class anw {

	public double a, b, c, d, e, f;

	private anw(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		a = minX;
		b = minY;
		c = minZ;
		d = maxX;
		e = maxY;
		f = maxZ;
	}

	public static anw a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		return new anw(minX, minY, minZ, maxX, maxY, maxZ);
	}

	public boolean intersectsWith(anw o) {
		return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
	}
}
