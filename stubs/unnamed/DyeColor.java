// Stand-in for the game's dye colour names, indexed by dye damage.
package unnamed;

public class DyeColor {

	public static final String[] colorNames = { "black", "red", "green", "brown", "blue", "purple", "cyan", "silver",
			"gray", "pink", "lime", "yellow", "lightBlue", "magenta", "orange", "white" };
}
