package thermalexpansion.factory.tileentity;

import java.util.Arrays;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.crafting.FurnaceManager;

import unnamed.bq;
import unnamed.um;

/**
 * Powered furnace: smelts slot 0 into slot 1 with the FurnaceManager recipes, falling back to
 * the game's smelting.
 */
public class TileFurnace extends TileMachinePower {

	public static ConfigMachine furnaceConfig = new ConfigMachine();

	/**
	 * Energy for a smelt that only the game's furnace knows; FurnaceManager reports 0 for those.
	 */
	static int defaultEnergy = 80;

	static {
		furnaceConfig.name = "machine." + PropsFactory.nameMachine[PropsFactory.Machines.FURNACE.ordinal()];
		furnaceConfig.lightValue = 14;
		furnaceConfig.processInvSize = 1;

		furnaceConfig.numGroup = 4;
		furnaceConfig.startGroup = new int[] { 0, 0, 1, 1 };
		furnaceConfig.sizeGroup = new int[] { 0, 1, 1, 1 };
		furnaceConfig.sideTex = new int[] { 0, 1, 4, 7 };
		furnaceConfig.showGroup = new boolean[] { false, true, false, true };

		furnaceConfig.inactiveTex = 48 + PropsFactory.Machines.FURNACE.ordinal();
		furnaceConfig.activeTex = furnaceConfig.inactiveTex + 16;

		furnaceConfig.minPower = 1;
		furnaceConfig.maxPower = 4;
		furnaceConfig.maxEnergy = furnaceConfig.maxPower * 1200;
		furnaceConfig.energyRamp = 8 * furnaceConfig.maxEnergy / (10 * furnaceConfig.maxPower);
	}

	int outputTracker;

	public TileFurnace() {

		config = furnaceConfig;
		sideConfig = new byte[] { 1, 1, 2, 2, 2, 2 };
		inventory = new um[2];
		processInv = new um[1];

		myProvider = new PowerProviderTE();
		myProvider.configure(25 * config.maxPower, config.maxEnergy);
	}

	public static boolean setGuiId(int id) {

		if (furnaceConfig.guiId != 0) {
			return false;
		}
		furnaceConfig.guiId = id;
		return true;
	}

	public static int getProcessEnergy(um input) {

		int energy = FurnaceManager.getProcessEnergy(input);
		return energy > 0 ? energy : defaultEnergy;
	}

	/**
	 * A FurnaceManager recipe may need more than one input item; a fallback smelt takes one.
	 */
	static int getInputCount(um input) {

		FurnaceManager.FurnaceRecipe recipe = (FurnaceManager.FurnaceRecipe) FurnaceManager.getRecipeMap().get(Arrays.asList(input.c, input.j()));
		return recipe == null ? 1 : recipe.getInput().a;
	}

	@Override
	public boolean canStart() {

		if (inventory[0] == null) {
			return false;
		}
		um output = FurnaceManager.getOutput(inventory[0]);
		if (output == null) {
			return false;
		}
		if (myProvider.getEnergyStored() < getProcessEnergy(inventory[0])) {
			return false;
		}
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
	public boolean canFinish() {

		if (processCur < processEnd) {
			return false;
		}
		um output = FurnaceManager.getOutput(processInv[0]);
		if (output == null) {
			processCur = 0;
			isActive = false;
			return false;
		}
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

		int count = getInputCount(inventory[0]);
		processInv[0] = inventory[0].l();
		processInv[0].a = count;
		processEnd = getProcessEnergy(processInv[0]);

		inventory[0].a -= count;
		if (inventory[0].a <= 0) {
			inventory[0] = null;
		}
	}

	@Override
	protected void processFinish() {

		um output = FurnaceManager.getOutput(processInv[0]);
		if (inventory[1] == null) {
			inventory[1] = output;
		} else {
			inventory[1].a += output.a;
		}
		processInv[0] = null;
	}

	@Override
	protected void transferProducts() {

		for (int i = outputTracker + 1; i <= outputTracker + 6; i++) {
			int side = i % 6;
			if (sideConfig[side] == 2 && ejectItem(1, 4, side)) {
				outputTracker = side;
				return;
			}
		}
	}

	@Override
	public void a(bq data) {

		super.a(data);
		outputTracker = data.e("output");
	}

	@Override
	public void b(bq data) {

		super.b(data);
		data.a("output", outputTracker);
	}

}
