/*
 * Water-generating machine tile that fills an internal water tank and pushes the water into
 * neighbouring tank containers. Each server-side call to g() first offers stored water to one
 * neighbour through transferLiquid, then, while active, adds water at a rate set by the
 * adjacent-source count from updateAdjacentSources. Redstone state and canStart switch it on and
 * off, with client packets sent on start and after a delay on stop. Tank amount, source count and
 * the last output side are saved in a/b and synced to the GUI as ids 0 and 1. External fill and
 * drain calls move nothing.
 */
package thermalexpansion.factory.tileentity;

import cpw.mods.fml.common.Side;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.LiquidTankSingle;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;

import unnamed.anq;
import unnamed.bq;
import unnamed.rp;
import unnamed.rv;
import unnamed.yr;

public class TileWaterGen extends TileMachine implements ITankContainer {

	/**
	 * Built once in the static block and assigned to every instance in the constructor, so
	 * setGuiId's id is shared by all instances.
	 */
	static ConfigMachine waterGenConfig;

	static {

		waterGenConfig = new ConfigMachine();
		waterGenConfig.name = "machine." + PropsFactory.nameMachine[PropsFactory.Machines.WATER_GEN.ordinal()];
		waterGenConfig.lightValue = 7;

		waterGenConfig.numGroup = 2;
		waterGenConfig.startGroup = new int[] { 0, 0 };
		waterGenConfig.sizeGroup = new int[] { 0, 0 };
		waterGenConfig.sideTex = new int[] { 0, 4 };
		waterGenConfig.showGroup = new boolean[] { false, true, false };
		waterGenConfig.inactiveTex = PropsFactory.MACHINE_TEX_ID + PropsFactory.Machines.WATER_GEN.ordinal();
		waterGenConfig.activeTex = waterGenConfig.inactiveTex + 16;
	}

	/**
	 * maxLiquid caps the tank; rate is the per-tick gain with at least two sources, and rate * 10
	 * (250) is both the minimum stored before pushing and the size of each offer.
	 */
	public static int maxLiquid = 4000;
	public static int rate = 25;

	/**
	 * Only the first id sticks: once guiId is nonzero, later calls return false and change
	 * nothing.
	 */
	public static boolean setGuiId(int id) {

		if (waterGenConfig.guiId != 0) {
			return false;
		}
		waterGenConfig.guiId = id;
		return true;
	}

	int numAdjacentSources = 0;
	LiquidTankSingle myTank;
	int outputTrackerLiquid;

	public TileWaterGen() {

		super();
		myTank = new LiquidTankSingle(PropsCore.WATER_ID, 0, maxLiquid);

		config = waterGenConfig;
		// All six sides are set to 1, the value transferLiquid and getTank require for a side to
		// be used.
		sideConfig = new byte[] { 1, 1, 1, 1, 1, 1 };

		myTank.setTankPressure(1);
	}

	public int getNumAdjacentSources() {

		return numAdjacentSources;
	}

	@Override
	public void onNeighborBlockChange() {

		updateAdjacentSources();
	}

	protected void transferLiquid() {

		// With rate 25, a tank holding 249 pushes nothing; 250 or more allows an offer of 250.
		if (myTank.getLiquid().amount < (rate * 10)) {
			return;
		}
		int side;
		int[] adjCoords;

		// Cycle through the six sides, starting after the last one that received output
		for (int i = outputTrackerLiquid + 1; i <= outputTrackerLiquid + 6; i++) {

			// Round-robin order: with outputTrackerLiquid 3 the sides tried are 4, 5, 0, 1, 2, 3,
			// so the last-served side comes last.
			side = i % 6;

			if (sideConfig[side] != 1) {
				continue;
			}
			adjCoords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, side);

			anq tile = k.q(adjCoords[0], adjCoords[1], adjCoords[2]);

			// Only the first tank container found is offered water; the tank loses what fill
			// reports accepted, and the tracker moves to that side even if it accepted 0.
			if (tile instanceof ITankContainer) {
				myTank.getLiquid().amount -= ((ITankContainer) tile).fill(ForgeDirection.values()[side].getOpposite(), new LiquidStack(PropsCore.WATER_ID, rate * 10), true);
				outputTrackerLiquid = side;
				return;
			}
		}
	}

	/**
	 * Counts matches of k.a against WATER_ID at four offsets of l or n by one, giving 0 to 4.
	 */
	protected void updateAdjacentSources() {

		numAdjacentSources = 0;
		if ((k.a(l - 1, m, n) == PropsCore.WATER_ID)) {
			numAdjacentSources++;
		}
		if ((k.a(l + 1, m, n) == PropsCore.WATER_ID)) {
			numAdjacentSources++;
		}
		if ((k.a(l, m, n - 1) == PropsCore.WATER_ID)) {
			numAdjacentSources++;
		}
		if ((k.a(l, m, n + 1) == PropsCore.WATER_ID)) {
			numAdjacentSources++;
		}
	}

	@Override
	protected boolean canStart() {

		if (k.a(l, n) == yr.j) {
			return false;
		}
		if (myTank.getLiquid().amount <= maxLiquid) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean canFinish() {

		// Never finishing keeps the base cycle from completing; production happens entirely in
		// g().
		return false;
	}

	@Override
	protected void processStart() {

	}

	@Override
	protected void processFinish() {

	}

	@Override
	protected void transferProducts() {

	}

	@Override
	public void g() {

		if (Utils.isClientWorld(k)) {
			return;
		}
		boolean curActive = isActive;

		transferLiquid();

		if (isActive) {
			// Recounts only when k.G() is a multiple of 40, not on every call.
			if (k.G() % 40 == 0) {
				updateAdjacentSources();
			}
			int waterToAdd;
			if (numAdjacentSources >= 2) {
				// At 3990 stored with rate 25, min(25, 10) adds 10, so the tank stops exactly at
				// maxLiquid.
				waterToAdd = Math.min(rate, maxLiquid - myTank.getLiquid().amount);
				myTank.getLiquid().amount += waterToAdd;
				processCur += waterToAdd;
			} else {
				waterToAdd = Math.min(1, maxLiquid - myTank.getLiquid().amount);
				myTank.getLiquid().amount += waterToAdd;
				processCur += waterToAdd;
			}

			// Keeps processCur below 1000: 990 + 25 gives 15.
			processCur = processCur % 1000;

			// wasActive marks the stop so the delayed packet below reports it.
			if (!redstoneControlOrDisable()) {
				isActive = false;
				wasActive = true;
				tracker.markTime(k);
			}
		} else {
			if (redstoneControlOrDisable() && canStart()) {
				// Recounting before activation gives the first active tick a current count.
				updateAdjacentSources();
				isActive = true;
			}
		}
		// Start is sent at once; a stop is sent only when tracker.markTimeIfDelay passes with a
		// 200 delay.
		if (curActive != isActive && isActive) {
			sendUpdatePacket(Side.CLIENT);
		} else if (tracker.markTimeIfDelay(k, 200)) {
			if (wasActive) {
				wasActive = false;
				sendUpdatePacket(Side.CLIENT);
			}
		}
	}

	@Override
	public void receiveGuiNetworkData(int id, int data) {

		// Ids match sendGuiNetworkData: 0 is the source count, 1 the tank amount.
		switch (id) {
		case 0:
			numAdjacentSources = data;
			break;
		case 1:
			myTank.getLiquid().amount = data;
			break;
		default:
		}
	}

	@Override
	public void sendGuiNetworkData(rp container, rv iCrafting) {

		iCrafting.a(container, 0, numAdjacentSources);
		iCrafting.a(container, 1, myTank.getLiquid().amount);
	}

	@Override
	public void a(bq data) {

		super.a(data);

		// Reads the same keys b writes.
		outputTrackerLiquid = data.e("output.liquid");
		myTank.getLiquid().amount = data.e("qty.water");
	}

	@Override
	public void b(bq data) {

		super.b(data);

		data.a("output.liquid", outputTrackerLiquid);
		data.a("qty.water", myTank.getLiquid().amount);
	}

	public int getScaledLiquid(int id, int scale) {

		if (id == PropsCore.WATER_ID) {
			// Maps the amount onto 0..scale for display; 2000 of 4000 at scale=50 gives 25. A full tank
			// returns scale directly.
			return myTank.getLiquid().amount >= maxLiquid ? scale : myTank.getLiquid().amount * scale / maxLiquid;
		}
		return 0;
	}

	@Override
	public int k_() {

		return 0;
	}

	@Override
	public int getSizeFullInventory() {

		return 0;
	}

	/**
	 * Returns 0, so outside sources cannot add water; it only enters through g().
	 */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		return 0;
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

		return new ILiquidTank[] { myTank };
	}

	/**
	 * Returns the tank only for a known direction whose sideConfig entry is 1, otherwise null.
	 */
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		if (direction == ForgeDirection.UNKNOWN) {
			return null;
		}
		if (sideConfig[direction.ordinal()] != 1) {
			return null;
		}
		return myTank;
	}

}
