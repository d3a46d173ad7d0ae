package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.liquids.LiquidContainerData;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.api.crafting.ITransposerManager;
import thermalexpansion.api.crafting.ITransposerRecipe;

import unnamed.um;

/**
 * Registry of fluid transposer recipes. A fill recipe turns an input item and liquid into a filled
 * item; an extraction recipe turns a filled item back into its container and the liquid. Both are
 * held statically, and the first recipe for a key wins.
 */
public class TransposerManager implements ITransposerManager {

	/**
	 * Serves both kinds of recipe. For an extraction recipe the input is the filled item and the
	 * output is its container.
	 */
	public class FillerRecipe implements ITransposerRecipe {

		final um			input;
		final um			output;
		final LiquidStack	liquid;
		final int			energy;

		FillerRecipe(um input, um output, LiquidStack liquid, int energy) {

			this.input = input;
			this.output = output;
			this.liquid = liquid;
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
		public LiquidStack getLiquid() {

			return liquid.copy();
		}

		@Override
		public int getEnergy() {

			return energy;
		}

	}

	private static TransposerManager	instance				= new TransposerManager();

	/**
	 * Keys are Arrays.asList lists, which compare by their elements, so a lookup with a freshly
	 * built list finds the stored entry. Fill keys hold input c, input j(), liquid id and liquid
	 * meta.
	 */
	private static Map					fillRecipeMap			= new HashMap();
	/**
	 * Extraction keys hold only the input's c and j(), so one filled item has at most one
	 * extraction recipe.
	 */
	private static Map					extractionRecipeMap		= new HashMap();
	private static List					fillRecipeList			= new ArrayList();
	private static List					extractionRecipeList	= new ArrayList();

	/* METHODS */
	public static ITransposerManager getInstance() {

		return instance;
	}

	/**
	 * The tank's liquid is matched on its id and meta only; the amount the recipe needs is checked
	 * by the caller.
	 */
	public static FillerRecipe getFillRecipe(um input, LiquidStack liquid) {

		if (input == null || liquid == null) {
			return null;
		}
		return (FillerRecipe) fillRecipeMap.get(Arrays.asList(input.c, input.j(), liquid.itemID, liquid.itemMeta));
	}

	public static FillerRecipe getExtractionRecipe(um input) {

		if (input == null) {
			return null;
		}
		return (FillerRecipe) extractionRecipeMap.get(Arrays.asList(input.c, input.j()));
	}

	public static void loadDefaultRecipes() {

	}

	/**
	 * Adds the fill recipe container + liquid -> filled, and with reversible also the extraction
	 * recipe filled -> container + liquid.
	 */
	public static boolean addFillRecipe(int energy, LiquidContainerData data, boolean reversible) {

		return getInstance().addFillRecipe(energy, data.container, data.filled, data.stillLiquid, reversible);
	}

	/**
	 * A container with no stated energy is treated as the non-bucket containers are, at 160.
	 */
	public static boolean addRecipe(um empty, um filled, LiquidStack liquid) {

		return getInstance().addFillRecipe(160, empty, filled, liquid, true);
	}

	@Override
	public boolean addFillRecipe(int energy, um input, um output, LiquidStack liquid, boolean reversible) {

		// A liquid amount or an energy of zero or less is refused, so every stored recipe costs
		// something and moves some liquid.
		if (input == null || output == null || liquid == null || liquid.amount <= 0 || energy <= 0) {
			return false;
		}
		// A duplicate returns false before the reverse is added, so the extraction side is left as
		// it was.
		if (getFillRecipe(input, liquid) != null) {
			return false;
		}
		FillerRecipe recipe = new FillerRecipe(input, output, liquid, energy);

		fillRecipeMap.put(Arrays.asList(input.c, input.j(), liquid.itemID, liquid.itemMeta), recipe);
		fillRecipeList.add(recipe);

		if (reversible) {
			// Passing false keeps the pair from recursing. The reverse add's result is ignored, so
			// this returns true even when an extraction recipe for output already existed.
			addExtractionRecipe(energy, output, input, liquid, false);
		}
		return true;
	}

	@Override
	public boolean addExtractionRecipe(int energy, um input, um output, LiquidStack liquid, boolean reversible) {

		if (input == null || output == null || liquid == null || liquid.amount <= 0 || energy <= 0) {
			return false;
		}
		if (getExtractionRecipe(input) != null) {
			return false;
		}
		FillerRecipe recipe = new FillerRecipe(input, output, liquid, energy);

		extractionRecipeMap.put(Arrays.asList(input.c, input.j()), recipe);
		extractionRecipeList.add(recipe);

		if (reversible) {
			addFillRecipe(energy, output, input, liquid, false);
		}
		return true;
	}

	@Override
	public ITransposerRecipe[] getFillRecipeList() {

		// Each call builds a new array in registration order.
		return (ITransposerRecipe[]) fillRecipeList.toArray(new FillerRecipe[] {});
	}

	@Override
	public ITransposerRecipe[] getExtractionRecipeList() {

		return (ITransposerRecipe[]) extractionRecipeList.toArray(new FillerRecipe[] {});
	}

}
