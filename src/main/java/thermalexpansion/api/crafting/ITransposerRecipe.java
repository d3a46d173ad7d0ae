/*
 * One transposer recipe: its input and output stacks, the liquid it moves and its energy cost.
 */
package thermalexpansion.api.crafting;

import net.minecraftforge.liquids.LiquidStack;

import unnamed.um;

public interface ITransposerRecipe {

	public um getInput();

	public um getOutput();

	public LiquidStack getLiquid();

	public int getEnergy();

}
