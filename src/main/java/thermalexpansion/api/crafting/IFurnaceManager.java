/*
 * Adds and lists furnace recipes that map one input stack to one output.
 */
package thermalexpansion.api.crafting;

import unnamed.um;

public interface IFurnaceManager {

	public boolean addRecipe(int energy, um input, um output);

	public IFurnaceRecipe[] getRecipeList();

}
