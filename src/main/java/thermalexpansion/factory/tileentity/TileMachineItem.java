/*
 * Base of item machines: the constructor sizes the inventory and process buffer and sets side
 * values and power limits from a ConfigMachine that newConfig builds. Subclasses use canAdd, add
 * and take to move stacks, and transferProducts ejects output slots to sides set to 2, rotating
 * the starting side through outputTracker, which is saved under the key output.
 */
package thermalexpansion.factory.tileentity;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.factory.PropsFactory;

import unnamed.bq;
import unnamed.um;

/**
 * Powered machine working on items: the process takes its inputs from the first slots and puts its
 * outputs in the slots after them, from where they are ejected to the output sides.
 */
public abstract class TileMachineItem extends TileMachinePower {

	int outputTracker;

	TileMachineItem(ConfigMachine machineConfig, int invSize) {

		config = machineConfig;
		// Sides 0 and 1 start at 1 and the other four at 2, the value transferProducts ejects
		// through.
		sideConfig = new byte[] { 1, 1, 2, 2, 2, 2 };
		inventory = new um[invSize];
		processInv = new um[config.processInvSize];

		myProvider = new PowerProviderTE();
		// With newConfig's values this is configure(100, 4800), as maxPower is 4 and maxEnergy 4 *
		// 1200.
		myProvider.configure(25 * config.maxPower, config.maxEnergy);
	}

	static ConfigMachine newConfig(PropsFactory.Machines machine, int lightValue, int processInvSize, int[] startGroup, int[] sizeGroup) {

		ConfigMachine config = new ConfigMachine();
		config.name = "machine." + PropsFactory.nameMachine[machine.ordinal()];
		config.lightValue = lightValue;
		config.processInvSize = processInvSize;

		config.numGroup = 4;
		config.startGroup = startGroup;
		config.sizeGroup = sizeGroup;
		config.sideTex = new int[] { 0, 1, 4, 7 };
		config.showGroup = new boolean[] { false, true, false, true };

		config.inactiveTex = PropsFactory.MACHINE_TEX_ID + machine.ordinal();
		config.activeTex = config.inactiveTex + 16;

		config.minPower = 1;
		config.maxPower = 4;
		config.maxEnergy = config.maxPower * 1200;
		// Multiplying first keeps integer division exact: 8 * 4800 / 40 = 960.
		config.energyRamp = 8 * config.maxEnergy / (10 * config.maxPower);
		return config;
	}

	static boolean setGuiId(ConfigMachine config, int id) {

		// Only the first nonzero id sticks; later calls return false.
		if (config.guiId != 0) {
			return false;
		}
		config.guiId = id;
		return true;
	}

	boolean canAdd(int slot, um output) {

		// A null output or empty slot always fits; otherwise the sum must stay within both limits,
		// so 60 + 8 = 68 fails a limit of 64.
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
			// An empty slot takes the given stack object itself, so later adds grow that same
			// object.
			inventory[slot] = output;
		} else {
			inventory[slot].a += output.a;
		}
	}

	/**
	 * Takes count items from an input slot, emptying it when none are left.
	 */
	void take(int slot, int count) {

		// A count at or above the stack size empties the slot; callers check the count beforehand.
		inventory[slot].a -= count;
		if (inventory[slot].a <= 0) {
			inventory[slot] = null;
		}
	}

	@Override
	protected void transferProducts() {

		// Sides are tried starting after the last one that ejected: outputTracker 4 gives 5, 0, 1,
		// 2, 3, 4, and the first successful eject ends the call.
		for (int i = outputTracker + 1; i <= outputTracker + 6; i++) {
			int side = i % 6;
			// Output slots start at processInv.length, one for a furnace with two slots, and are
			// tried only on sides set to 2.
			for (int slot = processInv.length; sideConfig[side] == 2 && slot < inventory.length; slot++) {
				if (ejectItem(slot, 4, side)) {
					outputTracker = side;
					return;
				}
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
