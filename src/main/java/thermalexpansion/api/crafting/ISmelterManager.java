/*
 * Adds and lists smelter recipes that combine two input stacks into one output.
 */
package thermalexpansion.api.crafting;

import unnamed.um;

public interface ISmelterManager {

	public boolean addRecipe(int energy, um primaryInput, um secondaryInput, um output);

	public ISmelterRecipe[] getRecipeList();

}
