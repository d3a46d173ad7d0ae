// Stand-in for the game's item rarity (common, uncommon, rare, epic).
package unnamed;

public enum uw {

	/**
	 * Bare constants, without the game's colour and display name.
	 */
	a, b, c, d;

	public static final uw uncommon = b;
}
