// Stand-in for Forge's registry of liquid containers (filled item <-> liquid + empty container).
package net.minecraftforge.liquids;

import java.util.ArrayList;
import java.util.List;

import unnamed.uk;
import unnamed.um;

public class LiquidContainerRegistry {

	public static final um EMPTY_BUCKET = new um(uk.bucketEmpty);
	private static final List<LiquidContainerData> containers = new ArrayList<LiquidContainerData>();

	static {
		// Still water and still lava block ids.
		registerLiquid(new LiquidContainerData(new LiquidStack(9, 1000), new um(uk.bucketWater), new um(uk.bucketEmpty)));
		registerLiquid(new LiquidContainerData(new LiquidStack(11, 1000), new um(uk.bucketLava), new um(uk.bucketEmpty)));
	}

	public static void registerLiquid(LiquidContainerData data) {

		containers.add(data);
	}

	public static LiquidContainerData[] getRegisteredLiquidContainerData() {

		return containers.toArray(new LiquidContainerData[containers.size()]);
	}

	public static LiquidStack getLiquidForFilledItem(um filled) {

		for (LiquidContainerData data : containers) {
			if (same(data.filled, filled)) {
				return data.stillLiquid.copy();
			}
		}
		return null;
	}

	/** Returns a new filled container when the liquid holds enough for it, else null; nothing is changed. */
	public static um fillLiquidContainer(LiquidStack liquid, um empty) {

		if (liquid == null) {
			return null;
		}
		for (LiquidContainerData data : containers) {
			if (same(data.container, empty) && data.stillLiquid.isLiquidEqual(liquid) && liquid.amount >= data.stillLiquid.amount) {
				return data.filled.l();
			}
		}
		return null;
	}

	public static boolean containsLiquid(um filled, LiquidStack liquid) {

		for (LiquidContainerData data : containers) {
			if (same(data.filled, filled) && data.stillLiquid.isLiquidEqual(liquid)) {
				return true;
			}
		}
		return false;
	}

	/** True for the empty bucket and for every filled container whose empty form is the bucket. */
	public static boolean isBucket(um stack) {

		if (same(EMPTY_BUCKET, stack)) {
			return true;
		}
		for (LiquidContainerData data : containers) {
			if (same(data.filled, stack) && same(data.container, EMPTY_BUCKET)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isEmptyContainer(um stack) {

		for (LiquidContainerData data : containers) {
			if (same(data.container, stack)) {
				return true;
			}
		}
		return false;
	}

	private static boolean same(um registered, um stack) {

		return stack != null && registered.c == stack.c && registered.j() == stack.j();
	}
}
