/*
 * Turns one input stack per recipe into liquid in an internal 10000-unit tank, paying with stored
 * energy. canStart checks input, count, energy and room; processStart records the input in
 * processInv, sets processEnd to the recipe energy and consumes the input; canFinish waits for
 * processCur to reach processEnd; processFinish fills the tank. Each server tick pushes up to 25
 * units to one neighbour on an output side before the superclass tick. Liquid leaves only through
 * sides whose sideConfig is 2, and fill always refuses input.
 */
package thermalexpansion.factory.tileentity;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.crafting.CrucibleManager;

import unnamed.rp;
import unnamed.rv;
import unnamed.um;
import unnamed.bq;
import unnamed.anq;

public class TileCrucible extends TileMachinePower implements ITankContainer{

	/**
	 * Shared by every crucible; the static block fills it once at class load.
	 */
	public static TileMachine.ConfigMachine crucibleConfig = new TileMachine.ConfigMachine();
	public static int maxLiquid = 10000;
	static int rate = 25;
	LiquidTank myTank = new LiquidTank(maxLiquid);

	/**
	 * Last side that received liquid; the next push search starts on the side after it. Saved as
	 * output.liquid.
	 */
	int outputTrackerLiquid;
	
	static {
		crucibleConfig.name = "machine." + PropsFactory.nameMachine[PropsFactory.Machines.CRUCIBLE.ordinal()];
		crucibleConfig.lightValue = 14;
		crucibleConfig.processInvSize = 1;


		// Each of the four group arrays holds numGroup = 4 entries.
		crucibleConfig.numGroup = 4;
		crucibleConfig.startGroup = new int[] { 0, 0, 0, 1 };
		crucibleConfig.sizeGroup = new int[] { 0, 1, 0, 1 };
		crucibleConfig.sideTex = new int[] { 0, 1, 4, 7 };
		crucibleConfig.showGroup = new boolean[] { false, true, false, true };

		crucibleConfig.inactiveTex = PropsFactory.MACHINE_TEX_ID + PropsFactory.Machines.CRUCIBLE.ordinal();
		crucibleConfig.activeTex = crucibleConfig.inactiveTex + 16;

		crucibleConfig.minPower = 5;
		crucibleConfig.maxPower = 20;
		// maxEnergy = 20 * 1200 = 24000; energyRamp = 8 * 24000 / (10 * 20) = 960.
		crucibleConfig.maxEnergy = crucibleConfig.maxPower * 1200;
		crucibleConfig.energyRamp = 8 * crucibleConfig.maxEnergy / (10 * crucibleConfig.maxPower);
	}

	public TileCrucible() {
		config = crucibleConfig;
		// Sides 0 and 1 get 1 and sides 2 to 5 get 2; value 2 marks the sides used by
		// transferLiquid, drain and getTank.
		sideConfig = new byte[] { 1, 1, 2, 2, 2, 2 };
		inventory = new um[2];
		processInv = new um[1];

		myProvider = new PowerProviderTE();
		myProvider.configure(25 * config.maxPower, config.maxEnergy);
		myTank.setTankPressure(1);
	}
	
	/**
	 * guiId 0 means unset: the first call stores id and returns true, later calls leave it and
	 * return false.
	 */
	public static boolean setGuiId(int id){
		if (crucibleConfig.guiId != 0){
			return false;
		}
		crucibleConfig.guiId = id;
		return true;
	}

	@Override
	public boolean canStart() {

		if (inventory[0] == null) { return false; }

		CrucibleManager.CrucibleRecipe recipe = CrucibleManager.getRecipe(inventory[0]);
		if (recipe == null || inventory[0].a < recipe.getInput().a) { return false; }
		if (myProvider.getEnergyStored() < recipe.getEnergy()) { return false; }

		// A tank with no liquid accepts any recipe output without a capacity check.
		if (myTank.getLiquid() == null) { return true; }
		LiquidStack output = recipe.getOutput();

		// Starts only if the whole output fits; with 9900 stored in the 10000 tank, an output of
		// 200 is refused.
		return myTank.fill(output, false) == output.amount;
	}

	@Override
	public boolean canFinish() {

		// If the processed stack no longer matches a recipe, progress and the active flag are
		// reset so the cycle never finishes.
		if (processCur < processEnd) { return false; }
		CrucibleManager.CrucibleRecipe recipe = CrucibleManager.getRecipe(processInv[0]);
		if (recipe == null) {
			processCur = 0;
			isActive = false;
			return false;
		}
		LiquidStack output = recipe.getOutput();

		return myTank.fill(output, false) == output.amount;
	}

	@Override
	protected void processStart() {

		processInv[0] = inventory[0].copy();
		// processInv is what canFinish and processFinish later look up, after the slot is reduced.
		CrucibleManager.CrucibleRecipe recipe = CrucibleManager.getRecipe(processInv[0]);
		processEnd = recipe.getEnergy();

		// Types an empty tank with the output liquid at amount 0 before any is produced.
		if (myTank.getLiquid() == null) {
			myTank.setLiquid(recipe.getOutput());
			myTank.getLiquid().amount = 0;
		}
		// With 3 items and an input count of 1, 2 remain; reaching 0 clears the slot.
		inventory[0].a -= recipe.getInput().a;

		if (inventory[0].a <= 0) {
			inventory[0] = null;
		}
	}

	@Override
	protected void processFinish() {
		// Relies on canFinish having just confirmed the recipe and room, so the real fill takes
		// the whole output.
		LiquidStack output = CrucibleManager.getRecipe(processInv[0]).getOutput();
		processInv[0] = null;
		myTank.fill(output, true);
	}

	public LiquidStack getTankLiquid() {

		return myTank.getLiquid();
	}

	protected void transferLiquid() {

		// While processing into an empty tank, types it from the current recipe, as processStart
		// does.
		if (myTank.getLiquid() == null) {
			if (isActive && processInv[0] != null) {
				CrucibleManager.CrucibleRecipe recipe = CrucibleManager.getRecipe(processInv[0]);

				if (recipe != null) {
					myTank.setLiquid(recipe.getOutput());
					myTank.getLiquid().amount = 0;
				}
			}
			return;
		}
		if (myTank.getLiquid().amount == 0) { return; }
		// Push liquid to the next adjacent output side, round-robin
		for (int i = outputTrackerLiquid + 1; i <= outputTrackerLiquid + 6; i++) {
			// i runs from tracker + 1 to tracker + 6, trying all six sides once; with tracker 3
			// the order is 4, 5, 0, 1, 2, 3.
			int side = i % 6;
			if (sideConfig[side] == 2) {
				int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, side);
				anq tile = k.getBlockTileEntity(coords[0], coords[1], coords[2]);

				if (tile instanceof ITankContainer) {
					// Offers at most rate = 25 units per tick, or less if the tank holds less.
					int fillQty = Math.min(myTank.getLiquid().amount, rate);
					int quantity = ((ITankContainer) tile).fill(ForgeDirection.values()[side].getOpposite(), new LiquidStack(myTank.getLiquid().itemID, fillQty, myTank.getLiquid().itemMeta), true);

					// Drains only what the neighbour accepted, and stops after the first liquid
					// container found, even if it took nothing.
					myTank.drain(quantity, true);
					outputTrackerLiquid = side;
					return;
				}
			}
		}
	}

	@Override
	protected void transferProducts() {

	}

	@Override
	public void g() {

		// Liquid moves only on the server, before the superclass tick runs.
		if (Utils.isClientWorld(k)) { return; }

		transferLiquid();
		super.g();
	}

	@Override
	public void receiveGuiNetworkData(int id, int value) {

		// Ids match sendGuiNetworkData; id 0 is sent first and creates the stack when absent, so
		// ids 1 and 2 have one to write into.
		switch (id) {
		case 0:
			if (myTank.getLiquid() != null) {
				myTank.getLiquid().itemID = value;
			} else {
				myTank.setLiquid(new LiquidStack(value, 0));
			}
			break;
		case 1:
			if (myTank.getLiquid() != null) {
				myTank.getLiquid().itemMeta = value;
			}
			break;
		case 2:
			if (myTank.getLiquid() != null) {
				myTank.getLiquid().amount = value;
			}
			break;
		}
	}

	@Override
	public void sendGuiNetworkData(rp container, rv iCrafting) {

		if (myTank.getLiquid() != null) {
			iCrafting.sendProgressBarUpdate(container, 0, myTank.getLiquid().itemID);
			iCrafting.sendProgressBarUpdate(container, 1, myTank.getLiquid().itemMeta);
			iCrafting.sendProgressBarUpdate(container, 2, myTank.getLiquid().amount);
		} else {
			// An empty tank is sent as three zeros, which the receiver stores as a liquid with id
			// 0 and amount 0 rather than null.
			iCrafting.sendProgressBarUpdate(container, 0, 0);
			iCrafting.sendProgressBarUpdate(container, 1, 0);
			iCrafting.sendProgressBarUpdate(container, 2, 0);
		}
		super.sendGuiNetworkData(container, iCrafting);
	}

	@Override
	public void a(bq data) {

		super.a(data);

		outputTrackerLiquid = data.getInteger("output.liquid");

		// The tank is restored only if the tag exists; b writes it only when the tank holds a
		// liquid.
		if (data.hasKey("tank")) {
			LiquidStack liquid = new LiquidStack(0, 0, 0);
			liquid.readFromNBT(data.getCompoundTag("tank"));
			myTank.setLiquid(liquid);
		}
	}

	@Override
	public void b(bq data) {

		super.b(data);

		data.setInteger("output.liquid", outputTrackerLiquid);

		if (myTank.getLiquid() != null) {
			data.setTag("tank", myTank.getLiquid().writeToNBT(new bq()));
		}
	}

	public int getScaledLiquid(int id, int scale) {

		if (myTank.getLiquid() == null) { return 0; }

		// Scales by maxLiquid: 5000 stored at scale 60 gives 300000 / 10000 = 30; a different
		// liquid id returns 0.
		if (id == myTank.getLiquid().itemID) { return (myTank.getLiquid().amount * scale) / maxLiquid; }
		return 0;
	}

	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		// Refuses all input from every side; the tank is filled only by finished recipes.
		return 0;
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return 0;
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		// Draining is allowed from an unknown direction or from any side marked 2.
		if (from == ForgeDirection.UNKNOWN || sideConfig[from.ordinal()] == 2) { return myTank.drain(maxDrain, doDrain); }

		return null;
	}

	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		// Every direction sees the same single tank.
		return new ILiquidTank[] { myTank };
	}

	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		// Unlike drain, an unknown direction returns no tank; only sides marked 2 expose it.
		if (direction == ForgeDirection.UNKNOWN) { return null; }

		if (sideConfig[direction.ordinal()] == 2) { return myTank; }

		return null;
	}
}
