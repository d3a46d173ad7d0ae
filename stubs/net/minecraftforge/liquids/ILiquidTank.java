// Stand-in for Forge's liquid tank interface.
package net.minecraftforge.liquids;

public interface ILiquidTank {

	LiquidStack getLiquid();

	int getCapacity();

	/** Returns the amount taken (or that would be taken when doFill is false). */
	int fill(LiquidStack resource, boolean doFill);

	/** Returns what was drained (or would be when doDrain is false), null when nothing. */
	LiquidStack drain(int maxDrain, boolean doDrain);
}
