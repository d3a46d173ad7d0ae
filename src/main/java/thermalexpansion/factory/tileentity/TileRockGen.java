/*
 * Turns stored lava and water into one of three products chosen by the player, stacking it in slot
 * 0 without using energy. Liquids enter through fill on sides configured as 1 and are paid in
 * processStart. g() then counts processCur up once a tick to processTime, and processFinish adds
 * the product of prevSelection, which processStart locked, so a change of choice mid-cycle only
 * affects the next cycle. The client sends a new choice in a mode packet that handleTilePacket
 * applies on the server. sendGuiNetworkData and receiveGuiNetworkData mirror six values by
 * matching ids, and output leaves round-robin through sides configured as 2.
 */
package thermalexpansion.factory.tileentity;

import cpw.mods.fml.common.Side;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.LiquidTankSingle;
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
import unnamed.um;

/**
 * Rock generator: uses lava and water from its tanks to make cobblestone, stone or obsidian, as
 * selected, into slot 0. It needs no energy.
 */
public class TileRockGen extends TileMachine implements ITankContainer {

	/**
	 * Filled field by field in the static block below; unlike the configs built by newConfig, it
	 * sets processInvSize to 0.
	 */
	static ConfigMachine rockGenConfig = new ConfigMachine();

	/**
	 * Product stacks indexed by selection 0 to 2; curSelection and prevSelection index this array
	 * and both cost arrays, so all three must keep the same length.
	 */
	static um[] processItems;
	/**
	 * Lava and water costs per selection, each taken whole from its tank in processStart.
	 */
	public static int[] processLava;
	public static int[] processWater;
	/**
	 * processStart copies this into processEnd and g() adds one to processCur a tick, so with 40 a
	 * cycle lasts 40 server ticks.
	 */
	static int processTime;
	/**
	 * Capacity of each tank; with costs of 1000, a pair of full tanks covers four cycles.
	 */
	public static int maxLiquid;

	LiquidTankSingle lavaTank;
	LiquidTankSingle waterTank;
	/**
	 * The player's current choice; canStart checks the costs and output room for this one.
	 */
	byte curSelection;
	/**
	 * The product of the cycle in progress, fixed in processStart and read by canFinish and
	 * processFinish; it follows curSelection again after each finish, and whenever a choice
	 * arrives while idle.
	 */
	byte prevSelection;
	/**
	 * The side that last took output, so the next transferProducts call starts on the side after
	 * it.
	 */
	int outputTracker;

	static {

		rockGenConfig.name = "machine." + PropsFactory.nameMachine[PropsFactory.Machines.ROCK_GEN.ordinal()];
		rockGenConfig.lightValue = 7;

		// No process slots are kept, since the liquids are subtracted from the tanks directly when
		// a cycle starts.
		rockGenConfig.processInvSize = 0;

		// sideConfig values index these four groups; here value 1 marks a liquid input side (fill,
		// getTank) and 2 an output side (transferProducts). Groups 2 and 3 each cover one slot
		// from slot 0, and groups 0 and 1 none.
		rockGenConfig.numGroup = 4;
		rockGenConfig.startGroup = new int[] { 0, 0, 0, 0 };
		rockGenConfig.sizeGroup = new int[] { 0, 0, 1, 1 };
		rockGenConfig.sideTex = new int[] { 0, 1, 4, 7 };
		rockGenConfig.showGroup = new boolean[] { false, false, false, true };

		rockGenConfig.inactiveTex = PropsFactory.MACHINE_TEX_ID + PropsFactory.Machines.ROCK_GEN.ordinal();
		rockGenConfig.activeTex = rockGenConfig.inactiveTex + 16;

		// Index 0 is cobblestone, 1 stone and 2 obsidian, as the config keys name them. Each takes
		// the 1000 lava the crucible melts it into (as the ice generator's water costs are the
		// crucible's), and as much water.
		processItems = new um[3];
		processItems[0] = new um(amj.z);
		processItems[1] = new um(amj.w);
		processItems[2] = new um(amj.as);
		processLava = new int[] { 1000, 1000, 1000 };
		processWater = new int[] { 1000, 1000, 1000 };
		processTime = 40;
		maxLiquid = 4000;
	}

	/**
	 * The id is set once: after a nonzero id is stored, later calls return false and change
	 * nothing.
	 */
	public static boolean setGuiId(int id) {

		if (rockGenConfig.guiId != 0) {
			return false;
		}
		rockGenConfig.guiId = id;
		return true;
	}

	/**
	 * Stays 0 until setModePacketId accepts a nonzero id; handleTilePacket compares incoming
	 * packet ids against it.
	 */
	private static int modePacketId;

	public static boolean setModePacketId(int id) {

		if (id == 0) {
			return false;
		}
		modePacketId = id;
		return true;
	}

	public eg getModePacket() {

		// A single byte slot holding curSelection, which handleTilePacket reads back from
		// bytePayload[0].
		Payload payload = new Payload(0, 1, 0, 0, 0);
		payload.bytePayload[0] = curSelection;
		PacketTile packet = new PacketTile(modePacketId, l, m, n, payload);
		return packet.getPacket();
	}

	public void setCurSelection(int selection) {

		curSelection = (byte) selection;
		// Only the client forwards the change to the server; on the server the field is simply
		// set.
		if (Utils.isClientWorld(k)) {
			PacketUtils.sendToServer(getModePacket());
		}
	}

	public void handleTilePacket(PacketTile packet) {

		if (packet.getPacketId() == modePacketId) {
			byte selection = packet.payload.bytePayload[0];
			// A selection outside 0..2 is dropped, since it would index past processItems and the
			// cost arrays.
			if (selection < 0 || selection >= processItems.length) {
				return;
			}
			curSelection = selection;
			// While idle, prevSelection moves too, so the value sent as GUI id 1 shows the new
			// choice before any cycle starts.
			if (processCur == 0) {
				prevSelection = curSelection;
			}
		} else {
			super.handleTilePacket(packet);
		}
	}

	public TileRockGen() {

		config = rockGenConfig;
		// Sides 0 and 1 start as outputs (2), and sides 2 to 5 as liquid inputs (1).
		sideConfig = new byte[] { 2, 2, 1, 1, 1, 1 };

		// Slot 0 is the output and slots 1 to 3 hold the three processItems stacks; k_ reports 4 -
		// 3 = 1, so only slot 0 counts toward the inventory size.
		inventory = new um[4];
		lavaTank = new LiquidTankSingle(PropsCore.LAVA_ID, 0, maxLiquid);
		waterTank = new LiquidTankSingle(PropsCore.WATER_ID, 0, maxLiquid);

		inventory[1] = processItems[0];
		inventory[2] = processItems[1];
		inventory[3] = processItems[2];
	}

	public int getCurSelection() {

		return curSelection;
	}

	public int getPrevSelection() {

		return prevSelection;
	}

	@Override
	protected boolean canStart() {

		// Both tanks must hold the full cost of the current choice (999 lava against a cost of
		// 1000 starts nothing), and the product must fit in slot 0.
		if (lavaTank.getLiquid().amount < processLava[curSelection] || waterTank.getLiquid().amount < processWater[curSelection]) {
			return false;
		}
		return canOutput(processItems[curSelection]);
	}

	@Override
	protected boolean canFinish() {

		if (processCur < processEnd) {
			return false;
		}
		// Checks the product locked at start, not the current choice, because that is what
		// processFinish will add.
		return canOutput(processItems[prevSelection]);
	}

	boolean canOutput(um item) {

		// An empty slot 0 always accepts.
		if (inventory[0] == null) {
			return true;
		}
		if (!inventory[0].a(item)) {
			return false;
		}
		// The combined size must stay within both limits: 63 held plus 1 made gives 64, which must
		// not exceed c() or item.d().
		int result = inventory[0].a + item.a;
		return result <= c() && result <= item.d();
	}

	@Override
	protected void processStart() {

		processEnd = processTime;
		// The liquids are paid up front, so a running cycle needs nothing more from the tanks.
		lavaTank.getLiquid().amount -= processLava[curSelection];
		waterTank.getLiquid().amount -= processWater[curSelection];
		prevSelection = curSelection;
	}

	@Override
	protected void processFinish() {

		// An empty slot gets a new stack from l() of the locked product; otherwise the product's
		// size is added to the held stack, which canFinish has already checked fits.
		if (inventory[0] == null) {
			inventory[0] = processItems[prevSelection].l();
		} else {
			inventory[0].a += processItems[prevSelection].a;
		}
		prevSelection = curSelection;
	}

	@Override
	protected void transferProducts() {

		// Tries each of the six sides once, starting after outputTracker: with outputTracker 1 the
		// order is 2, 3, 4, 5, 0, 1. It stops at the first output side where ejectItem succeeds
		// and records that side.
		for (int i = outputTracker + 1; i <= outputTracker + 6; i++) {
			int side = i % 6;
			if (sideConfig[side] == 2 && ejectItem(0, 4, side)) {
				outputTracker = side;
				return;
			}
		}
	}

	/**
	 * Runs the process one step per tick, as TileMachinePower does with energy.
	 */
	@Override
	public void g() {

		// Runs only on the server; clients learn the state from update packets and GUI data.
		if (Utils.isClientWorld(k)) {
			return;
		}
		boolean curActive = isActive;

		if (isActive) {
			processCur++;
			// On finishing, the next cycle starts in the same tick when redstone allows it and
			// canStart passes, so a busy machine stays active between cycles.
			if (canFinish()) {
				processFinish();
				transferProducts();
				processCur = 0;
				if (redstoneControlOrDisable() && canStart()) {
					processStart();
				} else {
					isActive = false;
					wasActive = true;
					tracker.markTime(k);
				}
			}
		} else if (redstoneControlOrDisable()) {
			// While idle, output is pushed only when k.G() is a multiple of 40, not every tick.
			if (k.G() % 40 == 0) {
				transferProducts();
			}
			if (canStart()) {
				processStart();
				isActive = true;
			}
		}
		// A start is sent to clients at once. A stop is sent only when tracker.markTimeIfDelay(k,
		// 200) returns true while wasActive is set; wasActive is then cleared, so the stop is sent
		// a single time.
		if (curActive != isActive && isActive) {
			sendUpdatePacket(Side.CLIENT);
		} else if (tracker.markTimeIfDelay(k, 200) && wasActive) {
			wasActive = false;
			sendUpdatePacket(Side.CLIENT);
		}
	}

	@Override
	public void receiveGuiNetworkData(int id, int value) {

		// The ids must match those written by sendGuiNetworkData: 0 current choice, 1 previous, 2
		// lava, 3 water, 4 and 5 progress.
		switch (id) {
		case 0:
			curSelection = (byte) value;
			return;
		case 1:
			prevSelection = (byte) value;
			return;
		case 2:
			lavaTank.getLiquid().amount = value;
			return;
		case 3:
			waterTank.getLiquid().amount = value;
			return;
		case 4:
			processCur = value;
			return;
		case 5:
			processEnd = value;
			return;
		default:
			return;
		}
	}

	@Override
	public void sendGuiNetworkData(rp container, rv iCrafting) {

		iCrafting.a(container, 0, curSelection);
		iCrafting.a(container, 1, prevSelection);
		iCrafting.a(container, 2, lavaTank.getLiquid().amount);
		iCrafting.a(container, 3, waterTank.getLiquid().amount);
		iCrafting.a(container, 4, (int) processCur);
		iCrafting.a(container, 5, (int) processEnd);
	}

	@Override
	public void a(bq data) {

		super.a(data);

		// The keys must match those written by b; the tank amounts are written into the existing
		// liquids of the two tanks.
		outputTracker = data.e("output");
		prevSelection = data.c("selection.prev");
		curSelection = data.c("selection.cur");
		lavaTank.getLiquid().amount = data.e("qty.lava");
		waterTank.getLiquid().amount = data.e("qty.water");
	}

	@Override
	public void b(bq data) {

		super.b(data);

		data.a("output", outputTracker);
		data.a("selection.prev", prevSelection);
		data.a("selection.cur", curSelection);
		data.a("qty.lava", lavaTank.getLiquid().amount);
		data.a("qty.water", waterTank.getLiquid().amount);
	}

	public int getScaledLiquid(int id, int scale) {

		LiquidTankSingle tank;
		// Any id other than lava or water gives 0. Example: 2000 mB with scale 60 gives 2000 * 60
		// / 4000 = 30, and 4000 or more gives 60.
		if (id == PropsCore.LAVA_ID) {
			tank = lavaTank;
		} else if (id == PropsCore.WATER_ID) {
			tank = waterTank;
		} else {
			return 0;
		}
		if (tank.getLiquid().amount >= maxLiquid) {
			return scale;
		}
		return tank.getLiquid().amount * scale / maxLiquid;
	}

	@Override
	public int k_() {

		return inventory.length - 3;
	}

	/* ITankContainer */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		// ForgeDirection.UNKNOWN skips the side check, while a real side must be configured as 1.
		// The liquid then goes to the tank matching its id, and any other liquid is refused with
		// 0.
		if (from != ForgeDirection.UNKNOWN && sideConfig[from.ordinal()] != 1) {
			return 0;
		}
		if (resource.itemID == PropsCore.LAVA_ID) {
			return lavaTank.fill(resource, doFill);
		} else if (resource.itemID == PropsCore.WATER_ID) {
			return waterTank.fill(resource, doFill);
		}
		return 0;
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		// Filling by tank index always takes nothing; only fill by side admits liquid.
		return 0;
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		// Both drain paths give nothing, so the tanks empty only through processStart.
		return null;
	}

	@Override
	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		// Returns the same pair for every direction, with lava at index 0 and water at index 1.
		return new ILiquidTank[] { lavaTank, waterTank };
	}

	@Override
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		// Unlike fill, UNKNOWN and a side not configured as 1 give no tank, as does a null type.
		if (direction == ForgeDirection.UNKNOWN || sideConfig[direction.ordinal()] != 1 || type == null) {
			return null;
		}
		if (type.itemID == PropsCore.LAVA_ID) {
			return lavaTank;
		} else if (type.itemID == PropsCore.WATER_ID) {
			return waterTank;
		}
		return null;
	}

}
