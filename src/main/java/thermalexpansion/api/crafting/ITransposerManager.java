package thermalexpansion.api.crafting;

import net.minecraftforge.liquids.LiquidStack;

import unnamed.um;

/**
 * Fill recipes put liquid into an item; extraction recipes take it out. A reversible recipe also
 * adds the opposite one.
 */
public interface ITransposerManager {

	public boolean addFillRecipe(int energy, um input, um output, LiquidStack liquid, boolean reversible);

	public boolean addExtractionRecipe(int energy, um input, um output, LiquidStack liquid, boolean reversible);

	public ITransposerRecipe[] getFillRecipeList();

	public ITransposerRecipe[] getExtractionRecipeList();

}
