package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import thermalexpansion.api.crafting.ISmelterManager;
import thermalexpansion.api.crafting.ISmelterRecipe;

import unnamed.um;

/**
 * Registry of induction smelter recipes that combine two inputs into one output. Recipes are held
 * statically and the first recipe for a pair of inputs wins. A pair is found in either order.
 */
public class SmelterManager implements ISmelterManager {

	public class SmelterRecipe implements ISmelterRecipe {

		final um	primaryInput;
		final um	secondaryInput;
		final um	output;
		final int	energy;

		SmelterRecipe(um primaryInput, um secondaryInput, um output, int energy) {

			this.primaryInput = primaryInput;
			this.secondaryInput = secondaryInput;
			this.output = output;
			this.energy = energy;
		}

		@Override
		public um getPrimaryInput() {

			return primaryInput.l();
		}

		@Override
		public um getSecondaryInput() {

			return secondaryInput.l();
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

	private static SmelterManager	instance		= new SmelterManager();

	/**
	 * Each recipe is stored under both input orders; the list holds it once.
	 */
	private static Map				recipeMap		= new HashMap();
	private static List				recipeList		= new ArrayList();

	/* METHODS */
	public static ISmelterManager getInstance() {

		return instance;
	}

	/**
	 * The recipe is keyed on both orders of its inputs; the one found holds its inputs in the order
	 * asked, so getPrimaryInput matches the first stack given.
	 */
	public static SmelterRecipe getRecipe(um primaryInput, um secondaryInput) {

		if (primaryInput == null || secondaryInput == null) {
			return null;
		}
		// The key is c and j() of both stacks, in the order given.
		return (SmelterRecipe) recipeMap.get(Arrays.asList(primaryInput.c, primaryInput.j(), secondaryInput.c, secondaryInput.j()));
	}

	public static boolean recipeExists(um primaryInput, um secondaryInput) {

		if (primaryInput == null || secondaryInput == null) {
			// A null input reports true, as if a recipe existed.
			return true;
		}
		return getRecipe(primaryInput, secondaryInput) != null;
	}

	/**
	 * The recipes the code states are added by ThermalExpansionFactory.loadOreDictionaryRecipes
	 * (lead with obsidian dust to hardened glass); no others are stated.
	 */
	public static void loadDefaultRecipes() {

	}

	public static void loadOreDictionaryRecipes() {

	}

	@Override
	public boolean addRecipe(int energy, um primaryInput, um secondaryInput, um output) {

		if (primaryInput == null || secondaryInput == null || output == null || energy <= 0) {
			return false;
		}
		// A pair already added in either order is refused: after A with B, adding B with A returns
		// false.
		if (recipeExists(primaryInput, secondaryInput)) {
			return false;
		}
		SmelterRecipe recipe = new SmelterRecipe(primaryInput, secondaryInput, output, energy);

		recipeMap.put(Arrays.asList(primaryInput.c, primaryInput.j(), secondaryInput.c, secondaryInput.j()), recipe);
		// With equal inputs both keys are the same, and this put replaces the first with a recipe
		// holding the same inputs.
		recipeMap.put(Arrays.asList(secondaryInput.c, secondaryInput.j(), primaryInput.c, primaryInput.j()), new SmelterRecipe(secondaryInput, primaryInput, output, energy));
		// Only the forward recipe is listed, so getRecipeList shows each pair once, in the order
		// added.
		recipeList.add(recipe);
		return true;
	}

	@Override
	public ISmelterRecipe[] getRecipeList() {

		// Typed as SmelterRecipe[], so storing another ISmelterRecipe in the result throws
		// ArrayStoreException.
		return (ISmelterRecipe[]) recipeList.toArray(new SmelterRecipe[] {});
	}

}
