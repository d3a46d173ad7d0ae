package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.factory.tileentity.TileSmelter;

import unnamed.anq;
import unnamed.qw;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;
import unnamed.sq;
import unnamed.um;

public class ContainerSmelter extends rp {

	TileSmelter tile;

	/**
	 * Positions 0 and 1 are the inputs and 2 the output. The player's main rows and hotbar follow them.
	 */
	public ContainerSmelter(qw inventory, anq entity) {

		tile = (TileSmelter) entity;

		a(new sq(tile, 0, 32, 26));
		a(new sq(tile, 1, 56, 26));
		a(new SlotOutput(tile, 2, 116, 35));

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

		int invTile = 3;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.d()) {
			um stackInSlot = slot.c();
			itemstack = stackInSlot.l();

			// A player stack goes to the inputs first; what they refuse moves between the main rows
			// and the hotbar.
			if (slotIndex >= invTile) {
				if (!a(stackInSlot, 0, 2, false)) {
					if (slotIndex < invPlayer) {
						if (!a(stackInSlot, invPlayer, invFull, false)) {
							return null;
						}
					} else if (!a(stackInSlot, invTile, invPlayer, false)) {
						return null;
					}
				}
			} else if (!a(stackInSlot, invTile, invFull, false)) {
				return null;
			}
			if (stackInSlot.a == 0) {
				slot.c((um) null);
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
