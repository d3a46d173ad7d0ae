// Stand-in for the game's biome.
package unnamed;

public class yr {

	public static final yr plains = new yr();
	/** The Nether's biome. */
	public static final yr j = new yr();
}
