// Stand-in for the game's read access to blocks (the world implements it).
package unnamed;

public interface yf {

	int h(int x, int y, int z);

	anq q(int x, int y, int z);

	default anq getTileEntity(int x, int y, int z) {
		return q(x, y, z);
	}
}
