/*
 * One crucible recipe: its item input, liquid output and energy cost.
 */
package thermalexpansion.api.crafting;

import net.minecraftforge.liquids.LiquidStack;

import unnamed.um;

public interface ICrucibleRecipe {

	public um getInput();

	public LiquidStack getOutput();

	public int getEnergy();

}
