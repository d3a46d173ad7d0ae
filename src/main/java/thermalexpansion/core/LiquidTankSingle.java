/*
 * Holds one liquid type, fixed when the tank is built. fill accepts only that liquid, up to the
 * capacity, and drain hands back a new stack for the amount taken. Tank pressure is a separate
 * number that the tank stores but never reads.
 */
package thermalexpansion.core;

import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.LiquidStack;

/**
 * Tank for one liquid only. Its stack is never null: an empty tank holds the liquid with amount 0,
 * and callers may change the amount directly.
 */
public class LiquidTankSingle implements ILiquidTank {

	private LiquidStack liquid;
	private int capacity;
	private int tankPressure;

	public LiquidTankSingle(int liquidId, int liquidMeta, int capacity) {

		this.liquid = new LiquidStack(liquidId, 0, liquidMeta);
		this.capacity = capacity;
	}

	@Override
	public LiquidStack getLiquid() {

		return liquid;
	}

	@Override
	public int getCapacity() {

		return capacity;
	}

	@Override
	public int fill(LiquidStack resource, boolean doFill) {

		if (resource == null || !liquid.isLiquidEqual(resource)) {
			return 0;
		}
		// For example, capacity 4000 with 3500 stored and 1000 offered fills 500; with an amount
		// over capacity the result would be negative, hence the clamp below.
		int filled = Math.min(capacity - liquid.amount, resource.amount);

		if (filled < 0) {
			filled = 0;
		}
		if (doFill) {
			liquid.amount += filled;
		}
		return filled;
	}

	@Override
	public LiquidStack drain(int maxDrain, boolean doDrain) {

		int drained = Math.min(liquid.amount, maxDrain);

		// Returns null when the tank is empty or maxDrain is zero or negative.
		if (drained <= 0) {
			return null;
		}
		if (doDrain) {
			liquid.amount -= drained;
		}
		// A new stack is returned so the caller cannot change the tank's own amount through it.
		return new LiquidStack(liquid.itemID, drained, liquid.itemMeta);
	}

	public int getTankPressure() {

		return tankPressure;
	}

	public void setTankPressure(int pressure) {

		tankPressure = pressure;
	}

}
