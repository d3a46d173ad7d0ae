/*
 * Passes item stacks between item teleports without holding any. A stack placed through a(int, um)
 * goes to sendItem, which offers it to output teleports in round-robin order; each receiver pushes
 * it into adjacent pipes or inventories, and any remainder is spawned next to the sender. k_
 * reports one slot only while redstone allows, the frequency is non-zero and an output exists, and
 * every getter returns null. outputTrackerRemote and outputTrackerAdjacent rotate the starting
 * target after each pass.
 */
package thermalexpansion.transport.tileentity;

import java.util.LinkedList;
import java.util.List;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.TeleportRegistry;

import unnamed.la;
import unnamed.px;
import unnamed.um;

public class TileTeleportItem extends TileTeleportRoot implements la {

	public TileTeleportItem() {

		super("item");
	}

	@Override
	public List getValidOutputs() {

		List theTeleports = TeleportRegistry.getItem(this);
		List validOutputs = new LinkedList();

		for (int i = 0; i < TeleportRegistry.itemSize(this); i++) {
			TileTeleportItem curTile = (TileTeleportItem) theTeleports.get(i);
			// Skips itself and non-outputs; same owner qualifies in any letter case, otherwise
			// both tiles must be public.
			if (curTile.equals(this) || !curTile.isOutput) {
				continue;
			} else if (curTile.myOwner.equalsIgnoreCase(myOwner)) {
				validOutputs.add(curTile);
				continue;
			} else if (isPublic && curTile.isPublic) {
				validOutputs.add(curTile);
			}
		}
		return validOutputs;
	}

	@Override
	public void incrementOutputTrackerAdjacent() {

		outputTrackerAdjacent++;
		for (int theSide = outputTrackerAdjacent; theSide < 6; theSide++) {
			// A side counts when a pipe or an inventory is next to it.
			if (Utils.isAdjacentPipe(this, theSide) || Utils.isAdjacentInventory(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}
		for (int theSide = 0; theSide < outputTrackerAdjacent && theSide < 6; theSide++) {
			if (Utils.isAdjacentPipe(this, theSide) || Utils.isAdjacentInventory(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}
		outputTrackerAdjacent = 0;
	}

	public void sendItem(um theStack) {

		List validOutputs = getValidOutputs();

		// Each receiver returns what it could not place, or null, and that remainder is offered to
		// the next output; the second loop wraps to the outputs before the tracker.
		for (int i = outputTrackerRemote; i < validOutputs.size() && theStack != null && theStack.a > 0; i++) {
			theStack = ((TileTeleportItem) validOutputs.get(i)).receiveItem(theStack);
		}
		for (int i = 0; i < validOutputs.size() && i < outputTrackerRemote && theStack != null && theStack.a > 0; i++) {
			theStack = ((TileTeleportItem) validOutputs.get(i)).receiveItem(theStack);
		}
		incrementOutputTrackerRemote(validOutputs.size() - 1);

		// Whatever no output accepted is dropped into the world next to the teleport
		if (theStack != null && theStack.a > 0) {
			float f = 0.7F;
			// Each offset is a random draw times 0.7 plus 0.15, so a draw of 0 gives 0.15 and a
			// draw near 1 gives nearly 0.85, keeping the drop inside the block's middle.
			double x2 = k.u.nextFloat() * f + (1.0F - f) * 0.5D;
			double y2 = k.u.nextFloat() * f + (1.0F - f) * 0.5D;
			double z2 = k.u.nextFloat() * f + (1.0F - f) * 0.5D;
			px entity = new px(k, l + x2, m + y2, n + z2, theStack);
			entity.c = 10;
			k.d(entity);
		}
	}

	public um receiveItem(um theStack) {

		for (int theSide = outputTrackerAdjacent; theSide < 6 && theStack != null && theStack.a > 0; theSide++) {
			// A pipe that accepts the stack takes all of it, so the stack becomes null and both
			// loops end.
			if (Utils.addToAdjPipe(this, theSide, theStack.l())) {
				theStack = null;
			} else if (Utils.isAdjacentInventory(this, theSide)) {
				// Otherwise the inventory's return value becomes the stack's a field, and the loop
				// stops once that is no longer positive.
				theStack.a = Utils.addToAdjInventory(this, theSide, theStack.l());
			}
		}
		for (int theSide = 0; theSide < outputTrackerAdjacent && theStack != null && theStack.a > 0; theSide++) {
			if (Utils.addToAdjPipe(this, theSide, theStack.l())) {
				theStack = null;
			} else if (Utils.isAdjacentInventory(this, theSide)) {
				theStack.a = Utils.addToAdjInventory(this, theSide, theStack.l());
			}
		}
		// The side pointer advances even when nothing was placed.
		incrementOutputTrackerAdjacent();
		return theStack;
	}

	/* IInventory */
	// A single slot is exposed only while items have somewhere to go
	@Override
	public int k_() {

		return redstoneControlOrDisable() && myFreq != 0 && getValidOutputs().size() != 0 ? 1 : 0;
	}

	@Override
	public um a(int slot) {

		return null;
	}

	public um a(int slot, int count) {

		return null;
	}

	public um a_(int slot) {

		return null;
	}

	@Override
	public void a(int slot, um stack) {

		// The stack is sent on at once, which is why the slot never holds anything.
		sendItem(stack);
	}

	@Override
	public String b() {

		return "teleport.item";
	}

	public int c() {

		return 64;
	}

	public void l_() {

	}

	public void f() {

	}
}
