/*
 * One furnace recipe: its input stack, output stack and energy cost.
 */
package thermalexpansion.api.crafting;

import unnamed.um;

public interface IFurnaceRecipe {

	public um getInput();

	public um getOutput();

	public int getEnergy();

}
