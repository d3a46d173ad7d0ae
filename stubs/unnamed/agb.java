// Stand-in for the game's block material.
package unnamed;

public class agb {

	public static final agb air = new agb(agd.air);
	public static final agb e = new agb(agd.stone).requiresTool();
	public static final agb iron = new agb(agd.iron).requiresTool();
	public static final agb glass = new agb(agd.air);
	public static final agb wood = new agb(agd.o);
	public static final agb water = new agb(agd.water).liquid();
	public static final agb lava = new agb(agd.lava).liquid();
	public static final agb sand = new agb(agd.sand);
	public static final agb plants = new agb(agd.plant);
	public static final agb cloth = new agb(agd.e);
	public static final agb ice = new agb(agd.ice);
	public static final agb snow = new agb(agd.snow).requiresTool();
	public static final agb cactus = new agb(agd.plant);
	/** The metal material and the glass material under the names some blocks use. */
	public static final agb f = iron;
	public static final agb r = glass;

	public final agd mapColor;
	private boolean toolNotRequired = true;
	private boolean isLiquid;

	public agb(agd mapColor) {
		this.mapColor = mapColor;
	}

	private agb requiresTool() {
		toolNotRequired = false;
		return this;
	}

	private agb liquid() {
		isLiquid = true;
		return this;
	}

	/** True when a block of this material drops its items without the right tool. */
	public boolean l() {
		return toolNotRequired;
	}

	public boolean isLiquid() {
		return isLiquid;
	}
}
