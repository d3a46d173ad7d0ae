/*
 * Runs a machine that either fills an item with liquid from its own tank or extracts liquid from
 * an item into that tank, using recipes from TransposerManager. The base machine class drives each
 * run. canStart checks the input, energy and output room. processStart moves one input into
 * processInv and sets processEnd to the recipe's energy. canFinish and processFinish then put the
 * result in slot 1 and drain or fill the tank. reverseFlag holds the requested mode and reverse
 * the mode in use; tile packets apply the request only while processCur is 0, and processFinish
 * applies it after each run. sideConfig codes mark sides that accept liquid (1), give out liquid
 * (3) or receive ejected items (2).
 */
package thermalexpansion.factory.tileentity;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.crafting.TransposerManager;

import unnamed.anq;
import unnamed.bq;
import unnamed.eg;
import unnamed.rp;
import unnamed.rv;
import unnamed.um;

public class TileFiller extends TileMachinePower implements ITankContainer {

	public static ConfigMachine	fillerConfig	= new ConfigMachine();

	static {
		fillerConfig.name = "machine." + PropsFactory.nameMachine[PropsFactory.Machines.FILLER.ordinal()];
		fillerConfig.lightValue = 7;
		fillerConfig.processInvSize = 1;

		fillerConfig.numGroup = 5;
		fillerConfig.startGroup = new int[] { 0, 0, 1, 0, 1 };
		fillerConfig.sizeGroup = new int[] { 0, 1, 1, 0, 1 };
		fillerConfig.sideTex = new int[] { 0, 1, 2, 3, 7 };
		fillerConfig.showGroup = new boolean[] { false, true, false, false, true };
		fillerConfig.inactiveTex = PropsFactory.MACHINE_TEX_ID + PropsFactory.Machines.FILLER.ordinal();
		// The active texture index is always 16 past the inactive one.
		fillerConfig.activeTex = fillerConfig.inactiveTex + 16;

		fillerConfig.minPower = 1;
		fillerConfig.maxPower = 4;
		// With maxPower 4 this gives 4 * 1200 = 4800.
		fillerConfig.maxEnergy = fillerConfig.maxPower * 1200;
		// Works out to 8 * 4800 / (10 * 4) = 38400 / 40 = 960.
		fillerConfig.energyRamp = 8 * fillerConfig.maxEnergy / (10 * fillerConfig.maxPower);
	}
	/**
	 * Tank capacity, also the divisor in getScaledLiquid.
	 */
	public static final int MAX_LIQUID = 10000;
	/**
	 * Upper bound on liquid offered to a neighbour per transferLiquid call.
	 */
	static int rate = 25;
	LiquidTank myTank = new LiquidTank(MAX_LIQUID);

	public boolean reverseFlag;
	/**
	 * Active mode: it picks fill or extraction recipes, sets tank pressure (1 when extracting, 0
	 * when filling) and decides whether fill or drain is allowed.
	 */
	public boolean reverse;
	/**
	 * Side of the last successful item ejection; the round-robin loop starts one past it.
	 * outputTrackerLiquid does the same for liquid.
	 */
	int outputTracker;
	int outputTrackerLiquid;

	private static int modePacketId;

	/* INITIALIZATION */
	public TileFiller() {

		config = fillerConfig;
		// In ForgeDirection order, down and up give out liquid (3) and the four horizontal sides
		// take ejected items (2). No side is 1, so directional fill is refused until a side is set
		// to 1.
		sideConfig = new byte[] { 3, 3, 2, 2, 2, 2 };
		inventory = new um[3];
		processInv = new um[1];
		myProvider = new PowerProviderTE();
		// Passes 25 * 4 = 100 and maxEnergy 4800.
		myProvider.configure(25 * config.maxPower, config.maxEnergy);
	}

	public static boolean setGuiId(int id) {

		// Only the first call while guiId is still 0 succeeds; later calls return false.
		if (fillerConfig.guiId != 0)
			return false;

		fillerConfig.guiId = id;
		return true;
	}

	public static boolean setModePacketId(int id) {

		// Refuses 0, the field's default; any other id overwrites an earlier one.
		if (id == 0)
			return false;

		modePacketId = id;
		return true;
	}

	public eg getModePacket() {

		// A single boolean slot carrying reverseFlag, read back from the same index in
		// handleTilePacket.
		Payload payload = new Payload(1, 0, 0, 0, 0);
		payload.boolPayload[0] = reverseFlag;
		PacketTile packet = new PacketTile(modePacketId, l, m, n, payload);

		return packet.getPacket();
	}

	public void setMode(boolean mode) {

		reverseFlag = mode;

		// On the client the request is only stored and sent; the server applies it in
		// handleTilePacket.
		if (Utils.isClientWorld(k)) {
			PacketUtils.sendToServer(getModePacket());
		}
	}

	/* NETWORK METHODS */
	@Override
	public void handleTilePacket(PacketTile packet) {

		if (packet.getPacketId() == modePacketId) {
			reverseFlag = packet.payload.boolPayload[0];
			// A run in progress keeps its mode; if processCur is not 0, processFinish picks up
			// reverseFlag later.
			if (processCur == 0) {
				reverse = reverseFlag;
				if (reverse) {
					myTank.setTankPressure(1);
				} else {
					myTank.setTankPressure(0);
				}
			}
		} else {
			super.handleTilePacket(packet);
		}
	}

	@Override
	public boolean canStart() {

		if (inventory[0] == null) {
			return false;
		}
		TransposerManager.FillerRecipe recipeFill;
		TransposerManager.FillerRecipe recipeExtraction;
		int liquidAmount;
		um out;
		if (!reverse) {
			if (myTank.getLiquid() == null) {
				return false;
			}
			// Fill mode needs a liquid, a matching recipe, stored energy of at least the recipe's
			// energy and at least the recipe's liquid amount in the tank.
			recipeFill = TransposerManager.getFillRecipe(inventory[0], myTank.getLiquid());
			if (recipeFill == null) {
				return false;
			}
			if (myProvider.getEnergyStored() < recipeFill.getEnergy()) {
				return false;
			}
			liquidAmount = recipeFill.getLiquid().amount;
			if (myTank.getLiquid().amount < liquidAmount) {
				return false;
			}
			if (inventory[1] == null) {
				return true;
			}
			out = recipeFill.getOutput();
			if (!inventory[1].a(out)) {
				return false;
			}
			// Slot 1 must pass a(out), and the two a fields added must stay within both c() and
			// out.d(); if either limit is 64, then 60 plus 8 = 68 fails.
			int result = inventory[1].a + out.a;

			return result <= c() && result <= out.d();
		}
		recipeExtraction = TransposerManager.getExtractionRecipe(inventory[0]);
		if (recipeExtraction == null) {
			return false;
		}
		if (myProvider.getEnergyStored() < recipeExtraction.getEnergy()) {
			return false;
		}
		// A simulated fill must take the whole recipe amount; with 9500 of 10000 held and 1000
		// needed, only 500 fits and the start is refused.
		liquidAmount = myTank.fill(recipeExtraction.getLiquid(), false);
		if (liquidAmount != recipeExtraction.getLiquid().amount) {
			return false;
		}
		if (inventory[1] == null) {
			return true;
		}
		out = recipeExtraction.getOutput();
		if (!inventory[1].a(out)) {
			return false;
		}
		int result = inventory[1].a + out.a;

		return result <= c() && result <= out.d();
	}

	@Override
	public boolean canFinish() {

		// Progress has not yet reached the recipe's energy.
		if (processCur < processEnd) {
			return false;
		}
		if (!reverse) {
			// If the tank has emptied or the recipe no longer matches, the run is abandoned:
			// progress goes back to 0 and isActive to false.
			if (myTank.getLiquid() == null) {
				processCur = 0;
				isActive = false;
				return false;
			}
		}
		TransposerManager.FillerRecipe recipe;
		um output = null;
		if (!reverse) {
			recipe = TransposerManager.getFillRecipe(processInv[0], myTank.getLiquid());
			if (recipe == null) {
				processCur = 0;
				isActive = false;
				return false;
			}
			output = recipe.getOutput();
		} else {
			recipe = TransposerManager.getExtractionRecipe(processInv[0]);
			if (recipe == null) {
				processCur = 0;
				isActive = false;
				return false;
			}
			output = recipe.getOutput();
		}

		// Same output-room rule as canStart, because slot 1 may have changed during the run.
		if (inventory[1] == null) {
			return true;
		}
		if (!inventory[1].a(output)) {
			return false;
		}
		int result = inventory[1].a + output.a;

		return result <= c() && result <= output.d();
	}

	@Override
	protected void processStart() {

		// processEnd is the recipe's energy, so run length is counted in energy.
		processInv[0] = inventory[0].l();
		if (!reverse) {
			processEnd = TransposerManager.getFillRecipe(processInv[0], myTank.getLiquid()).getEnergy();
		} else {
			processEnd = TransposerManager.getExtractionRecipe(processInv[0]).getEnergy();
		}
		// Only extraction reaches this, since fill mode's canStart needs a liquid. The tank gets
		// the recipe's liquid kind at amount 0 before any liquid arrives.
		if (myTank.getLiquid() == null) {
			myTank.setLiquid((TransposerManager.getExtractionRecipe(processInv[0]).getLiquid()));
			myTank.getLiquid().amount = 0;
		}
		// Slot 0 loses one from its a field and is cleared once that reaches 0 or below.
		inventory[0].a--;
		if (inventory[0].a <= 0) {
			inventory[0] = null;
		}
	}

	@Override
	protected void processFinish() {

		TransposerManager.FillerRecipe recipeFill;
		TransposerManager.FillerRecipe recipeExtraction;
		um out;

		if (!reverse) {
			// The recipe is looked up again from processInv and the current liquid, as canFinish
			// just did.
			recipeFill = TransposerManager.getFillRecipe(processInv[0], myTank.getLiquid());
			out = recipeFill.getOutput();

			if (inventory[1] == null) {
				inventory[1] = out;
			} else {
				inventory[1].a += out.a;
			}
			// Takes exactly the recipe's amount, which canStart required to be present.
			myTank.drain(recipeFill.getLiquid().amount, true);

		} else {
			recipeExtraction = TransposerManager.getExtractionRecipe(processInv[0]);
			out = recipeExtraction.getOutput();

			if (inventory[1] == null) {
				inventory[1] = out;
			} else {
				inventory[1].a += out.a;
			}
			myTank.fill((recipeExtraction.getLiquid()), true);
		}
		// Applies the pending mode between runs, so a switch never changes a run partway through.
		reverse = reverseFlag;
		if (reverse) {
			myTank.setTankPressure(1);
		} else {
			myTank.setTankPressure(0);
		}
	}

	public LiquidStack getTankLiquid() {

		return myTank.getLiquid();
	}

	protected void transferLiquid() {

		// With an empty tank during an active run, the tank is given the recipe's liquid kind at
		// amount 0 and nothing is pushed.
		if (myTank.getLiquid() == null) {
			if (isActive && processInv[0] != null) {
				TransposerManager.FillerRecipe recipe = TransposerManager.getExtractionRecipe(processInv[0]);
				if (recipe != null) {
					myTank.setLiquid((recipe.getLiquid()));
					myTank.getLiquid().amount = 0;
				}
			}
			return;
		}
		if (myTank.getLiquid().amount == 0) {
			return;
		}
		// Rotates from the side after the last one used; with outputTrackerLiquid 4 the order is
		// 5, 0, 1, 2, 3, 4.
		for (int i = outputTrackerLiquid + 1; i <= outputTrackerLiquid + 6; i++) {
			int side = i % 6;
			if (sideConfig[side] != 3) {
				continue;
			}
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, side);
			anq tile = k.q(coords[0], coords[1], coords[2]);
			// Only the first liquid-output side with an ITankContainer neighbour is tried each
			// call, and the method returns even if that neighbour accepted nothing.
			if (tile instanceof ITankContainer) {
				// Offers min(amount, 25), e.g. 10 when 10 remain, filling from the opposite face
				// and draining only what was accepted.
				int fillQty = Math.min(myTank.getLiquid().amount, rate);
				int quantity = ((ITankContainer) tile).fill(ForgeDirection.values()[side].getOpposite(),
						new LiquidStack(myTank.getLiquid().itemID, fillQty, myTank.getLiquid().itemMeta), true);
				myTank.drain(quantity, true);
				outputTrackerLiquid = side;
				return;
			}
		}
	}

	@Override
	protected void transferProducts() {

		// Same rotation for items, stopping at the first item side where ejectItem succeeds.
		for (int i = outputTracker + 1; i <= outputTracker + 6; i++) {
			int side = i % 6;
			if (sideConfig[side] == 2 && ejectItem(1, 4, side)) {
				outputTracker = side;
				return;
			}
		}
	}

	@Override
	public void g() {

		if (Utils.isClientWorld(k)) {
			return;
		}
		// Liquid is pushed out only in extraction mode, before the base update runs.
		if (reverse) {
			transferLiquid();
		}
		super.g();
	}

	/* GUI METHODS */
	@Override
	public void receiveGuiNetworkData(int id, int value) {

		// The ids match the order sent by sendGuiNetworkData.
		switch (id) {
			case 0:
				if (value == 1) {
					reverseFlag = true;
				} else {
					reverseFlag = false;
				}
				// falls through: the same value also sets reverse
			case 1:
				if (value == 1) {
					reverse = true;
				} else {
					reverse = false;
				}
				break;
			case 2:
				// Id 2 arrives before 3 and 4, so it creates an empty stack of that id for them to
				// update; ids 3 and 4 are ignored when there is no stack.
				if (myTank.getLiquid() != null) {
					this.myTank.getLiquid().itemID = value;
				} else {
					myTank.setLiquid(new LiquidStack(value, 0));
				}
				return;
			case 3:
				if (myTank.getLiquid() != null) {
					this.myTank.getLiquid().itemMeta = value;
				}
				return;
			case 4:
				if (myTank.getLiquid() != null) {
					this.myTank.getLiquid().amount = value;
				}
				return;

			default:
				return;
		}
	}

	@Override
	public void sendGuiNetworkData(rp container, rv iCrafting) {

		if (reverseFlag) {
			iCrafting.a(container, 0, 1);
		} else {
			iCrafting.a(container, 0, 0);
		}
		if (reverse) {
			iCrafting.a(container, 1, 1);
		} else {
			iCrafting.a(container, 1, 0);
		}
		// An empty tank is sent as zeros, so the receiving side ends up holding a stack of id 0
		// with amount 0.
		if (myTank.getLiquid() != null) {
			iCrafting.a(container, 2, this.myTank.getLiquid().itemID);
			iCrafting.a(container, 3, this.myTank.getLiquid().itemMeta);
			iCrafting.a(container, 4, this.myTank.getLiquid().amount);
		} else {
			iCrafting.a(container, 2, 0);
			iCrafting.a(container, 3, 0);
			iCrafting.a(container, 4, 0);
		}
		super.sendGuiNetworkData(container, iCrafting);
	}

	/* SAVE METHODS */
	@Override
	public void a(bq data) {

		super.a(data);
		outputTracker = data.e("output");
		outputTrackerLiquid = data.e("output.liquid");

		// The saved active mode becomes the requested mode too, so both flags agree after loading.
		reverse = data.n("process.mode");
		reverseFlag = reverse;
		if (reverse) {
			myTank.setTankPressure(1);
		} else {
			myTank.setTankPressure(0);
		}
		// The tank key is written only when a liquid existed; if it is absent, the tank is left as
		// it is.
		if (data.b("tank")) {
			LiquidStack liquid = new LiquidStack(0, 0, 0);
			liquid.readFromNBT(data.l("tank"));
			myTank.setLiquid(liquid);
		}
	}

	@Override
	public void b(bq data) {

		super.b(data);
		data.a("output", outputTracker);
		data.a("output.liquid", outputTrackerLiquid);

		data.a("process.mode", reverse);

		if (myTank.getLiquid() != null) {
			data.a("tank", myTank.getLiquid().writeToNBT(new bq()));
		}
	}

	public int getScaledLiquid(int id, int scale) {

		if (myTank.getLiquid() == null) {
			return 0;
		} else if (id == myTank.getLiquid().itemID) {
			// For example, 2500 * 60 / 10000 = 15. It returns 0 for an empty tank or a different
			// liquid id.
			return myTank.getLiquid().amount * scale / MAX_LIQUID;
		}
		return 0;
	}

	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		if (reverse) {
			return 0;
		}
		// Refused while extracting; ForgeDirection.UNKNOWN skips the side check, and any other
		// side must be configured 1.
		if (from != ForgeDirection.UNKNOWN && sideConfig[from.ordinal()] != 1) {
			return 0;
		}
		return myTank.fill(resource, doFill);
	}
	/**
	 * Indexed access is always refused; only directional fill and drain reach the tank.
	 */
	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return 0;
	}
	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		if (!reverse) {
			return null;
		}
		// Drain works only while extracting, through a side configured 3 or from UNKNOWN.
		if (from != ForgeDirection.UNKNOWN && sideConfig[from.ordinal()] != 3) {
			return null;
		}
		return myTank.drain(maxDrain, doDrain);
	}

	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {
		// The same single tank is returned for every direction, with no side check.
		return new ILiquidTank[] { myTank };
	}
	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		// Unlike getTanks, this applies the side rules: a side must be 3 while extracting or 1
		// while filling.
		if (direction == ForgeDirection.UNKNOWN) {
			return null;
		}
		if (reverse) {
			if (sideConfig[direction.ordinal()] != 3) {
				return null;
			}
		} else {
			if (sideConfig[direction.ordinal()] != 1) {
				return null;
			}
		}
		return myTank;
	}

}
