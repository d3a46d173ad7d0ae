package thermalexpansion.factory.gui;

import thermalexpansion.core.gui.SlotFake;
import thermalexpansion.factory.tileentity.TileMachine;

import unnamed.anq;
import unnamed.qw;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;
import unnamed.sq;
import unnamed.um;

/**
 * Container of a factory machine: the tile's slots come first, the player's main rows and hotbar
 * follow them.
 */
public abstract class ContainerMachine extends rp {

	TileMachine tile;

	ContainerMachine(anq entity) {

		tile = (TileMachine) entity;
	}

	void addPlayerSlots(qw inventory) {

		// The main rows use player indices 9-35. For example i = 1, j = 0 gives index 18 at (8,
		// 102). The hotbar uses indices 0-8 at y 142.
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 9; j++)
				a(new sq(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));

		for (int i = 0; i < 9; i++) {
			a(new sq(inventory, i, 8 + i * 18, 142));
		}
	}

	/**
	 * True for a player stack the tile's slot 0 takes; such a stack is offered only to it.
	 */
	boolean isInput(um stack) {

		return false;
	}

	/**
	 * Moves a stack from the player's slots; false when none of it moved.
	 */
	boolean mergeFromPlayer(um stack, int slotIndex) {

		// The player's 36 slots come last, so this is the count of tile slots. For example the
		// furnace has 38 positions, giving invTile 2 and invPlayer 29.
		int invTile = c.size() - 36;
		int invPlayer = invTile + 27;

		if (isInput(stack)) {
			// Only position 0 is tried. A stack that is an input but cannot fit there stays where
			// it is.
			return a(stack, 0, 1, false);
		} else if (slotIndex < invPlayer) {
			// Main rows go to the hotbar, and hotbar stacks go to the main rows.
			return a(stack, invPlayer, invTile + 36, false);
		}
		return a(stack, invTile, invPlayer, false);
	}

	/**
	 * Hands the tile's progress to a watching player.
	 */
	abstract void sendGuiNetworkData(rv crafter);

	@Override
	public boolean a(qx player) {

		return tile.a_(player);
	}

	@Override
	public void b() {

		super.b();

		for (int i = 0; i < e.size(); i++) {
			sendGuiNetworkData((rv) e.get(i));
		}
	}

	/**
	 * Fake slots only show a choice and are never moved.
	 */
	@Override
	public um b(qx player, int slotIndex) {

		um itemstack = null;
		sq slot = (sq) c.get(slotIndex);

		int invTile = c.size() - 36;

		// Returns before the slot is read, so a choice display is never moved.
		if (slot instanceof SlotFake) {
			return null;
		}
		if (slot != null && slot.d()) {
			um stackInSlot = slot.c();
			// Taken before the merge so the result can be compared with what is left.
			itemstack = stackInSlot.l();

			// A tile stack may go to any of the player's 36 slots.
			if (slotIndex < invTile) {
				if (!a(stackInSlot, invTile, invTile + 36, false)) {
					return null;
				}
			} else if (!mergeFromPlayer(stackInSlot, slotIndex)) {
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
