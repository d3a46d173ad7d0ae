/*
 * Lays out the player's 36 inventory slots for the energy storage screen, with no tile slots, and
 * relays GUI values to and from the tile through sendGuiNetworkData and receiveGuiNetworkData. b()
 * runs the superclass step first and then sends the tile's data once for each entry of e. b(qx,
 * int) hands a stack from the 27-slot grid to the nine-slot row or back, which relies on the
 * constructor adding the grid first and the row second.
 */
package thermalexpansion.energy.gui;

import thermalexpansion.energy.tileentity.TileEnergyStorage;

import unnamed.anq;
import unnamed.qw;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;
import unnamed.sq;
import unnamed.um;

public class ContainerEnergyStorage extends rp {

	TileEnergyStorage tile;

	public ContainerEnergyStorage(qw inventory, anq entity) {

		tile = (TileEnergyStorage) entity;

		// Inventory indices 9 to 35 form a three by nine grid; for i = 1 and j = 2 the index is
		// 20, at x 44 and y 102.
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				a(new sq(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));

		for (int i = 0; i < 9; i++) {
			a(new sq(inventory, i, 8 + i * 18, 142));
		}
	}

	@Override
	public boolean a(qx player) {

		return tile.a_(player);
	}

	@Override
	public void b() {

		super.b();

		for (int i = 0; i < e.size(); i++) {
			tile.sendGuiNetworkData(this, (rv) e.get(i));
		}
	}

	@Override
	public void b(int id, int value) {

		tile.receiveGuiNetworkData(id, value);
	}

	@Override
	public um b(qx player, int slotIndex) {

		um itemstack = null;
		sq slot = (sq) c.get(slotIndex);

		int invPlayer = 27;
		int invFull = invPlayer + 9;

		if (slot != null && slot.d()) {
			um stackInSlot = slot.c();
			itemstack = stackInSlot.l();

			// Indices below 27 are grid slots and target 27 to 36, while 27 to 35 target 0 to 27;
			// a false result from a ends the method with null.
			if (slotIndex < invPlayer) {
				if (!a(stackInSlot, invPlayer, invFull, false)) {
					return null;
				}
			} else if (slotIndex >= invPlayer && slotIndex < invFull) {
				if (!a(stackInSlot, 0, invPlayer, false)) {
					return null;
				}
			}
			if (stackInSlot.a == 0) {
				slot.c(null);
			} else {
				slot.e();
			}
			if (stackInSlot.a == itemstack.a) {
				return null;
			}
			slot.a(player, stackInSlot);
		}
		return itemstack;
	}
}
