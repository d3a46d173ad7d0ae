package thermalexpansion.api.crafting;

import unnamed.um;

public interface IPulverizerRecipe {

	public um getInput();

	public um getPrimaryOutput();

	/**
	 * Null when the recipe has no secondary output.
	 */
	public um getSecondaryOutput();

	/**
	 * A percentage, as given to the manager's addRecipe.
	 */
	public int getSecondaryOutputChance();

	public int getEnergy();

}
