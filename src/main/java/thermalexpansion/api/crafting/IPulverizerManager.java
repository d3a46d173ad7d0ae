package thermalexpansion.api.crafting;

import unnamed.um;

public interface IPulverizerManager {

	public boolean addRecipe(int energy, um input, um primaryOutput);

	public boolean addRecipe(int energy, um input, um primaryOutput, um secondaryOutput);

	/**
	 * The secondary output comes with the given chance, in percent.
	 */
	public boolean addRecipe(int energy, um input, um primaryOutput, um secondaryOutput, int secondaryChance);

	public IPulverizerRecipe[] getRecipeList();

}
