// Stand-in for Forge's plain liquid tank: one liquid up to a capacity.
package net.minecraftforge.liquids;

public class LiquidTank implements ILiquidTank {

	private LiquidStack liquid;
	private int capacity;

	public LiquidTank(int capacity) {

		this.capacity = capacity;
	}

	public LiquidTank(int itemID, int amount, int capacity) {

		this.liquid = new LiquidStack(itemID, amount);
		this.capacity = capacity;
	}

	@Override
	public LiquidStack getLiquid() {

		return liquid;
	}

	public void setLiquid(LiquidStack liquid) {

		this.liquid = liquid;
	}

	@Override
	public int getCapacity() {

		return capacity;
	}

	/** Nothing reads a plain tank's pressure, so it is not kept. */
	public void setTankPressure(int pressure) {
	}

	@Override
	public int fill(LiquidStack resource, boolean doFill) {

		if (resource == null || resource.itemID <= 0) {
			return 0;
		}
		if (liquid == null) {
			int taken = Math.min(resource.amount, capacity);
			if (doFill) {
				liquid = resource.copy();
				liquid.amount = taken;
			}
			return taken;
		}
		if (!liquid.isLiquidEqual(resource)) {
			return 0;
		}
		int taken = Math.min(resource.amount, capacity - liquid.amount);
		if (doFill) {
			liquid.amount += taken;
		}
		return taken;
	}

	@Override
	public LiquidStack drain(int maxDrain, boolean doDrain) {

		if (liquid == null || liquid.amount <= 0) {
			return null;
		}
		int used = Math.min(maxDrain, liquid.amount);
		LiquidStack drained = new LiquidStack(liquid.itemID, used, liquid.itemMeta);

		if (doDrain) {
			liquid.amount -= used;
			// An emptied tank forgets its liquid, so it can take any liquid next.
			if (liquid.amount <= 0) {
				liquid = null;
			}
		}
		return drained;
	}
}
