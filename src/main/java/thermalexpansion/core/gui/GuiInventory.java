/*
 * Fixed-size array of um slots implementing la, so a GUI can hold contents with no tile behind it.
 * Single-slot get and set ignore indexes at or past the length. The two removal methods take from
 * a slot and may clear it. readFromNBT and writeToNBT store the non-null slots as entries under
 * "guiInv", each tagged with its index.
 */
package thermalexpansion.core.gui;

import unnamed.bq;
import unnamed.by;
import unnamed.la;
import unnamed.qx;
import unnamed.um;

public class GuiInventory implements la
{
	public um[] inventory;
	
	public GuiInventory(int invSize)
	{
		inventory = new um[invSize];
	}
	
	public GuiInventory()
	{
		// The default size is 6 slots.
		inventory = new um[6];
	}
	
	@Override
	public int k_()
	{
		return inventory.length;
	}

	@Override
	public um a(int index) {
		// Indexes at or past the length return null instead of throwing.
		if(k_() > index)
			return inventory[index];
		return null;
	}

	/**
	 * If the slot holds amount or less, the whole object is handed over and the slot is emptied.
	 * Otherwise inventory[slot].a(amount) gives the returned part, and the slot is cleared if its
	 * a reaches 0. Unlike a(int), slot is not bounds-checked here.
	 */
	public um a(int slot, int amount) {
		
		if (inventory[slot] != null)
        {
            if (inventory[slot].a <= amount)
            {
                um itemstack = inventory[slot];
                inventory[slot] = null;
                return itemstack;
            }

            um splitStack = inventory[slot].a(amount);

            if (inventory[slot].a == 0)
            {
                inventory[slot] = null;
            }

            return splitStack;
        }
            
		return null;	
	}

	/**
	 * Returns the slot's contents and empties it, or returns null when the slot is already empty.
	 */
	public um a_(int slot) {
		if (inventory[slot] != null)
        {
            um itemstack = inventory[slot];
            inventory[slot] = null;
            return itemstack;
        }
            
		return null;
	}

	@Override
	public void a(int index, um newStack) {
		if(k_() > index)
			inventory[index]=newStack;
	}

	public String b() {
		return null;
	}


	public int c() {
		return 64; 
	}

	public void d() {
		
	}

	public boolean a_(qx player) {
		return true;
	}

	public void l_() {
		
	}

	public void f() {
		
	}

	public void readFromNBT(bq data)
	{
        by nbttaglist = data.m("guiInv");
        // The array is rebuilt at the current length, so slots missing from the list end up null.
        // Entries whose "slot" is outside 0..length-1 are dropped.
        inventory = new um[k_()];

        for (int i = 0; i < nbttaglist.c(); i++)
        {
            bq itemData = (bq)nbttaglist.b(i);
            int slot = itemData.e("slot");

            if (slot >= 0 && slot < inventory.length)
            {
                inventory[slot] = um.a(itemData);
            }
        }
		
	}
	
	public void writeToNBT(bq data)
	{
        by nbttaglist = new by();

        // Only non-null slots are written, each with its index under "slot", which readFromNBT
        // uses to put it back.
        for (int i = 0; i < this.k_(); i++)
        {
            if (inventory[i] != null)
            {
            	bq itemData = new bq();
                itemData.a("slot", i);
                inventory[i].b(itemData);
                nbttaglist.a(itemData);
            }
        }

        data.a("guiInv", nbttaglist);		
	}
	
}
