// Stand-in for the game's map colour (the colour a material shows on maps).
package unnamed;

public class agd {

	public static final agd air = new agd(0x000000);
	public static final agd e = new agd(0xC7C7C7);
	public static final agd o = new agd(0x683F20);
	public static final agd stone = new agd(0x707070);
	public static final agd iron = new agd(0xA7A7A7);
	public static final agd water = new agd(0x4040FF);
	public static final agd lava = new agd(0xFF0000);
	public static final agd sand = new agd(0xF7E9A3);
	public static final agd ice = new agd(0xA0A0FF);
	public static final agd snow = new agd(0xFFFFFF);
	public static final agd plant = new agd(0x007C00);

	public final int colorValue;

	public agd(int colorValue) {
		this.colorValue = colorValue;
	}
}
