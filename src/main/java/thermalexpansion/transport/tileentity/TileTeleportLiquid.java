/*
 * Forwards liquid poured into a teleport to output liquid teleports and from each into adjacent
 * tanks, storing none itself. Only fill from a direction does work, by calling sendLiquid when
 * redstone allows. The indexed fill returns 0, both drains return null and the tank getters give
 * the shared dummy tank, so the block takes liquid but never gives any. doFill is passed down to
 * every adjacent tank, so a simulated fill follows the same path and reports how much would move.
 * The round-robin trackers still advance on a simulated fill.
 */
package thermalexpansion.transport.tileentity;

import java.util.LinkedList;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.TeleportRegistry;

public class TileTeleportLiquid extends TileTeleportRoot implements ITankContainer {

	public TileTeleportLiquid() {

		super("liquid");
	}

	@Override
	public String b() {

		return "teleport.liquid";
	}

	@Override
	public List getValidOutputs() {

		List theTeleports = TeleportRegistry.getLiquid(this);
		List validOutputs = new LinkedList();

		for (int i = 0; i < TeleportRegistry.liquidSize(this); i++) {
			TileTeleportLiquid curTile = (TileTeleportLiquid) theTeleports.get(i);
			// Same rules as the other kinds: no self, outputs only, same owner in any letter case,
			// or both tiles public.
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
			// A side counts only when a tank is next to it.
			if (Utils.isAdjacentTank(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}
		for (int theSide = 0; theSide < outputTrackerAdjacent && theSide < 6; theSide++) {
			if (Utils.isAdjacentTank(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}
		outputTrackerAdjacent = 0;
	}

	public int sendLiquid(LiquidStack theStack, boolean doFill) {

		List validOutputs = getValidOutputs();
		// Works on a copy so the caller's resource keeps its amount; startAmount turns the
		// remainder into an accepted total, e.g. 1000 offered with 400 left returns 600.
		theStack = theStack.copy();
		int startAmount = theStack.amount;

		for (int i = outputTrackerRemote; i < validOutputs.size() && theStack != null && theStack.amount > 0; i++) {
			// Each receiver lowers the amount on this shared copy, so the next output is offered
			// only what is left.
			theStack = ((TileTeleportLiquid) validOutputs.get(i)).receiveLiquid(theStack, doFill);
		}
		for (int i = 0; i < validOutputs.size() && i < outputTrackerRemote && theStack != null && theStack.amount > 0; i++) {
			theStack = ((TileTeleportLiquid) validOutputs.get(i)).receiveLiquid(theStack, doFill);
		}
		incrementOutputTrackerRemote(validOutputs.size() - 1);
		return startAmount - theStack.amount;
	}

	public LiquidStack receiveLiquid(LiquidStack theStack, boolean doFill) {

		for (int theSide = outputTrackerAdjacent; theSide < 6 && theStack != null && theStack.amount > 0; theSide++) {
			// Each side gets a fresh copy of what remains, and the amount that tank accepts comes
			// off the passed stack.
			theStack.amount -= Utils.addToAdjTank(this, theSide, theStack.copy(), doFill);
		}
		for (int theSide = 0; theSide < outputTrackerAdjacent && theSide < 6 && theStack != null && theStack.amount > 0; theSide++) {
			theStack.amount -= Utils.addToAdjTank(this, theSide, theStack.copy(), doFill);
		}
		incrementOutputTrackerAdjacent();
		return theStack;
	}

	/* ITankContainer */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		// When redstone blocks the teleport it accepts nothing.
		return redstoneControlOrDisable() ? sendLiquid(resource, doFill) : 0;
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return 0;
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		return null;
	}

	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		return new ILiquidTank[] { Utils.dummyTank };
	}

	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		return Utils.dummyTank;
	}
}
