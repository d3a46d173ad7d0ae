/*
 * Keeps a registry of crucible recipes, each turning one input into a LiquidStack at an energy
 * cost. Recipes live in two static collections shared by every instance: a HashMap keyed on the
 * input's c and j() for lookup, and an ArrayList in registration order for getRecipeList.
 * addRecipe is the only shown path that fills them, so the two stay in step.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.crafting.ICrucibleManager;
import thermalexpansion.api.crafting.ICrucibleRecipe;
import thermalexpansion.core.PropsCore;

import unnamed.amj;
import unnamed.uk;
import unnamed.um;

public class CrucibleManager implements ICrucibleManager {

	/**
	 * Inner, non-static class, so it needs an enclosing manager; addRecipe supplies it.
	 */
	public class CrucibleRecipe implements ICrucibleRecipe {

		final um			input;
		final LiquidStack	output;
		final int			energy;

		CrucibleRecipe(um input, LiquidStack output, int energy) {

			this.input = input;
			this.output = output;
			this.energy = energy;
		}

		/**
		 * The getters return input.l() and output.copy() rather than the stored fields.
		 */
		@Override
		public um getInput() {

			return input.l();
		}

		@Override
		public LiquidStack getOutput() {

			return output.copy();
		}

		@Override
		public int getEnergy() {

			return energy;
		}

	}

	private static CrucibleManager	instance		= new CrucibleManager();

	/**
	 * Keys are two-element lists of input.c and input.j(). List equality compares elements, so
	 * inputs that differ only in other fields, such as a, share one entry.
	 */
	private static Map				recipeMap		= new HashMap();
	private static List				recipeList		= new ArrayList();

	/* METHODS */
	public static ICrucibleManager getInstance() {

		return instance;
	}

	public static CrucibleRecipe getRecipe(um input) {

		if (input == null) {
			return null;
		}
		return (CrucibleRecipe) recipeMap.get(Arrays.asList(input.c, input.j()));
	}

	/**
	 * Answers true for null, so a null input reads as taken.
	 */
	public static boolean recipeExists(um input) {

		if (input == null) {
			return true;
		}
		return recipeMap.get(Arrays.asList(input.c, input.j())) != null;
	}

	public static void loadDefaultRecipes() {

		getInstance().addRecipe(PropsCore.lavaMJ, new um(amj.z), new LiquidStack(PropsCore.LAVA_ID, 1000));
		getInstance().addRecipe(PropsCore.lavaMJ, new um(amj.w), new LiquidStack(PropsCore.LAVA_ID, 1000));
		getInstance().addRecipe(PropsCore.lavaMJ, new um(amj.as), new LiquidStack(PropsCore.LAVA_ID, 1000));
		getInstance().addRecipe(40, new um(uk.aD, 4), new LiquidStack(PropsCore.WATER_ID, 500));
		getInstance().addRecipe(40, new um(amj.aX), new LiquidStack(PropsCore.WATER_ID, 500));
		getInstance().addRecipe(80, new um(amj.aW), new LiquidStack(PropsCore.WATER_ID, 1000));
		getInstance().addRecipe(1500, new um(uk.aC), new LiquidStack(ThermalExpansion.itemLiquid.cg, 25, 0));
	}

	@Override
	public boolean addRecipe(int energy, um input, LiquidStack output) {

		// A zero amount or zero energy fails here too, and nothing is registered.
		if (input == null || output == null || output.amount <= 0 || energy <= 0) {
			return false;
		}
		// The first registration for a key wins; a later call with the same c and j() returns
		// false and is dropped.
		if (recipeExists(input)) {
			return false;
		}
		CrucibleRecipe recipe = new CrucibleRecipe(input, output, energy);

		recipeMap.put(Arrays.asList(input.c, input.j()), recipe);
		recipeList.add(recipe);
		return true;
	}

	@Override
	public ICrucibleRecipe[] getRecipeList() {

		// Builds a new array in registration order holding the stored recipe objects.
		return (ICrucibleRecipe[]) recipeList.toArray(new CrucibleRecipe[] {});
	}

}
