package thermalexpansion.factory.gui;

import net.minecraftforge.liquids.LiquidContainerRegistry;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.gui.SlotFake;
import thermalexpansion.factory.tileentity.TileIceGen;

import unnamed.anq;
import unnamed.qw;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;
import unnamed.sq;
import unnamed.um;

public class ContainerIceGen extends rp {

	TileIceGen tile;

	/**
	 * Position 0 is the output, which also takes water containers. Positions 1-3 show the tile's
	 * slots 2-4, the three selectable products under the selection buttons, and are never moved.
	 * The player's main rows and hotbar follow them.
	 */
	public ContainerIceGen(qw inventory, anq entity) {

		tile = (TileIceGen) entity;

		a(new sq(tile, 0, 80, 49));
		a(new SlotFake(tile, 2, 50, 19));
		a(new SlotFake(tile, 3, 80, 19));
		a(new SlotFake(tile, 4, 110, 19));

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
			} else if (LiquidContainerRegistry.containsLiquid(stackInSlot, LiquidRegistry.WATER)) {
				// A player stack that holds water is offered only to slot 0.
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
