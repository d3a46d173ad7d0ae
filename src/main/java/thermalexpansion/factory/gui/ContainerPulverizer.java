package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotOutput;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.tileentity.TilePulverizer;

import unnamed.anq;
import unnamed.qw;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;
import unnamed.sq;
import unnamed.um;

public class ContainerPulverizer extends rp {

	TilePulverizer tile;

	/**
	 * Position 0 is the input, 1 the primary and 2 the secondary output. The player's main rows and
	 * hotbar follow them.
	 */
	public ContainerPulverizer(qw inventory, anq entity) {

		tile = (TilePulverizer) entity;

		a(new sq(tile, 0, 56, 26));
		a(new SlotOutput(tile, 1, 116, 35));
		a(new SlotOutput(tile, 2, 144, 35));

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

			// A player stack that has a recipe is offered only to the input slot.
			if (slotIndex >= invTile) {
				if (PulverizerManager.getRecipe(stackInSlot) != null) {
					if (!a(stackInSlot, 0, 1, false)) {
						return null;
					}
				} else if (slotIndex < invPlayer) {
					if (!a(stackInSlot, invPlayer, invFull, false)) {
						return null;
					}
				} else if (!a(stackInSlot, invTile, invPlayer, false)) {
					return null;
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
