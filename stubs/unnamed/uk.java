// Stand-in for the game's item, with the game's own items.
package unnamed;

import java.util.List;

public class uk {

	public static uk[] itemsList = new uk[32000];

	// The game's items (constructor id = item id - 256).
	public static final uk h = new uk(2).b("hatchetIron").d(1);
	public static final uk m = new uk(7).b("coal").a(true);
	public static final uk coal = m;
	public static final uk n = new uk(8).b("diamond");
	public static final uk o = new uk(9).b("ingotIron");
	public static final uk p = new uk(10).b("ingotGold");
	public static final uk D = new uk(24).b("stick");
	public static final uk M = new uk(33).b("sulphur");
	public static final uk ap = new uk(62).b("flint");
	public static final uk aq = new uk(63).b("porkchopRaw");
	public static final uk ar = new uk(64).b("porkchopCooked");
	public static final uk aw = new uk(69).b("bucket").d(16);
	public static final uk bucketEmpty = aw;
	public static final uk bucketWater = new uk(70).b("bucketWater").d(1).setContainerItem(aw);
	public static final uk bucketLava = new uk(71).b("bucketLava").d(1).setContainerItem(aw);
	public static final uk aC = new uk(75).b("redstone");
	public static final uk aD = new uk(76).b("snowball").d(16);
	public static final uk aJ = new uk(82).b("reeds");
	public static final uk aK = new uk(83).b("paper");
	public static final uk aT = new uk(92).b("yellowDust");
	public static final uk aU = new uk(93).b("fishRaw");
	public static final uk aV = new uk(94).b("fishCooked");
	public static final uk aW = new uk(95).b("dyePowder").a(true);
	public static final uk aX = new uk(96).b("bone");
	public static final uk aY = new uk(97).b("sugar");
	public static final uk bi = new uk(107).b("beefRaw");
	public static final uk bj = new uk(108).b("beefCooked");
	public static final uk bk = new uk(109).b("chickenRaw");
	public static final uk bl = new uk(110).b("chickenCooked");
	public static final uk bo = new uk(113).b("blazeRod");
	public static final uk bw = new uk(121).b("blazePowder");
	public static final uk bH = new uk(132).b("emerald");
	public static final uk bL = new uk(136).b("potato");
	public static final uk bM = new uk(137).b("potatoBaked");

	/** Item id. */
	public final int cg;
	private int maxStackSize = 64;
	private boolean hasSubtypes;
	private uk containerItem;
	private String name = "";
	private String textureFile = "/gui/items.png";
	th tab;

	public uk(int id) {
		cg = 256 + id;
		// An id already in use is replaced silently here; the game prints a conflict warning
		// first.
		itemsList[cg] = this;
	}

	// Set-up, chained by the code that builds items.
	public uk b(String name) {
		this.name = "item." + name;
		return this;
	}

	public uk a(th tab) {
		this.tab = tab;
		return this;
	}

	public uk a(boolean hasSubtypes) {
		this.hasSubtypes = hasSubtypes;
		return this;
	}

	public uk d(int maxStackSize) {
		this.maxStackSize = maxStackSize;
		return this;
	}

	/** Max damage and no-repair: the stand-in wears and repairs no items, so neither is kept. */
	public uk e(int maxDamage) {
		return this;
	}

	public uk setNoRepair() {
		return this;
	}

	public uk setTextureFile(String textureFile) {
		this.textureFile = textureFile;
		return this;
	}

	public uk setContainerItem(uk containerItem) {
		this.containerItem = containerItem;
		return this;
	}

	public uk setHasSubtypes(boolean hasSubtypes) {
		return a(hasSubtypes);
	}

	public uk setMaxStackSize(int maxStackSize) {
		return d(maxStackSize);
	}

	public uk setMaxDamage(int maxDamage) {
		return e(maxDamage);
	}

	// Read by the host.
	public String a() {
		return name;
	}

	public int getItemStackLimit() {
		return maxStackSize;
	}

	public boolean getHasSubtypes() {
		return hasSubtypes;
	}

	/** Whether a used-up stack leaves an item behind. */
	public boolean s() {
		return containerItem != null;
	}

	public String getTextureFile() {
		return textureFile;
	}

	public int getIconFromDamage(int damage) {
		return b(damage);
	}

	public String getItemDisplayName(um stack) {
		return j(stack);
	}

	// Hooks.
	/** Icon index for a damage value. */
	public int b(int damage) {
		// Always 0 here; the game returns the icon index the item was given.
		return 0;
	}

	/** Unlocalized name of a stack. */
	public String c_(um stack) {
		return a();
	}

	/** Name shown for a stack. */
	public String j(um stack) {
		return bm.a(c_(stack) + ".name");
	}

	public uw e(um stack) {
		return uw.a;
	}

	/** Held like a tool. */
	public boolean n_() {
		return false;
	}

	/** Block metadata placed for an item damage. */
	public int a(int damage) {
		return 0;
	}

	/** The creative-tab list of this item's stacks. */
	public void a(int id, th tab, List list) {
		list.add(new um(id, 1, 0));
	}

	/** Use on a block (after the block had its turn); true when something happened. */
	public boolean a(um stack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	/** Use on a block before the block's own activation; true ends the click. */
	public boolean onItemUseFirst(um stack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public void addInformation(um stack, qx player, List list, boolean advanced) {
	}

	/** Glint; the stand-in has no enchanting. */
	public boolean hasEffect(um stack) {
		return false;
	}

	public um getContainerItemStack(um stack) {
		return containerItem == null ? null : new um(containerItem);
	}
}
