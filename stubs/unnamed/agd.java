// Stand-in for the game's map colour (the colour a material shows on maps).
package unnamed;

public class agd {

	public static final agd e = new agd();
	public static final agd o = new agd();
}
