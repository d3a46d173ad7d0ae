// Stand-in for Forge's liquid stack: an amount (mB) of the liquid named by an item id and meta.
package net.minecraftforge.liquids;

import unnamed.bq;
import unnamed.um;

public class LiquidStack {

	public int itemID;
	public int amount;
	public int itemMeta;

	public LiquidStack(int itemID, int amount) {

		this(itemID, amount, 0);
	}

	public LiquidStack(int itemID, int amount, int itemMeta) {

		this.itemID = itemID;
		this.amount = amount;
		this.itemMeta = itemMeta;
	}

	public LiquidStack copy() {

		return new LiquidStack(itemID, amount, itemMeta);
	}

	public boolean isLiquidEqual(LiquidStack other) {

		return other != null && itemID == other.itemID && itemMeta == other.itemMeta;
	}

	public um asItemStack() {

		return new um(itemID, 1, itemMeta);
	}

	public bq writeToNBT(bq nbt) {

		nbt.a("Id", itemID);
		nbt.a("Amount", amount);
		nbt.a("Meta", itemMeta);
		return nbt;
	}

	public void readFromNBT(bq nbt) {

		itemID = nbt.e("Id");
		amount = nbt.e("Amount");
		itemMeta = nbt.e("Meta");
	}
}
