package thermalexpansion.factory.tileentity;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.crafting.SmelterManager;

import unnamed.bq;
import unnamed.um;

/**
 * Induction smelter: combines slots 0 and 1 into the output in slot 2 with the SmelterManager
 * recipes.
 */
public class TileSmelter extends TileMachinePower {

	public static ConfigMachine smelterConfig = new ConfigMachine();

	static {
		smelterConfig.name = "machine." + PropsFactory.nameMachine[PropsFactory.Machines.SMELTER.ordinal()];
		smelterConfig.lightValue = 14;
		smelterConfig.processInvSize = 2;

		smelterConfig.numGroup = 4;
		smelterConfig.startGroup = new int[] { 0, 0, 2, 2 };
		smelterConfig.sizeGroup = new int[] { 0, 2, 1, 1 };
		smelterConfig.sideTex = new int[] { 0, 1, 4, 7 };
		smelterConfig.showGroup = new boolean[] { false, true, false, true };

		smelterConfig.inactiveTex = 48 + PropsFactory.Machines.SMELTER.ordinal();
		smelterConfig.activeTex = smelterConfig.inactiveTex + 16;

		smelterConfig.minPower = 1;
		smelterConfig.maxPower = 4;
		smelterConfig.maxEnergy = smelterConfig.maxPower * 1200;
		smelterConfig.energyRamp = 8 * smelterConfig.maxEnergy / (10 * smelterConfig.maxPower);
	}

	int outputTracker;

	public TileSmelter() {

		config = smelterConfig;
		sideConfig = new byte[] { 1, 1, 2, 2, 2, 2 };
		inventory = new um[3];
		processInv = new um[2];

		myProvider = new PowerProviderTE();
		myProvider.configure(25 * config.maxPower, config.maxEnergy);
	}

	public static boolean setGuiId(int id) {

		if (smelterConfig.guiId != 0) {
			return false;
		}
		smelterConfig.guiId = id;
		return true;
	}

	@Override
	public boolean canStart() {

		SmelterManager.SmelterRecipe recipe = SmelterManager.getRecipe(inventory[0], inventory[1]);
		if (recipe == null) {
			return false;
		}
		if (inventory[0].a < recipe.getPrimaryInput().a || inventory[1].a < recipe.getSecondaryInput().a) {
			return false;
		}
		if (myProvider.getEnergyStored() < recipe.getEnergy()) {
			return false;
		}
		if (inventory[2] == null) {
			return true;
		}
		um output = recipe.getOutput();
		if (!inventory[2].a(output)) {
			return false;
		}
		int result = inventory[2].a + output.a;
		return result <= c() && result <= output.d();
	}

	@Override
	public boolean canFinish() {

		if (processCur < processEnd) {
			return false;
		}
		SmelterManager.SmelterRecipe recipe = SmelterManager.getRecipe(processInv[0], processInv[1]);
		if (recipe == null) {
			processCur = 0;
			isActive = false;
			return false;
		}
		if (inventory[2] == null) {
			return true;
		}
		um output = recipe.getOutput();
		if (!inventory[2].a(output)) {
			return false;
		}
		int result = inventory[2].a + output.a;
		return result <= c() && result <= output.d();
	}

	@Override
	protected void processStart() {

		SmelterManager.SmelterRecipe recipe = SmelterManager.getRecipe(inventory[0], inventory[1]);
		processEnd = recipe.getEnergy();

		processInv[0] = recipe.getPrimaryInput();
		processInv[1] = recipe.getSecondaryInput();
		for (int i = 0; i < 2; i++) {
			inventory[i].a -= processInv[i].a;
			if (inventory[i].a <= 0) {
				inventory[i] = null;
			}
		}
	}

	@Override
	protected void processFinish() {

		um output = SmelterManager.getRecipe(processInv[0], processInv[1]).getOutput();
		if (inventory[2] == null) {
			inventory[2] = output;
		} else {
			inventory[2].a += output.a;
		}
		processInv[0] = null;
		processInv[1] = null;
	}

	@Override
	protected void transferProducts() {

		for (int i = outputTracker + 1; i <= outputTracker + 6; i++) {
			int side = i % 6;
			if (sideConfig[side] == 2 && ejectItem(2, 4, side)) {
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
