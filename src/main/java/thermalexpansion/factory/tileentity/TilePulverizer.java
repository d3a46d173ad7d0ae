package thermalexpansion.factory.tileentity;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.crafting.PulverizerManager;

import unnamed.bq;
import unnamed.um;

/**
 * Pulverizer: grinds slot 0 into the primary output in slot 1 and, by the recipe's chance in
 * percent, the secondary output in slot 2.
 */
public class TilePulverizer extends TileMachinePower {

	public static ConfigMachine pulverizerConfig = new ConfigMachine();

	static {
		pulverizerConfig.name = "machine." + PropsFactory.nameMachine[PropsFactory.Machines.PULVERIZER.ordinal()];
		pulverizerConfig.lightValue = 7;
		pulverizerConfig.processInvSize = 1;

		pulverizerConfig.numGroup = 4;
		pulverizerConfig.startGroup = new int[] { 0, 0, 1, 1 };
		pulverizerConfig.sizeGroup = new int[] { 0, 1, 2, 2 };
		pulverizerConfig.sideTex = new int[] { 0, 1, 4, 7 };
		pulverizerConfig.showGroup = new boolean[] { false, true, false, true };

		pulverizerConfig.inactiveTex = 48 + PropsFactory.Machines.PULVERIZER.ordinal();
		pulverizerConfig.activeTex = pulverizerConfig.inactiveTex + 16;

		pulverizerConfig.minPower = 1;
		pulverizerConfig.maxPower = 4;
		pulverizerConfig.maxEnergy = pulverizerConfig.maxPower * 1200;
		pulverizerConfig.energyRamp = 8 * pulverizerConfig.maxEnergy / (10 * pulverizerConfig.maxPower);
	}

	int outputTracker;

	public TilePulverizer() {

		config = pulverizerConfig;
		sideConfig = new byte[] { 1, 1, 2, 2, 2, 2 };
		inventory = new um[3];
		processInv = new um[1];

		myProvider = new PowerProviderTE();
		myProvider.configure(25 * config.maxPower, config.maxEnergy);
	}

	public static boolean setGuiId(int id) {

		if (pulverizerConfig.guiId != 0) {
			return false;
		}
		pulverizerConfig.guiId = id;
		return true;
	}

	boolean canAdd(int slot, um output) {

		if (output == null || inventory[slot] == null) {
			return true;
		}
		if (!inventory[slot].a(output)) {
			return false;
		}
		int result = inventory[slot].a + output.a;
		return result <= c() && result <= output.d();
	}

	void add(int slot, um output) {

		if (inventory[slot] == null) {
			inventory[slot] = output;
		} else {
			inventory[slot].a += output.a;
		}
	}

	@Override
	public boolean canStart() {

		if (inventory[0] == null) {
			return false;
		}
		PulverizerManager.PulverizerRecipe recipe = PulverizerManager.getRecipe(inventory[0]);
		if (recipe == null || inventory[0].a < recipe.getInput().a) {
			return false;
		}
		if (myProvider.getEnergyStored() < recipe.getEnergy()) {
			return false;
		}
		return canAdd(1, recipe.getPrimaryOutput()) && canAdd(2, recipe.getSecondaryOutput());
	}

	@Override
	public boolean canFinish() {

		if (processCur < processEnd) {
			return false;
		}
		PulverizerManager.PulverizerRecipe recipe = PulverizerManager.getRecipe(processInv[0]);
		if (recipe == null) {
			processCur = 0;
			isActive = false;
			return false;
		}
		return canAdd(1, recipe.getPrimaryOutput()) && canAdd(2, recipe.getSecondaryOutput());
	}

	@Override
	protected void processStart() {

		PulverizerManager.PulverizerRecipe recipe = PulverizerManager.getRecipe(inventory[0]);
		int count = recipe.getInput().a;
		processInv[0] = inventory[0].l();
		processInv[0].a = count;
		processEnd = recipe.getEnergy();

		inventory[0].a -= count;
		if (inventory[0].a <= 0) {
			inventory[0] = null;
		}
	}

	@Override
	protected void processFinish() {

		PulverizerManager.PulverizerRecipe recipe = PulverizerManager.getRecipe(processInv[0]);
		add(1, recipe.getPrimaryOutput());

		um secondary = recipe.getSecondaryOutput();
		if (secondary != null && k.u.nextInt(100) < recipe.getSecondaryOutputChance()) {
			add(2, secondary);
		}
		processInv[0] = null;
	}

	@Override
	protected void transferProducts() {

		for (int i = outputTracker + 1; i <= outputTracker + 6; i++) {
			int side = i % 6;
			if (sideConfig[side] == 2 && (ejectItem(1, 4, side) || ejectItem(2, 4, side))) {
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
