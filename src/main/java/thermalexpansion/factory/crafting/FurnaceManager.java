/*
 * Maps furnace inputs to an output and an energy cost. A lookup also requires the given input's a
 * to be at least the recipe's a. addRecipe fills a static HashMap keyed on the input's c and j()
 * and an ArrayList in insertion order, while getOutput and getProcessEnergy read only the map.
 * When no recipe matches, getOutput falls back, but getProcessEnergy does not.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import thermalexpansion.api.crafting.IFurnaceManager;
import thermalexpansion.api.crafting.IFurnaceRecipe;

import unnamed.amj;
import unnamed.uk;
import unnamed.um;
import unnamed.wd;

public class FurnaceManager implements IFurnaceManager {

	public class FurnaceRecipe implements IFurnaceRecipe {

		final um	input;
		final um	output;
		final int	energy;

		FurnaceRecipe(um input, um output, int energy) {

			this.input = input;
			this.output = output;
			this.energy = energy;
		}

		@Override
		public um getInput() {

			return input.l();
		}

		@Override
		public um getOutput() {

			return output.l();
		}

		@Override
		public int getEnergy() {

			return energy;
		}

	}

	private static FurnaceManager	instance		= new FurnaceManager();

	private static Map				recipeMap		= new HashMap();
	private static List				recipeList		= new ArrayList();

	/* METHODS */
	public static IFurnaceManager getInstance() {

		return instance;
	}

	public static um getOutput(um input) {

		if (input == null) {
			return null;
		}
		// Only c and j() form the key; a is compared afterwards.
		FurnaceRecipe recipe = (FurnaceRecipe) recipeMap.get(Arrays.asList(input.c, input.j()));

		if (recipe == null) {
			// Fall back to the vanilla smelting result
			um ret = wd.a().getSmeltingResult(input);

			if (ret == null) {
				return null;
			} else {
				return ret.l();
			}
		}
		um ret = null;

		// Example: a recipe registered with a of 2, given an input whose a is 1, yields null here
		// even though the key matches.
		if (recipe.input.a <= input.a) {
			ret = recipe.getOutput();
		}
		return ret;
	}

	public static int getProcessEnergy(um input) {

		if (input == null) {
			return 0;
		}
		FurnaceRecipe recipe = (FurnaceRecipe) recipeMap.get(Arrays.asList(input.c, input.j()));

		// There is no fallback here, so an input handled only by getOutput's fallback costs 0.
		if (recipe == null) {
			return 0;
		}
		int ret = 0;

		if (recipe.input.a <= input.a) {
			ret = recipe.getEnergy();
		}
		return ret;
	}

	public static void loadDefaultRecipes() {

		getInstance().addRecipe(80, new um(amj.aY), new um(uk.aW, 1, 2));
		getInstance().addRecipe(40, new um(uk.aq), new um(uk.ar));
		getInstance().addRecipe(40, new um(uk.aU), new um(uk.aV));
		getInstance().addRecipe(40, new um(uk.bi), new um(uk.bj));
		getInstance().addRecipe(40, new um(uk.bk), new um(uk.bl));
		getInstance().addRecipe(40, new um(uk.bL), new um(uk.bM));
	}

	@Override
	public boolean addRecipe(int energy, um input, um output) {

		if (input == null || output == null || energy <= 0) {
			return false;
		}
		// The same first-wins rule as the other managers applies, without a null-means-present
		// helper. The output's a is not checked.
		if (recipeMap.get(Arrays.asList(input.c, input.j())) != null) {
			return false;
		}
		FurnaceRecipe recipe = new FurnaceRecipe(input, output, energy);
		recipeMap.put(Arrays.asList(input.c, input.j()), recipe);
		recipeList.add(recipe);
		return true;
	}

	@Override
	public IFurnaceRecipe[] getRecipeList() {

		return (IFurnaceRecipe[]) recipeList.toArray(new FurnaceRecipe[] {});
	}

	/**
	 * Returns the static map itself. Entries put in through it skip addRecipe and do not appear in
	 * getRecipeList.
	 */
	public static Map getRecipeMap() {

		return recipeMap;
	}

}
