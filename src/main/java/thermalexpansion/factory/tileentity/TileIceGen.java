/*
 * Runs a powered machine that turns stored water and energy into one of three selectable products,
 * placing them in slot 0 and pushing them out through sides set to mode 2. Water enters through
 * fill, either from sides in mode 1 or, each server tick in g, from a filled water container
 * placed in slot 0. The base tick calls canStart and processStart to take the water and set the
 * energy cost, then canFinish and processFinish once progress reaches that cost. curSelection is
 * the player's current choice, while prevSelection keeps the choice a running process started
 * with, so changing the selection mid-run does not change that run's product.
 */
package thermalexpansion.factory.tileentity;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;

import unnamed.amj;
import unnamed.bq;
import unnamed.eg;
import unnamed.rp;
import unnamed.rv;
import unnamed.uk;
import unnamed.um;

public class TileIceGen extends TileMachinePower implements ITankContainer {

	/**
	 * Shared by every instance and filled once by the static block below.
	 */
	static ConfigMachine iceGenConfig = new ConfigMachine();

	/**
	 * Parallel arrays indexed by selection: the product stack, the water it takes from the tank,
	 * and the energy that becomes processEnd.
	 */
	static um[] processItems;
	static int[] processWater;
	static int[] processEnergy;
	public static int maxLiquid;

	/**
	 * The capacity is read at construction, after the static block has set maxLiquid to 4000.
	 */
	LiquidTank myTank = new LiquidTank(PropsCore.WATER_ID, 0, maxLiquid);
	byte curSelection;
	byte prevSelection;
	/**
	 * Last side that accepted an ejected product, so the next transfer starts at the side after
	 * it.
	 */
	int outputTracker;

	static {

		iceGenConfig.name = "machine." + PropsFactory.nameMachine[PropsFactory.Machines.ICE_GEN.ordinal()];
		iceGenConfig.lightValue = 7;

		iceGenConfig.processInvSize = 0;

		// Four side modes. Modes 2 and 3 each give a one-slot group starting at slot 0, but only
		// mode 3 is marked as shown, so it is the only mode that exposes that slot.
		iceGenConfig.numGroup = 4;
		iceGenConfig.startGroup = new int[] { 0, 0, 0, 0 };
		iceGenConfig.sizeGroup = new int[] { 0, 0, 1, 1 };
		iceGenConfig.sideTex = new int[] { 0, 1, 4, 7 };

		iceGenConfig.showGroup = new boolean[] { false, false, false, true };

		iceGenConfig.inactiveTex = PropsFactory.MACHINE_TEX_ID + PropsFactory.Machines.ICE_GEN.ordinal();
		iceGenConfig.activeTex = iceGenConfig.inactiveTex + 16;

		iceGenConfig.minPower = 0.5f;
		iceGenConfig.maxPower = 2;
		// maxEnergy is 2 * 1200 = 2400, and energyRamp is 8 * 2400 / (10 * 2) = 960 in integer
		// arithmetic. Power therefore reaches its cap of 2 once 1920 energy, 80% of capacity, is
		// stored.
		iceGenConfig.maxEnergy = iceGenConfig.maxPower * 1200;
		iceGenConfig.energyRamp = 8 * iceGenConfig.maxEnergy / (10 * iceGenConfig.maxPower);

		processItems = new um[3];
		// Selection 0 yields a stack of 4, and selections 0 and 1 each cost 500 water and 40
		// energy. Selection 2 costs 1000 water and 80 energy.
		processItems[0] = new um(uk.aD, 4, 0);
		processItems[1] = new um(amj.aX);
		processItems[2] = new um(amj.aW);
		processWater = new int[] { 500, 500, 1000 };
		processEnergy = new int[] { 40, 40, 80 };
		maxLiquid = 4000;
	}

	/**
	 * The first non-zero id wins, and later calls return false without changing it.
	 */
	public static boolean setGuiId(int id) {

		if (iceGenConfig.guiId != 0) {
			return false;
		}
		iceGenConfig.guiId = id;
		return true;
	}

	private static int modePacketId;

	public static boolean setModePacketId(int id) {

		if (id == 0) {
			return false;
		}
		modePacketId = id;
		return true;
	}

	/**
	 * The payload carries one byte, the current selection.
	 */
	public eg getModePacket() {

		Payload payload = new Payload(0, 1, 0, 0, 0);
		payload.bytePayload[0] = curSelection;
		PacketTile packet = new PacketTile(modePacketId, l, m, n, payload);
		return packet.getPacket();
	}

	/**
	 * On a client the choice is also sent to the server, whose handleTilePacket checks the range
	 * and applies it.
	 */
	public void setCurSelection(int selection) {

		curSelection = (byte) selection;
		if (Utils.isClientWorld(k)) {
			PacketUtils.sendToServer(getModePacket());
		}
	}

	public void handleTilePacket(PacketTile packet) {

		if (packet.getPacketId() == modePacketId) {
			byte selection = packet.payload.bytePayload[0];
			// A byte outside 0..2 is dropped, since it would otherwise index past processItems.
			if (selection < 0 || selection >= processItems.length) {
				return;
			}
			curSelection = selection;
			// While idle, prevSelection follows the new choice, but a run in progress keeps the
			// product it started with.
			if (processCur == 0) {
				prevSelection = curSelection;
			}
		} else {
			super.handleTilePacket(packet);
		}
	}

	public TileIceGen() {

		config = iceGenConfig;
		// Sides 0 and 1 start in output mode 2, and the other four start in input mode 1.
		sideConfig = new byte[] { 2, 2, 1, 1, 1, 1 };

		inventory = new um[5];
		myProvider = new PowerProviderTE();
		// Configured with 25 * maxPower = 50 and the 2400 capacity.
		myProvider.configure(25 * config.maxPower, config.maxEnergy);

		// Slots 2 to 4 hold the very stack objects from processItems, one per selection.
		inventory[2] = processItems[0];
		inventory[3] = processItems[1];
		inventory[4] = processItems[2];
	}

	public int getCurSelection() {

		return curSelection;
	}

	public int getPrevSelection() {

		return prevSelection;
	}

	/**
	 * Energy and water must cover the current selection. An empty slot 0 always allows a start;
	 * otherwise the slot's stack must pass its a check against the product, and the combined count
	 * must fit both c() and the product's d().
	 */
	public boolean canStart() {

		if (myProvider.getEnergyStored() < processEnergy[curSelection]) {
			return false;
		}
		if (myTank.getLiquid().amount < processWater[curSelection]) {
			return false;
		}
		if (inventory[0] == null) {
			return true;
		}
		if (!inventory[0].a(processItems[curSelection])) {
			return false;
		}
		int result = inventory[0].a + processItems[curSelection].a;
		return result <= c() && result <= processItems[curSelection].d();
	}

	/**
	 * The run counts as done once processCur reaches processEnd. The output check uses
	 * prevSelection, the product actually being made, and compares stacks by b() only.
	 */
	public boolean canFinish() {

		if (processCur < processEnd) {
			return false;
		}
		if (inventory[0] == null) {
			return true;
		}
		if (inventory[0].b() != processItems[prevSelection].b()) {
			return false;
		}
		int result = inventory[0].a + processItems[prevSelection].a;
		return result <= c() && result <= processItems[prevSelection].d();
	}

	protected void processStart() {

		// For example, selection 0 sets processEnd to 40, so the run ends after 40 energy has
		// accumulated in processCur. The water is taken up front.
		processEnd = processEnergy[curSelection];
		myTank.getLiquid().amount -= processWater[curSelection];
		prevSelection = curSelection;
	}

	protected void processFinish() {

		if (inventory[0] == null) {
			// An empty slot receives l() of the product, while an occupied one only has its count
			// raised.
			inventory[0] = processItems[prevSelection].l();
		} else {
			inventory[0].a += processItems[prevSelection].a;
		}
		prevSelection = curSelection;
	}

	protected void transferProducts() {

		// Going from outputTracker + 1 to outputTracker + 6 visits each of the six sides once,
		// round-robin. With outputTracker 4, the order is 5, 0, 1, 2, 3, 4.
		for (int i = outputTracker + 1; i <= outputTracker + 6; i++) {
			int side = i % 6;
			if (sideConfig[side] != 2) {
				continue;
			}

			// The loop stops at the first mode-2 side that takes an item and remembers it for the
			// next call.
			if (ejectItem(0, 4, side)) {
				outputTracker = side;
				break;
			}
		}
	}

	public void g() {

		// Only the server moves water and runs the process, and the base tick returns early on
		// clients as well.
		if (Utils.isClientWorld(k)) {
			return;
		}

		if (LiquidContainerRegistry.containsLiquid(inventory[0], LiquidRegistry.WATER)) {
			LiquidStack theLiquid = LiquidContainerRegistry.getLiquidForFilledItem(inventory[0]);
			// The fill is simulated first so that a container is consumed only when all of its
			// water fits. ForgeDirection.UNKNOWN skips the side-mode check in fill.
			if (fill(ForgeDirection.UNKNOWN, theLiquid, false) == theLiquid.amount) {
				fill(ForgeDirection.UNKNOWN, theLiquid, true);
				a(0, Utils.consumeItem(inventory[0]));
			}
		}
		super.g();
	}

	/**
	 * Ids 0 to 2 match the order sent in sendGuiNetworkData.
	 */
	public void receiveGuiNetworkData(int id, int value) {

		switch (id) {
		case 0:
			curSelection = (byte) value;
			return;
		case 1:
			prevSelection = (byte) value;
			return;
		case 2:
			myTank.getLiquid().amount = value;
			return;
		default:
			return;
		}
	}

	public void sendGuiNetworkData(rp container, rv iCrafting) {

		iCrafting.a(container, 0, curSelection);
		iCrafting.a(container, 1, prevSelection);
		iCrafting.a(container, 2, myTank.getLiquid().amount);

		// The base call sends the power GUI packet with progress and energy.
		super.sendGuiNetworkData(container, iCrafting);
	}

	public void a(bq data) {

		super.a(data);

		// The keys mirror those written in b.
		outputTracker = data.e("output");
		prevSelection = data.c("selection.prev");
		curSelection = data.c("selection.cur");
		myTank.getLiquid().amount = data.e("qty.water");
	}

	public void b(bq data) {

		super.b(data);

		data.a("output", outputTracker);
		data.a("selection.prev", prevSelection);
		data.a("selection.cur", curSelection);
		data.a("qty.water", myTank.getLiquid().amount);
	}

	public int getScaledLiquid(int id, int scale) {

		if (id == PropsCore.WATER_ID) {
			if (myTank.getLiquid().amount >= maxLiquid) {
				return scale;
			} else {
				// For example, 1000 of 4000 at scale 60 gives 15. Amounts at or over capacity
				// return the full scale.
				return (myTank.getLiquid().amount * scale) / maxLiquid;
			}
		}
		return 0;
	}

	public int k_() {

		// Returns 2 with the five-slot inventory.
		return inventory.length - 3;
	}

	// FLUIDS
	/* ITankContainer */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		// Only mode-1 sides accept liquid, and UNKNOWN bypasses the check for the container path
		// in g.
		if (from != ForgeDirection.UNKNOWN && sideConfig[from.ordinal()] != 1) {
			return 0;
		}
		return myTank.fill(resource, doFill);
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		// Index-based filling and both drains refuse, so water leaves the tank only through
		// processStart.
		return 0;
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		return null;
	}

	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		// The same single tank is reported for every direction.
		return new ILiquidTank[] { myTank };
	}

	@Override
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		return myTank;
	}

}
