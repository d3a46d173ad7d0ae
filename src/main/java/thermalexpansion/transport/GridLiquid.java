/*
 * Holds the liquid of a network of liquid conduits in one LiquidTankGrid, whose capacity is
 * liquidPerConduit times the member count. Members sit in one of three lists: plain conduits,
 * output nodes in mode 0 and input nodes in mode 1. Joining moves a conduit's own liquid into the
 * tank and copies the tank's liquid type back onto it. The viscosity passed through setLiquidData,
 * called when the tank gains or loses its liquid, fixes how much each output pushes per pass and
 * how much each member holds. transferLiquid is driven by the first output or first input node,
 * setNewGrid and destroy hand members and liquid on, and updateRender derives a shared fill level
 * for drawing.
 */
package thermalexpansion.transport;

import buildcraft.api.core.SafeTimeTracker;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileConduitRoot;

import unnamed.xv;

public class GridLiquid {

	List				conduitList			= new LinkedList();
	List				outputList			= new LinkedList();
	List				inputList			= new LinkedList();
	xv				worldObj;

	SafeTimeTracker tracker = new SafeTimeTracker();
	/**
	 * Set by a real fill; while it stays set, updateRender keeps drawing the recent liquid even if
	 * the tank reads empty, until updateDelay has passed.
	 */
	boolean recentUpdate = false;


	public LiquidTankGrid myTank;


	public static int updateDelay = 100;

	/**
	 * Total size of all three lists, refreshed by recalcTank; it is the divisor when liquid is
	 * shared out.
	 */
	public int conduitCount = 0;
	/**
	 * Counts updateRender calls so that its body runs once per conduitCount calls.
	 */
	public int conduitTick = 0;
	public int liquidThroughput = 100;
	public int liquidPerConduit = 500;
	public int liquidID = 0;
	public int liquidMeta = 0;
	public int liquidLevel = 0;

	public int recentLiquidID = 0;
	public int recentLiquidMeta = 0;


	public GridLiquid(xv world) {
		worldObj = world;
		myTank = new LiquidTankGrid(0, this);

	}

	/**
	 * Viscosity becomes the throughput. A null liquid or a non-positive value gives 100, and
	 * values above 200 give 200. E.g. viscosity 150 sets throughput 150 and 750 per conduit, while
	 * null resets these to 100 and 500. Capacity is recalculated at once.
	 */
	public void setLiquidData(LiquidStack liquid, boolean isFill) {
		int viscosity = 0;
		if (liquid != null) {
			viscosity = LiquidRegistry.getLiquidViscosity(liquid);
		}
		if (viscosity <= 0) {
			viscosity = 100;
		}
		if (viscosity > 200) {
			viscosity = 200;
		}
		liquidThroughput = viscosity;
		liquidPerConduit = 5 * viscosity;
		recalcTank();

		// Only a real fill with a liquid marks the time and records that liquid as the recent one
		// for rendering.
		if (liquid != null && isFill) {
			tracker.markTime(worldObj);
			recentUpdate = true;
			recentLiquidID = liquid.itemID;
			recentLiquidMeta = liquid.itemMeta;
		}

	}

	public void addConduit(TileConduitLiquid theCond) {
		// The conduit's liquid goes in first, so the type copied back below is the tank's even if
		// the tank was empty before.
		addLiquid(theCond);
		if (myTank.getLiquid() != null) {
			theCond.liquidID = myTank.getLiquid().itemID;
			theCond.liquidMeta = myTank.getLiquid().itemMeta;
		}

		theCond.updateConnections();
		// Capacity grows only for a conduit that is not already in any list.
		if (!contains(theCond)) {
			conduitList.add(theCond);
			recalcTank();
		}
	}

	public void addNode(TileConduitLiquid theCond) {

		addLiquid(theCond);
		if (myTank.getLiquid() != null) {

			theCond.liquidID = myTank.getLiquid().itemID;
			theCond.liquidMeta = myTank.getLiquid().itemMeta;
		}

		boolean needsRecalc = false;
		// This is checked before the lists change, so moving an existing node between outputs and
		// inputs leaves capacity alone.
		if (!contains(theCond)) {
			needsRecalc = true;
		}

		// Mode 0 makes an output and mode 1 an input, and the node is taken out of the other list
		// so it is never in both.
		if (theCond.myMode == 0) {
			if (!outputList.contains(theCond)) {
				outputList.add(theCond);
			}
			inputList.remove(theCond);
		}
		if (theCond.myMode == 1) {
			outputList.remove(theCond);
			if (!inputList.contains(theCond)) {
				inputList.add(theCond);
			}

		}
		theCond.updateConnections();

		if (needsRecalc) {
			recalcTank();
		}
	}

	public void removeConduit(TileConduitLiquid theCond) {
		conduitList.remove(theCond);
		recalcTank();
	}

	public void removeNode(TileConduitLiquid theCond) {
		outputList.remove(theCond);
		inputList.remove(theCond);
		recalcTank();
	}

	public void addLiquid(TileConduitLiquid theCond) {
		// Liquid moves only with a positive amount and ID, and it is added on top of the tank
		// amount without a capacity check. A first liquid goes through setLiquid, which updates
		// liquid data and capacity.
		if (theCond.liquidAmount > 0 && theCond.liquidID > 0) {
			if (myTank.getLiquid() == null) {
				myTank.setLiquid(new LiquidStack(theCond.liquidID,
						theCond.liquidAmount, theCond.liquidMeta));
			} else {
				myTank.getLiquid().amount += theCond.liquidAmount;
			}
			theCond.liquidAmount = 0;
		}
	}

	/**
	 * Any mode other than 0 files the node as an input; capacity is left as it is.
	 */
	public void changeMode(TileConduitLiquid theCond) {
		inputList.remove(theCond);
		outputList.remove(theCond);
		if (theCond.myMode == 0) {
			outputList.add(theCond);
		} else {
			inputList.add(theCond);
		}
	}

	public void transferLiquid(TileConduitLiquid theCond) {
		// Only the first output node triggers output, and only with liquid in the tank; every
		// other call falls to the input branch below.
		if (outputList.size() > 0 && outputList.get(0).equals(theCond)
				&& myTank.getLiquid() != null) {
			// E.g. 1050 in the tank with 4 outputs and throughput 100: 1050/4 = 262 is capped to
			// 100 per output, and the remainder 1050 % 4 = 2 is used only when the even share is
			// 0.
			int distAmount = Math.min(getLiquidAmount() / outputList.size(), liquidThroughput);
			int overFlow = getLiquidAmount() % outputList.size();
			int curLiquidUsed = 0;

			if (distAmount > 0) {
				for (int index = 0; index < outputList.size(); index++) {
					TileConduitLiquid theTile = (TileConduitLiquid) outputList.get(index);
					curLiquidUsed = distAmount;
					// Each output offers its share side by side, starting at its outputTracker and
					// wrapping round; the amount subtracted is what each side took.
					for (int i = theTile.outputTracker; i < 6 && curLiquidUsed > 0; i++) {
						curLiquidUsed -= theTile.transferLiquid(i, curLiquidUsed);
					}
					for (int i = 0; i < theTile.outputTracker && curLiquidUsed > 0; i++) {
						curLiquidUsed -= theTile.transferLiquid(i, curLiquidUsed);
					}
					theTile.outputTracker = increaseTracker(theTile.sideConfig, theTile.outputTracker);
				}
			} else {
				// This is reached only when the tank holds fewer units than there are outputs, so
				// overFlow is then the whole amount. E.g. with 3 units and 5 outputs, outputs
				// starting at a random one push what is left until all 3 are placed or every
				// output has had a turn.
				if (overFlow > 0) {
					// Remainder goes out starting from a random output node
					curLiquidUsed = overFlow;
					int randCond = theCond.k.u.nextInt(outputList.size());

					for (int index = randCond; index < outputList.size(); index++) {
						TileConduitLiquid theTile = (TileConduitLiquid) outputList.get(index);
						for (int i = theTile.outputTracker; i < 6 && curLiquidUsed > 0; i++) {
							curLiquidUsed -= theTile.transferLiquid(i, curLiquidUsed);
						}
						for (int i = 0; i < theTile.outputTracker && curLiquidUsed > 0; i++) {
							curLiquidUsed -= theTile.transferLiquid(i, curLiquidUsed);
						}
						theTile.outputTracker = increaseTracker(theTile.sideConfig, theTile.outputTracker);
						// Returning as soon as the remainder is placed leaves the trackers of
						// later outputs unchanged.
						if (curLiquidUsed == 0) {
							return;
						}
					}
					for (int index = 0; index < randCond; index++) {
						TileConduitLiquid theTile = (TileConduitLiquid) outputList.get(index);
						for (int i = theTile.outputTracker; i < 6 && curLiquidUsed > 0; i++) {
							curLiquidUsed -= theTile.transferLiquid(i, curLiquidUsed);
						}
						for (int i = 0; i < theTile.outputTracker && curLiquidUsed > 0; i++) {
							curLiquidUsed -= theTile.transferLiquid(i, curLiquidUsed);
						}
						theTile.outputTracker = increaseTracker(theTile.sideConfig, theTile.outputTracker);
						if (curLiquidUsed == 0) {
							return;
						}
					}
				}
			}
		} else {
			if (inputList.size() > 0 && inputList.get(0).equals(theCond)) {
				// Inputs pull only while the tank is below capacity. Each input then tries all six
				// sides once, from its tracker round, and moves its tracker on.
				if (getLiquidAmount() < myTank.getCapacity()) {
					for (int condIndex = 0; condIndex < inputList.size(); condIndex++) {
						TileConduitLiquid theTile = (TileConduitLiquid) inputList.get(condIndex);
						for (int i = theTile.outputTracker; i < 6; i++) {
							theTile.extractLiquid(i);
						}
						for (int i = 0; i < theTile.outputTracker; i++) {
							theTile.extractLiquid(i);
						}
						theTile.outputTracker = increaseTracker(theTile.sideConfig, theTile.outputTracker);
					}
				}
			}
		}
	}

	// Next side after curTrack (wrapping around) whose config value is above 1; 0 if none.
	public byte increaseTracker(byte[] sideList, byte curTrack) {
		curTrack++;
		for (byte i = curTrack; i < 6; i++) {
			if (sideList[i] > 1) {
				return i;
			}
		}
		for (byte i = 0; i < curTrack; i++) {
			if (sideList[i] > 1) {
				return i;
			}
		}
		return 0;
	}

	public void setNewGrid(GridLiquid newGrid) {

		// Every member is pointed at newGrid and re-added there, which also moves each conduit's
		// own liquid into the new tank; nodes are sorted again by their current mode.
		Iterator anIt = conduitList.iterator();
		TileConduitLiquid aConduit = null;
		while (anIt.hasNext()) {
			aConduit = (TileConduitLiquid) anIt.next();
			aConduit.myGrid = newGrid;
			newGrid.addConduit(aConduit);
		}

		anIt = outputList.iterator();
		while (anIt.hasNext()) {
			aConduit = (TileConduitLiquid) anIt.next();
			aConduit.myGrid = newGrid;
			newGrid.addNode(aConduit);
		}

		anIt = inputList.iterator();
		while (anIt.hasNext()) {
			aConduit = (TileConduitLiquid) anIt.next();
			aConduit.myGrid = newGrid;
			newGrid.addNode(aConduit);
		}
		// With its lists null, this grid can no longer be used.
		conduitList = null;
		outputList = null;
		inputList = null;
		// Capacity is recalculated before the fill so the new tank can take the old liquid. Fill
		// stops at that capacity and rejects a different liquid, so only what fits is carried
		// over.
		newGrid.recalcTank();
		newGrid.myTank.fill(myTank.getLiquid(), true);
		newGrid.liquidLevel = liquidLevel;
		// The old grid is left with an empty tank of capacity 0.
		myTank = new LiquidTankGrid(0, this);
	}

	public void destroy() {
		// An empty tank returns early and keeps its tank.
		if (getLiquidAmount() <= 0) {
			return;
		}
		// Every member gets an equal share, and the first member visited also gets the remainder.
		// E.g. 1003 units over 4 members gives 250 each and 253 to the first output, or to the
		// first input or first conduit when there are no outputs.
		int distAmount = getLiquidAmount() / conduitCount;
		int overFlow = getLiquidAmount() % conduitCount;
		for (int i = 0; i < outputList.size(); i++) {
			((TileConduitLiquid) outputList.get(i)).liquidAmount += distAmount;
			((TileConduitLiquid) outputList.get(i)).liquidID = myTank.getLiquid().itemID;
			((TileConduitLiquid) outputList.get(i)).liquidMeta = myTank.getLiquid().itemMeta;
			// Cleared after the first member so the remainder is handed out once only.
			if (overFlow > 0) {
				((TileConduitLiquid) outputList.get(i)).liquidAmount += overFlow;
				overFlow = 0;
			}
		}
		for (int i = 0; i < inputList.size(); i++) {
			((TileConduitLiquid) inputList.get(i)).liquidAmount += distAmount;
			((TileConduitLiquid) inputList.get(i)).liquidID = myTank.getLiquid().itemID;
			((TileConduitLiquid) inputList.get(i)).liquidMeta = myTank.getLiquid().itemMeta;
			if (overFlow > 0) {
				((TileConduitLiquid) inputList.get(i)).liquidAmount += overFlow;
				overFlow = 0;
			}
		}
		for (int i = 0; i < conduitList.size(); i++) {
			((TileConduitLiquid) conduitList.get(i)).liquidAmount += distAmount;
			((TileConduitLiquid) conduitList.get(i)).liquidID = myTank.getLiquid().itemID;
			((TileConduitLiquid) conduitList.get(i)).liquidMeta = myTank.getLiquid().itemMeta;
			if (overFlow > 0) {
				((TileConduitLiquid) conduitList.get(i)).liquidAmount += overFlow;
				overFlow = 0;
			}
		}
		// The liquid now sits in the members, so the grid's tank starts again, empty and at
		// capacity 0.
		myTank = new LiquidTankGrid(0, this);

	}

	public int getSharedAmount(TileConduitLiquid theCond) {
		// The member picked by isFirst (first conduit, else first output, else first input) is
		// credited with the remainder: 1003 over 4 gives it 253 and each other member 250.
		return isFirst(theCond) ? getLiquidAmount() / conduitCount + getLiquidAmount() % conduitCount : getLiquidAmount()
				/ conduitCount;
	}

	private void recalcTank() {
		// E.g. 3 conduits, 1 output and 1 input at 500 per conduit give a capacity of 2500.
		conduitCount = conduitList.size() + outputList.size() + inputList.size();
		myTank.setCapacity(conduitCount * liquidPerConduit);
	}

	public boolean contains(TileConduitLiquid theCond) {
		return conduitList.contains(theCond) || outputList.contains(theCond) || inputList.contains(theCond);
	}

	public boolean isFirst(TileConduitLiquid theCond) {
		if (conduitList.size() > 0) {
			return conduitList.get(0).equals(theCond);
		}
		if (outputList.size() > 0) {
			return outputList.get(0).equals(theCond);
		}
		if (inputList.size() > 0) {
			return inputList.get(0).equals(theCond);
		}
		return false;
	}

	public int getLiquidAmount() {
		// A tank with no liquid reports 0.
		return myTank.getLiquid() == null ? 0 : myTank.getLiquid().amount;
	}

	public void updateRender(TileConduitLiquid theCond) {
		// Each member calls in, so the level is worked out once per round of conduitCount calls.
		conduitTick++;
		if (conduitTick >= conduitCount) {
			conduitTick = 0;
			if (tracker.markTimeIfDelay(worldObj, updateDelay)) {
				if (recentUpdate) {
					recentUpdate = false;
				}
			}
			if (myTank.getLiquid() != null) {
				liquidID = myTank.getLiquid().itemID;
				liquidMeta = myTank.getLiquid().itemMeta;

				// Fill level in hundredths of a percent; the upper bound widens when already at the next level
				double fullPercent = 10000 * myTank.getLiquid().amount / myTank.getCapacity();
				// The integer division runs before the value widens to double, so it is whole
				// hundredths of a percent: 300 units in a 2500 tank gives 1200, which is LOW_MED.
				// A band's upper edge drops when the level is already one band higher. At 600, a
				// level that was LOW_MED stays LOW_MED, and any other level becomes LOW.
				if (fullPercent >= 0 && fullPercent <= (liquidLevel == TileConduitRoot.LiquidRenderInfo.LOW_MED.ordinal() ? 500 : 700)) {
					liquidLevel = TileConduitRoot.LiquidRenderInfo.LOW.ordinal();
				}
				else if (fullPercent >= 500 && fullPercent <= (liquidLevel == TileConduitRoot.LiquidRenderInfo.MEDIUM.ordinal() ? 2000 : 2500)) {
					liquidLevel = TileConduitRoot.LiquidRenderInfo.LOW_MED.ordinal();
				}
				else if (fullPercent >= 2000 && fullPercent <= (liquidLevel == TileConduitRoot.LiquidRenderInfo.MED_HIGH.ordinal() ? 4000 : 4500)) {
					liquidLevel = TileConduitRoot.LiquidRenderInfo.MEDIUM.ordinal();
				}
				else if (fullPercent >= 4000 && fullPercent <= (liquidLevel == TileConduitRoot.LiquidRenderInfo.HIGH.ordinal() ? 6000 : 6500)) {
					liquidLevel = TileConduitRoot.LiquidRenderInfo.MED_HIGH.ordinal();
				}
				else if (fullPercent >= 6000 && fullPercent <= (liquidLevel == TileConduitRoot.LiquidRenderInfo.FULL.ordinal() ? 8000 : 8500)) {
					liquidLevel = TileConduitRoot.LiquidRenderInfo.HIGH.ordinal();
				} else {
					liquidLevel = TileConduitRoot.LiquidRenderInfo.FULL.ordinal();
				}
			} else {
				// With no liquid and no recent fill, the level drops to EMPTY. If a recent fill's
				// liquid is not yet shown, that liquid is drawn at LOW until recentUpdate clears.
				if (liquidLevel != TileConduitRoot.LiquidRenderInfo.EMPTY.ordinal() && !recentUpdate) {
					liquidID = 0;
					liquidMeta = 0;
					liquidLevel = TileConduitRoot.LiquidRenderInfo.EMPTY.ordinal();
				} else if (recentUpdate && liquidID != recentLiquidID) {
					liquidID = recentLiquidID;
					liquidMeta = recentLiquidMeta;
					liquidLevel = TileConduitRoot.LiquidRenderInfo.LOW.ordinal();
				}
			}
		}
	}
}
