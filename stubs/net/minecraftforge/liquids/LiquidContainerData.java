// Stand-in for Forge's liquid container entry: a filled item, the liquid it holds and its empty container.
package net.minecraftforge.liquids;

import unnamed.um;

public class LiquidContainerData {

	public final LiquidStack stillLiquid;
	public final um filled;
	public final um container;

	public LiquidContainerData(LiquidStack stillLiquid, um filled, um container) {

		this.stillLiquid = stillLiquid;
		this.filled = filled;
		this.container = container;
	}
}
