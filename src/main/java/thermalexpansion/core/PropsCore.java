package thermalexpansion.core;

public class PropsCore {

	/**
	 * Not final: the colour-blind option swaps both in preInit.
	 */
	public static String textureBlocks = "/thermalexpansion/gfx/block_textures.png";
	public static String textureGuiCommon = "/thermalexpansion/gfx/gui/common.png";

	public static boolean drawGuiBorders = true;
	public static boolean enableUpdateNotice = true;

	/**
	 * MJ in 1000 mB of lava; config tweak core.lava.mj.
	 */
	public static int lavaMJ = 10000;

	/**
	 * Ids of the still lava and still water blocks, also used as their liquid ids.
	 */
	public static final int LAVA_ID = 11;
	/**
	 * LiquidRegistry builds its LAVA and WATER stacks from these ids.
	 */
	public static final int WATER_ID = 9;

	/**
	 * Entries are read by Ores ordinal, so their order must match the enum.
	 */
	public static String[] nameOre = { "copper", "tin", "silver", "lead" };

	/**
	 * Ordinals serve as ore metadata and array indices.
	 */
	public enum Ores {
		COPPER,
		TIN,
		SILVER,
		LEAD
	}

	/* WORLD GEN: indexed by Ores ordinal; the upper bound is exclusive */
	public static int[] oreLowerBound = { 40, 20, 5, 10 };
	/**
	 * Copper, for example, generates at heights 40 to 74.
	 */
	public static int[] oreUpperBound = { 75, 55, 30, 35 };
	/**
	 * Each of these arrays needs one entry per Ores value, in enum order.
	 */
	public static int[] oreNumCluster = { 10, 8, 3, 4 };
	public static int[] oreClusterSize = { 8, 8, 8, 8 };
}
