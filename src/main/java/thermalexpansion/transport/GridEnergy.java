/*
 * Pools energy for a network of energy conduits in one shared PowerProviderGrid, whose capacity is
 * maxNodeStorage times the node count. Conduits and nodes join through the add methods, which also
 * move any energy a conduit held on its own into the pool. The first node in nodeList drives
 * transferEnergy, which splits the pool evenly and offers each share around that node's six sides.
 * setNewGrid hands every member and the stored energy to another grid, while destroy leaves an
 * even share in each node's tempEnergyStored for a later grid to collect.
 */
package thermalexpansion.transport;

import buildcraft.api.core.SafeTimeTracker;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import thermalexpansion.transport.tileentity.TileConduitEnergy;

import unnamed.xv;

public class GridEnergy {

	/**
	 * Plain conduits only count as members; nodes alone set capacity and take part in transfers.
	 */
	public List	conduitList		= new LinkedList();
	public List	nodeList		= new LinkedList();
	xv		worldObj;
	SafeTimeTracker tracker		= new SafeTimeTracker();
	boolean recentUpdate = false;


	public PowerProviderGrid myProvider;

	public static int updateTime = 40;

	public GridEnergy(xv world) {
		worldObj = world;
		myProvider = new PowerProviderGrid();
		// Starts with zero storage capacity; recalcProvider sets it from the node count as nodes
		// join.
		myProvider.configure(1000, 0);
	}

	public void addConduit(TileConduitEnergy theCond) {
		if (!conduitList.contains(theCond)) {
			conduitList.add(theCond);
			addEnergy(theCond);
		}
	}

	public void addNode(TileConduitEnergy theCond) {
		if (!nodeList.contains(theCond)) {
			nodeList.add(theCond);			
			recalcProvider();
			addEnergy(theCond);
		}
	}

	public void removeConduit(TileConduitEnergy theCond) {
		conduitList.remove(theCond);
	}

	public void removeNode(TileConduitEnergy theCond) {
		nodeList.remove(theCond);
		recalcProvider();
	}

	public void addEnergy(TileConduitEnergy theCond) {
		if (theCond.tempEnergyStored > 0) {
			myProvider.addEnergyWithoutLoss(theCond.tempEnergyStored);
			theCond.tempEnergyStored = 0;
		}
	}

	public void transferEnergy(TileConduitEnergy theCond) {
		// Only a call made by the first node in nodeList does anything, so there is one grid-wide
		// pass however many nodes call in.
		if (nodeList.get(0).equals(theCond)) {
			if (myProvider.getEnergyStored() > 0) {
				// Each node is offered an equal share of the pool, e.g. 3000 stored over 3 nodes
				// offers 1000 to each; the amount subtracted after each side is what that side
				// took.
				float distPower = getNodeEnergy();
				float curNodePower = 0;
				Iterator anIt = nodeList.iterator();
				TileConduitEnergy aConduit = null;
				while (anIt.hasNext()) {
					aConduit = (TileConduitEnergy) anIt.next();
					if (aConduit.canTransfer()) {
						curNodePower = distPower;
						// Sides are tried from outputTracker up to 5, then from 0 up to it, so the
						// side tried first moves on each pass.
						for (int i = aConduit.outputTracker; i < 6 && curNodePower > 0; i++) {
							curNodePower -= aConduit.transferEnergy(i,
									curNodePower);
						}
						for (int i = 0; i < aConduit.outputTracker
								&& curNodePower > 0; i++) {
							curNodePower -= aConduit.transferEnergy(i,
									curNodePower);
						}
						if (aConduit.trackEnergy) {
							// Records what this node sent in this pass; recording switches off
							// once 20 entries exist.
							aConduit.energySent.add(distPower - curNodePower);							
							if (aConduit.energySent.size() >= 20) {
								aConduit.trackEnergy = false;
							} 
						}
						aConduit.outputTracker = increaseTracker(
								aConduit.sideConfig, aConduit.outputTracker);						
					}
				}
			}
		}
	}

	// Next side after curTrack (wrapping around) whose config value is above 1; 0 if none.
	public byte increaseTracker(byte[] sideList, byte curTrack) {
		
		// E.g. sides {0,2,0,0,3,0} from 1 returns 4, and from 4 wraps to 1; from 5 the increment
		// gives 6, so only the wrap loop runs.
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

	public void setNewGrid(GridEnergy newGrid) {

		Iterator anIt = conduitList.iterator();
		TileConduitEnergy aConduit = null;
		while (anIt.hasNext()) {
			aConduit = (TileConduitEnergy) anIt.next();
			aConduit.myGrid = newGrid;
			newGrid.addConduit(aConduit);
		}
		anIt = nodeList.iterator();
		while (anIt.hasNext()) {
			aConduit = (TileConduitEnergy) anIt.next();
			aConduit.myGrid = newGrid;
			newGrid.addNode(aConduit);
		}
		// With its lists and provider null, this grid must not be used again.
		conduitList = null;
		nodeList = null;
		newGrid.myProvider.addEnergyWithoutLoss(myProvider.getEnergyStored());
		myProvider = null;
	}

	public void destroy() {
		// E.g. 2500 stored over 5 nodes puts 500 in each node's tempEnergyStored and drains the
		// pool to 0; addEnergy on the next grid picks it back up.
		float averagePower = getNodeEnergy();
		Iterator anIt = nodeList.iterator();
		TileConduitEnergy aConduit = null;
		while (anIt.hasNext()) {
			aConduit = (TileConduitEnergy) anIt.next();
			aConduit.tempEnergyStored = averagePower;
			myProvider.subtractEnergy(averagePower);
		}
	}

	public float getNodeEnergy() {
		// A grid with no nodes returns 0 instead of dividing by zero.
		return nodeList.isEmpty() ? 0 : myProvider.getEnergyStored() / nodeList.size();
	}

	private void recalcProvider() {
		myProvider.setMaxEnergyStored(nodeList.size());
	}

	public boolean contains(TileConduitEnergy theCond) {
		return conduitList.contains(theCond) || nodeList.contains(theCond);
	}
	
	public void updateRender(TileConduitEnergy theCond) {
		// Clears recentUpdate once the tracker reports that updateTime has passed; theCond is not
		// read.
		if (tracker.markTimeIfDelay(worldObj, updateTime)) {
			if (recentUpdate) {
				recentUpdate = false;
			}
		}
	}
}
