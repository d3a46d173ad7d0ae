package thermalexpansion.core.tileentity;

import thermalexpansion.core.utils.Utils;

import unnamed.EntityPlayer;
import unnamed.IInventory;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.NBTTagList;

/**
 * Subclasses size the inventory array; the empty default gives no slots.
 */
public abstract class TileInventory extends TileTERoot implements IInventory {

	public ItemStack[] inventory = new ItemStack[0];

	/* CONTAINER METHODS */
	public boolean ejectItem(int slot, int qty, int side) {

		if (slot >= inventory.length || inventory[slot] == null) {
			return false;
		}
		// A copy is offered so the slot is changed only by what was actually accepted.
		ItemStack stack = inventory[slot].copy();
		int qtyToSend = Math.min(qty, stack.stackSize);
		stack.stackSize = qtyToSend;

		if (Utils.addToAdjPipe(this, side, stack)) {
			inventory[slot].stackSize -= qtyToSend;
			if (inventory[slot].stackSize <= 0) {
				inventory[slot] = null;
			}
			return true;
		} else if (Utils.isAdjacentInventory(this, side)) {
			// addToAdjInventory returns the amount left over, so only the accepted part is
			// removed; sending 10 with 3 left removes 7.
			inventory[slot].stackSize -= qtyToSend - Utils.addToAdjInventory(this, side, stack);
			if (inventory[slot].stackSize <= 0) {
				inventory[slot] = null;
			}
			// Returns true even when the adjacent inventory accepted nothing.
			return true;
		}
		return false;
	}

	public int getSizeFullInventory() {

		return inventory.length;
	}

	/* LOAD / SAVE METHODS */
	@Override
	public void readFromNBT(NBTTagCompound data) {

		super.readFromNBT(data);
		NBTTagList list = data.getTagList("inventory");
		// The array is reallocated at the current size, so saved slots beyond it are dropped and
		// old contents are cleared.
		inventory = new ItemStack[this.getSizeFullInventory()];

		for (int i = 0; i < list.tagCount(); i++) {
			NBTTagCompound compound = (NBTTagCompound) list.tagAt(i);
			int slot = compound.getInteger("slot");
			// Out-of-range slot indices from saved data are skipped.
			if (slot >= 0 && slot < inventory.length) {
				inventory[slot] = ItemStack.loadItemStackFromNBT(compound);
			}
		}
	}

	@Override
	public void writeToNBT(NBTTagCompound data) {

		super.writeToNBT(data);
		NBTTagList list = new NBTTagList();
		for (int i = 0; i < this.getSizeFullInventory(); i++) {
			if (inventory[i] != null) {
				NBTTagCompound compound = new NBTTagCompound();
				compound.setInteger("slot", i);
				inventory[i].writeToNBT(compound);
				list.appendTag(compound);
			}
		}
		data.setTag("inventory", list);
	}

	/* IINVENTORY */
	@Override
	public int getSizeInventory() {

		return inventory.length;
	}

	@Override
	public ItemStack getStackInSlot(int i) {

		return inventory[i];
	}

	@Override
	public ItemStack decreaseStackSize(int i, int j) {

		if (inventory[i] != null) {
			// Asking for the whole stack or more hands back the stored object itself and empties
			// the slot.
			if (inventory[i].stackSize <= j) {
				ItemStack stack = inventory[i];
				inventory[i] = null;
				return stack;
			}
			ItemStack stack = inventory[i].splitStack(j);
			if (inventory[i].stackSize == 0) {
				inventory[i] = null;
			}
			return stack;
		}
		return null;
	}

	@Override
	public ItemStack removeStackFromSlot(int i) {

		if (inventory[i] != null) {
			ItemStack stack = inventory[i];
			inventory[i] = null;
			return stack;
		}
		return null;
	}

	@Override
	public void setInventorySlotContents(int i, ItemStack stack) {

		inventory[i] = stack;

		// The stack is stored first and then clamped, so the caller's object is trimmed to the
		// limit.
		if (stack != null && stack.stackSize > getInventoryStackLimit()) {
			stack.stackSize = getInventoryStackLimit();
		}
	}

	@Override
	public String getInventoryName() {

		return null;
	}

	@Override
	public int getInventoryStackLimit() {

		return 64;
	}

	@Override
	public boolean isUseableByPlayer(EntityPlayer entityplayer) {

		// Only usable while this object is still the tile entity at its position.
		return worldObj.getBlockTileEntity(xCoord, yCoord, zCoord) != this ? false : true;
	}

	@Override
	public void openInventory() {

	}

	@Override
	public void closeInventory() {

	}

}
