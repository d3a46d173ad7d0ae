package thermalexpansion.api.crafting;

/**
 * The machine recipe managers, set by the Factory module in init, for other mods to add and list
 * recipes.
 */
public class CraftingManagers {

	/**
	 * All of these stay null until the Factory module sets them, so callers must not read them
	 * before init.
	 */
	public static ITransposerManager fillerManager;
	public static IFurnaceManager furnaceManager;
	public static ICrucibleManager crucibleManager;
	public static IPulverizerManager pulverizerManager;
	public static ISawmillManager sawmillManager;
	public static ISmelterManager smelterManager;

}
