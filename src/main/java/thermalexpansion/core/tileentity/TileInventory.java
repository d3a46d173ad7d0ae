/*
 * Holds a fixed array of stack slots for a tile and implements the slot access, splitting and
 * saving that the la interface asks for. ejectItem moves part of one slot to a neighbour on a
 * side, trying a pipe first and then an inventory. Loading rebuilds the array and fills it from
 * per-slot tags; saving writes one tag per non-empty slot.
 */
package thermalexpansion.core.tileentity;

import thermalexpansion.core.utils.Utils;

import unnamed.qx;
import unnamed.la;
import unnamed.um;
import unnamed.bq;
import unnamed.by;

public abstract class TileInventory extends TileTERoot implements la {

	/**
	 * Starts with zero slots; subclasses or a(bq) must size it before any slot index is valid.
	 */
	public um[] inventory = new um[0];

	/* CONTAINER METHODS */
	public boolean ejectItem(int slot, int qty, int side) {

		// A negative slot is not checked here and throws.
		if (slot >= inventory.length || inventory[slot] == null) {
			return false;
		}
		// A copy is sent so the slot is reduced only by the amount the target actually took.
		um stack = inventory[slot].copy();
		int qtyToSend = Math.min(qty, stack.a);
		stack.a = qtyToSend;

		// A pipe that accepts takes the whole qtyToSend.
		if (Utils.addToAdjPipe(this, side, stack)) {
			inventory[slot].a -= qtyToSend;
			if (inventory[slot].a <= 0) {
				inventory[slot] = null;
			}
			return true;
		} else if (Utils.isAdjacentInventory(this, side)) {
			// left is what the inventory did not take. Example: the slot's a is 10 and qty is 16,
			// so qtyToSend is 10; if left is 4, the slot keeps 4 and the call returns true.
			int left = Utils.addToAdjInventory(this, side, stack);
			inventory[slot].a -= qtyToSend - left;
			if (inventory[slot].a <= 0) {
				inventory[slot] = null;
			}
			return left < qtyToSend;
		}
		return false;
	}

	public int getSizeFullInventory() {

		return inventory.length;
	}

	/* LOAD / SAVE METHODS */
	@Override
	public void a(bq data) {

		super.a(data);
		by list = data.getTagList("inventory");
		// The size comes from getSizeFullInventory, which returns the current length unless a
		// subclass overrides it.
		inventory = new um[this.getSizeFullInventory()];

		for (int i = 0; i < list.tagCount(); i++) {
			bq compound = (bq) list.tagAt(i);
			int slot = compound.getInteger("slot");
			// Tags whose slot index is outside the array are dropped.
			if (slot >= 0 && slot < inventory.length) {
				inventory[slot] = um.loadItemStackFromNBT(compound);
			}
		}
	}

	@Override
	public void b(bq data) {

		super.b(data);
		by list = new by();
		// Empty slots are skipped; each saved stack keeps its index so a(bq) can restore it to the
		// same slot.
		for (int i = 0; i < this.getSizeFullInventory(); i++) {
			if (inventory[i] != null) {
				bq compound = new bq();
				compound.setInteger("slot", i);
				inventory[i].writeToNBT(compound);
				list.appendTag(compound);
			}
		}
		data.setTag("inventory", list);
	}

	/* IINVENTORY */
	@Override
	public int k_() {

		return inventory.length;
	}

	@Override
	public um a(int slot) {

		return inventory[slot];
	}

	@Override
	public um a(int slot, int amount) {

		if (inventory[slot] != null) {
			// When amount covers the whole a count, the stack object itself is handed back and the
			// slot is cleared.
			if (inventory[slot].a <= amount) {
				um stack = inventory[slot];
				inventory[slot] = null;
				return stack;
			}
			um stack = inventory[slot].splitStack(amount);
			if (inventory[slot].a == 0) {
				inventory[slot] = null;
			}
			return stack;
		}
		return null;
	}

	@Override
	public um a_(int slot) {

		if (inventory[slot] != null) {
			um stack = inventory[slot];
			inventory[slot] = null;
			return stack;
		}
		return null;
	}

	@Override
	public void a(int slot, um stack) {

		inventory[slot] = stack;

		// The slot stores the given stack object itself, and its a count is cut to c(), which is
		// 64 here.
		if (stack != null && stack.a > c()) {
			stack.a = c();
		}
	}

	@Override
	public String b() {

		return null;
	}

	@Override
	public int c() {

		return 64;
	}

	@Override
	public boolean a_(qx entityplayer) {

		// Only true while the lookup at l, m, n returns this same object.
		return k.getBlockTileEntity(l, m, n) != this ? false : true;
	}

	@Override
	public void l_() {

	}

	@Override
	public void f() {

	}

}
