/*
 * Keeps the single liquid stack of a GridLiquid as a Forge ILiquidTank, with a capacity the grid
 * sets from its member count. Fill and drain keep the grid's liquid data in step: the first fill
 * of an empty tank and a drain to zero both call back into setLiquidData, which changes capacity
 * and throughput.
 */
package thermalexpansion.transport;

import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.LiquidStack;

public class LiquidTankGrid implements ILiquidTank {
	private LiquidStack	liquid;
	private int			capacity;
	private int			tankPressure;
	private GridLiquid	grid;

	public LiquidTankGrid(int capacity, GridLiquid grid) {

		this(null, capacity, grid);
	}

	public LiquidTankGrid(LiquidStack liquid, int capacity, GridLiquid grid) {

		this.liquid = liquid;
		this.capacity = capacity;
		this.grid = grid;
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

		if (resource == null || resource.itemID <= 0) {
			return 0;
		}
		// A held liquid takes more only of the same kind. E.g. at capacity 1000 holding 800, an
		// offer of 300 returns 200 and fills the tank to 1000.
		if (liquid != null && liquid.itemID > 0) {
			if (!liquid.isLiquidEqual(resource)) {
				return 0;
			}
			int space = capacity - liquid.amount;

			if (resource.amount <= space) {
				if (doFill) {
					liquid.amount += resource.amount;
				}
				return resource.amount;
			} else {
				if (doFill) {
					liquid.amount = capacity;
				}
				return space;
			}
		} else {
			// This runs before the capacity check because setLiquidData recalculates capacity for
			// the new liquid; a simulated fill sets the empty grid's data back afterwards.
			grid.setLiquidData(resource, doFill);
			int space = capacity;
			if (!doFill) {
				grid.setLiquidData(null, false);
			}
			if (resource.amount <= space) {
				if (doFill) {
					liquid = resource.copy();
				}
				return resource.amount;
			} else {
				if (doFill) {
					liquid = resource.copy();
					liquid.amount = space;
				}
				return space;
			}
		}
	}

	@Override
	public LiquidStack drain(int maxDrain, boolean doDrain) {

		if (liquid == null || liquid.itemID <= 0) {
			return null;
		}
		if (liquid.amount <= 0) {
			return null;
		}
		int used = maxDrain;
		// Drains at most what is held: with 50 held and 100 asked, 50 comes out.
		if (liquid.amount < used) {
			used = liquid.amount;
		}
		if (doDrain) {
			liquid.amount -= used;
		}
		LiquidStack drained = new LiquidStack(liquid.itemID, used, liquid.itemMeta);
		// Only a real drain can reach zero here, because a simulated one leaves the amount above
		// 0; the grid's data then falls back to its defaults.
		if (liquid.amount <= 0) {
			liquid = null;
			grid.setLiquidData(null, false);
		}
		return drained;
	}

	public int getTankPressure() {

		return tankPressure;
	}

	public void setLiquid(LiquidStack liquid) {

		// Grid data is set first, as a fill, so capacity and render state match the new liquid
		// before it is stored.
		grid.setLiquidData(liquid, true);
		this.liquid = liquid;
	}

	public void setCapacity(int capacity) {

		this.capacity = capacity;
	}
}
