package thermalexpansion.factory.tileentity;

import java.util.Arrays;

import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.crafting.FurnaceManager;

import unnamed.um;

/**
 * Powered furnace: smelts slot 0 into slot 1 with the FurnaceManager recipes, falling back to
 * the game's smelting.
 */
public class TileFurnace extends TileMachineSecondary {

	/**
	 * Light 14, one process slot. The two arrays are the start and size of each of the four side
	 * groups.
	 */
	public static ConfigMachine furnaceConfig = newConfig(PropsFactory.Machines.FURNACE, 14, 1, new int[] { 0, 0, 1, 1 }, new int[] { 0, 1, 1, 1 });

	/**
	 * Energy for a smelt that only the game's furnace knows; FurnaceManager reports 0 for those.
	 */
	static int defaultEnergy = 80;

	public TileFurnace() {

		// Only two slots. Furnace recipes have no secondary output, and canAdd and processFinish
		// never index slot 2 for a null output.
		super(furnaceConfig, 2);
	}

	public static boolean setGuiId(int id) {

		return setGuiId(furnaceConfig, id);
	}

	public static int getProcessEnergy(um input) {

		int energy = FurnaceManager.getProcessEnergy(input);
		// A recipe energy of 0 or less falls back to defaultEnergy.
		return energy > 0 ? energy : defaultEnergy;
	}

	/**
	 * A FurnaceManager recipe may need more than one input item; a fallback smelt takes one.
	 */
	static int getInputCount(um input) {

		FurnaceManager.FurnaceRecipe recipe = (FurnaceManager.FurnaceRecipe) FurnaceManager.getRecipeMap().get(Arrays.asList(input.c, input.j()));
		return recipe == null ? 1 : recipe.getInput().a;
	}

	/**
	 * FurnaceManager.getOutput already refuses a stack smaller than its recipe's input.
	 */
	@Override
	Recipe getRecipe(um input) {

		um output = FurnaceManager.getOutput(input);
		if (output == null) {
			return null;
		}
		// There is no secondary output, so its chance is 0.
		return new Recipe(getInputCount(input), getProcessEnergy(input), output, null, 0);
	}

}
