package thermalexpansion.factory.tileentity;

import unnamed.um;

/**
 * Item machine that turns slot 0 into the primary output in slot 1 and, by the recipe's chance in
 * percent, the secondary output (if any) in slot 2.
 */
public abstract class TileMachineSecondary extends TileMachineItem {

	/**
	 * What the machine needs of a recipe: the input count, the energy and the outputs.
	 */
	static class Recipe {

		final int	inputCount;
		final int	energy;
		final um	primaryOutput;
		final um	secondaryOutput;
		final int	secondaryChance;

		Recipe(int inputCount, int energy, um primaryOutput, um secondaryOutput, int secondaryChance) {

			this.inputCount = inputCount;
			this.energy = energy;
			this.primaryOutput = primaryOutput;
			this.secondaryOutput = secondaryOutput;
			this.secondaryChance = secondaryChance;
		}
	}

	TileMachineSecondary(ConfigMachine machineConfig, int invSize) {

		super(machineConfig, invSize);
	}

	/**
	 * Null when the input is null or has no recipe.
	 */
	abstract Recipe getRecipe(um input);

	@Override
	public boolean canStart() {

		Recipe recipe = getRecipe(inventory[0]);
		// A null input yields a null recipe, so inventory[0] is only read when it is non-null.
		if (recipe == null || inventory[0].a < recipe.inputCount) {
			return false;
		}
		// The whole recipe energy must be stored before starting. It also becomes processEnd.
		if (myProvider.getEnergyStored() < recipe.energy) {
			return false;
		}
		return canAdd(1, recipe.primaryOutput) && canAdd(2, recipe.secondaryOutput);
	}

	@Override
	public boolean canFinish() {

		if (processCur < processEnd) {
			return false;
		}
		// The recipe is taken from the held items, and these hold exactly inputCount.
		Recipe recipe = getRecipe(processInv[0]);
		if (recipe == null) {
			// Without a recipe the process is dropped and progress reset. processInv[0] keeps its
			// items.
			processCur = 0;
			isActive = false;
			return false;
		}
		// Checked again because the output slots may have filled since the start.
		return canAdd(1, recipe.primaryOutput) && canAdd(2, recipe.secondaryOutput);
	}

	@Override
	protected void processStart() {

		Recipe recipe = getRecipe(inventory[0]);
		processInv[0] = inventory[0].l();
		// processInv is filled before take, because take may null inventory[0].
		processInv[0].a = recipe.inputCount;
		processEnd = recipe.energy;
		take(0, recipe.inputCount);
	}

	@Override
	protected void processFinish() {

		Recipe recipe = getRecipe(processInv[0]);
		add(1, recipe.primaryOutput);

		// nextInt(100) gives 0-99, so a chance of 100 always adds and 0 never does. For example 30
		// adds 30 times in 100.
		if (recipe.secondaryOutput != null && k.u.nextInt(100) < recipe.secondaryChance) {
			add(2, recipe.secondaryOutput);
		}
		processInv[0] = null;
	}

}
