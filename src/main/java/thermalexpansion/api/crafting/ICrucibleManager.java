/*
 * Lets other mods add and list crucible recipes that turn an item into a liquid.
 */
package thermalexpansion.api.crafting;

import net.minecraftforge.liquids.LiquidStack;

import unnamed.um;

public interface ICrucibleManager {

	public boolean addRecipe(int energy, um input, LiquidStack output);

	public ICrucibleRecipe[] getRecipeList();

}
