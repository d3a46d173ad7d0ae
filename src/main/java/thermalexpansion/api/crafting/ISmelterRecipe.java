/*
 * One smelter recipe: its two input stacks, one output and energy cost.
 */
package thermalexpansion.api.crafting;

import unnamed.um;

public interface ISmelterRecipe {

	public um getPrimaryInput();

	public um getSecondaryInput();

	public um getOutput();

	public int getEnergy();

}
