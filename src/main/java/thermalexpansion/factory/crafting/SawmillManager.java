package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.oredict.OreDictionary;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.crafting.ISawmillManager;
import thermalexpansion.api.crafting.ISawmillRecipe;

import unnamed.CraftingManager;
import unnamed.amj;
import unnamed.um;

/**
 * Registry of sawmill recipes: one input, a primary output and an optional secondary output with
 * a chance in percent. Recipes are held statically and the first recipe for an input wins.
 */
public class SawmillManager implements ISawmillManager {

	public class SawmillRecipe implements ISawmillRecipe {

		final um	input;
		final um	primaryOutput;
		final um	secondaryOutput;
		final int	secondaryChance;
		final int	energy;

		SawmillRecipe(um input, um primaryOutput, um secondaryOutput, int secondaryChance, int energy) {

			this.input = input;
			this.primaryOutput = primaryOutput;
			this.secondaryOutput = secondaryOutput;
			this.secondaryChance = secondaryChance;
			this.energy = energy;
		}

		@Override
		public um getInput() {

			return input.l();
		}

		@Override
		public um getPrimaryOutput() {

			return primaryOutput.l();
		}

		@Override
		public um getSecondaryOutput() {

			if (secondaryOutput == null) {
				return null;
			}
			return secondaryOutput.l();
		}

		@Override
		public int getSecondaryOutputChance() {

			return secondaryChance;
		}

		@Override
		public int getEnergy() {

			return energy;
		}

	}

	private static SawmillManager	instance		= new SawmillManager();

	/**
	 * Keys are Arrays.asList(input.c, input.j()), which compare by contents, so stacks with equal
	 * c and j() find the same recipe.
	 */
	private static Map				recipeMap		= new HashMap();
	/**
	 * One entry per recipe, in the order added, for getRecipeList.
	 */
	private static List				recipeList		= new ArrayList();

	/* METHODS */
	public static ISawmillManager getInstance() {

		return instance;
	}

	public static SawmillRecipe getRecipe(um input) {

		if (input == null) {
			return null;
		}
		return (SawmillRecipe) recipeMap.get(Arrays.asList(input.c, input.j()));
	}

	public static boolean recipeExists(um input) {

		if (input == null) {
			// A null input reports true, as if a recipe existed.
			return true;
		}
		return recipeMap.get(Arrays.asList(input.c, input.j())) != null;
	}

	/**
	 * Each log is cut into what the crafting grid makes of that one log alone, with sawdust. Logs
	 * the grid makes nothing of are left out, since addRecipe refuses a null output.
	 */
	private static void addLogRecipe(um log) {

		um[] grid = new um[9];
		grid[0] = log;
		// Each log costs 160 energy.
		getInstance().addRecipe(160, log, CraftingManager.getInstance().findMatchingRecipe(grid), ThermalExpansion.sawdust);
	}

	public static void loadDefaultRecipes() {

		for (int i = 0; i < 4; i++) {
			addLogRecipe(new um(amj.M, 1, i));
		}
	}

	/**
	 * An ore dictionary log registered for any damage (-1) is tried at damages 0-3, as the game's
	 * logs have. Logs that already have a recipe are skipped by addRecipe.
	 */
	public static void loadOreDictionaryRecipes() {

		ArrayList registeredOres = OreDictionary.getOres("logWood");
		for (int i = 0; i < registeredOres.size(); i++) {
			um log = (um) registeredOres.get(i);

			if (log.j() == -1) {
				for (int j = 0; j < 4; j++) {
					addLogRecipe(new um(log.c, 1, j));
				}
			} else {
				addLogRecipe(log);
			}
		}
	}

	@Override
	public boolean addRecipe(int energy, um input, um primaryOutput) {

		// No secondary output, chance 0.
		return addRecipe(energy, input, primaryOutput, null, 0);
	}

	@Override
	public boolean addRecipe(int energy, um input, um primaryOutput, um secondaryOutput) {

		// A secondary output given without a chance always comes out: 100 percent.
		return addRecipe(energy, input, primaryOutput, secondaryOutput, 100);
	}

	@Override
	public boolean addRecipe(int energy, um input, um primaryOutput, um secondaryOutput, int secondaryChance) {

		// energy must be above 0; the secondary output may be null.
		if (input == null || primaryOutput == null || energy <= 0) {
			return false;
		}
		// The first recipe for an input is kept; a later one returns false and changes nothing.
		if (recipeExists(input)) {
			return false;
		}
		SawmillRecipe recipe = new SawmillRecipe(input, primaryOutput, secondaryOutput, secondaryChance, energy);

		// Map and list change together, so getRecipe and getRecipeList agree.
		recipeMap.put(Arrays.asList(input.c, input.j()), recipe);
		recipeList.add(recipe);
		return true;
	}

	@Override
	public ISawmillRecipe[] getRecipeList() {

		// Typed as SawmillRecipe[], so storing another ISawmillRecipe in the result throws
		// ArrayStoreException.
		return (ISawmillRecipe[]) recipeList.toArray(new SawmillRecipe[] {});
	}

}
