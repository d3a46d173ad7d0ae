// Stand-in for the game's block material.
package unnamed;

public class agb {

	public static final agb air = new agb();
	public static final agb e = new agb().requiresTool();
	public static final agb iron = new agb().requiresTool();
	public static final agb glass = new agb();
	public static final agb wood = new agb();
	public static final agb water = new agb().liquid();
	public static final agb lava = new agb().liquid();
	public static final agb sand = new agb();
	public static final agb plants = new agb();
	public static final agb cloth = new agb();
	public static final agb ice = new agb();
	public static final agb snow = new agb().requiresTool();
	public static final agb cactus = new agb();
	/** The metal material and the glass material under the names some blocks use. */
	public static final agb f = iron;
	public static final agb r = glass;

	private boolean toolNotRequired = true;
	private boolean isLiquid;

	private agb() {
	}

	/** The stand-in draws no maps, so the map colour is not kept. */
	public agb(agd mapColor) {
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
