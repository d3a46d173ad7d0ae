// Stand-in for the game's biome.
package unnamed;

public class yr {

	public static final yr plains = new yr(1, "Plains");
	/** The Nether's biome. */
	public static final yr j = new yr(8, "Hell");

	public final int id;
	public final String name;

	public yr(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
