/*
 * Lays out the steam engine screen with tile slot 0 first, then the player's grid and row, and
 * relays GUI values to and from the tile. In b(qx, int), a stack with a positive
 * getItemEnergyValue or holding water targets tile slot 0, any other stack moves between grid and
 * row, and a stack in slot 0 goes to the whole player range.
 */
package thermalexpansion.energy.gui;

import net.minecraftforge.liquids.LiquidContainerRegistry;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.energy.tileentity.TileEngineSteam;

import unnamed.anq;
import unnamed.qw;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;
import unnamed.sq;
import unnamed.um;

public class ContainerEngineSteam extends rp {

	TileEngineSteam tile;

	public ContainerEngineSteam(qw inventory, anq entity) {

		tile = (TileEngineSteam) entity;

		a(new sq(tile, 0, 44, 35));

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

		// The player ranges are offset by the tile's inventory length; with a length of 1 the grid
		// is 1 to 28 and the row 28 to 37.
		int invTile = tile.inventory.length;
		int invPlayer = invTile + 27;
		int invFull = invTile + 36;

		if (slot != null && slot.d()) {
			um stackInSlot = slot.c();
			itemstack = stackInSlot.l();

			if (slotIndex != 0) {
				// This test runs before the range tests, so a qualifying stack from either player
				// area only targets slot 0, and null is returned if a reports false.
				if (TileEngineSteam.getItemEnergyValue(stackInSlot) > 0 || LiquidContainerRegistry.containsLiquid(stackInSlot, LiquidRegistry.WATER)) {
					if (!a(stackInSlot, 0, 1, false)) {
						return null;
					}
				} else if (slotIndex >= invTile && slotIndex < invPlayer) {
					if (!a(stackInSlot, invPlayer, invFull, false)) {
						return null;
					}
				} else if (slotIndex >= invPlayer && slotIndex < invFull) {
					if (!a(stackInSlot, invTile, invPlayer, false)) {
						return null;
					}
				}
			} else if (!a(stackInSlot, invTile, invFull, false)) {
				return null;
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
