// Stand-in for the game's wool block.
package unnamed;

public class BlockCloth extends amj {

	public BlockCloth(int id) {
		super(id, agb.cloth);
	}

	/** Wool metadata to dye damage (and back): metadata 0 (white) is dye 15. */
	public static int getColorFromDamage(int damage) {
		return ~damage & 15;
	}

	/** One icon per colour, following the block's first icon. */
	public int a(int side, int meta) {
		// The game places wool icons differently.
		return cl + (meta & 15);
	}
}
