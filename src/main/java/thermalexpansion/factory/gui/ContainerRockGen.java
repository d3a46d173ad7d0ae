package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotFake;
import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.factory.tileentity.TileRockGen;

import unnamed.anq;
import unnamed.qw;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;
import unnamed.sq;
import unnamed.um;

public class ContainerRockGen extends rp {

	TileRockGen tile;

	/**
	 * Position 0 is the output. Positions 1-3 show the three selectable products under the
	 * selection buttons and are never moved. The player's main rows and hotbar follow them.
	 */
	public ContainerRockGen(qw inventory, anq entity) {

		tile = (TileRockGen) entity;

		a(new SlotOutput(tile, 0, 80, 49));
		a(new SlotFake(tile, 1, 50, 19));
		a(new SlotFake(tile, 2, 80, 19));
		a(new SlotFake(tile, 3, 110, 19));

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

		int invTile = 4;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slotIndex > 0 && slotIndex < invTile) {
			return null;
		}
		if (slot != null && slot.d()) {
			um stackInSlot = slot.c();
			itemstack = stackInSlot.l();

			if (slotIndex == 0) {
				if (!a(stackInSlot, invTile, invFull, false)) {
					return null;
				}
			} else if (slotIndex < invPlayer) {
				if (!a(stackInSlot, invPlayer, invFull, false)) {
					return null;
				}
			} else if (!a(stackInSlot, invTile, invPlayer, false)) {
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
