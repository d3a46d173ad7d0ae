package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import thermalexpansion.api.crafting.ISawmillManager;
import thermalexpansion.api.crafting.ISawmillRecipe;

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

	private static Map				recipeMap		= new HashMap();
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
			return true;
		}
		return recipeMap.get(Arrays.asList(input.c, input.j())) != null;
	}

	/**
	 * No default or ore dictionary sawmill recipes are stated; other mods add theirs through the
	 * manager.
	 */
	public static void loadDefaultRecipes() {

	}

	public static void loadOreDictionaryRecipes() {

	}

	@Override
	public boolean addRecipe(int energy, um input, um primaryOutput) {

		return addRecipe(energy, input, primaryOutput, null, 0);
	}

	@Override
	public boolean addRecipe(int energy, um input, um primaryOutput, um secondaryOutput) {

		return addRecipe(energy, input, primaryOutput, secondaryOutput, 100);
	}

	@Override
	public boolean addRecipe(int energy, um input, um primaryOutput, um secondaryOutput, int secondaryChance) {

		if (input == null || primaryOutput == null || energy <= 0) {
			return false;
		}
		if (recipeExists(input)) {
			return false;
		}
		SawmillRecipe recipe = new SawmillRecipe(input, primaryOutput, secondaryOutput, secondaryChance, energy);

		recipeMap.put(Arrays.asList(input.c, input.j()), recipe);
		recipeList.add(recipe);
		return true;
	}

	@Override
	public ISawmillRecipe[] getRecipeList() {

		return (ISawmillRecipe[]) recipeList.toArray(new SawmillRecipe[] {});
	}

}
