/*
 * Runs two-input SmelterManager recipes. canStart checks slots 0 and 1, stored energy and room in
 * slot 2. processStart moves the recipe's input stacks into processInv and takes their sizes from
 * the slots. processFinish looks the recipe up again from processInv, adds the output to slot 2
 * and clears processInv.
 */
package thermalexpansion.factory.tileentity;

import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.crafting.SmelterManager;

import unnamed.um;

/**
 * Induction smelter: combines slots 0 and 1 into the output in slot 2 with the SmelterManager
 * recipes.
 */
public class TileSmelter extends TileMachineItem {

	public static ConfigMachine smelterConfig = newConfig(PropsFactory.Machines.SMELTER, 14, 2, new int[] { 0, 0, 2, 2 }, new int[] { 0, 2, 1, 1 });

	public TileSmelter() {

		super(smelterConfig, 3);
	}

	public static boolean setGuiId(int id) {

		return setGuiId(smelterConfig, id);
	}

	@Override
	public boolean canStart() {

		SmelterManager.SmelterRecipe recipe = SmelterManager.getRecipe(inventory[0], inventory[1]);
		if (recipe == null) {
			return false;
		}
		// Both slots must hold at least the recipe's amounts; holding 1 where the recipe needs 2
		// fails.
		if (inventory[0].a < recipe.getPrimaryInput().a || inventory[1].a < recipe.getSecondaryInput().a) {
			return false;
		}
		if (myProvider.getEnergyStored() < recipe.getEnergy()) {
			return false;
		}
		return canAdd(2, recipe.getOutput());
	}

	@Override
	public boolean canFinish() {

		if (processCur < processEnd) {
			return false;
		}
		// Looked up from the held inputs, not the slots, which may have changed since the start;
		// with no recipe, progress is reset and the machine goes idle.
		SmelterManager.SmelterRecipe recipe = SmelterManager.getRecipe(processInv[0], processInv[1]);
		if (recipe == null) {
			processCur = 0;
			isActive = false;
			return false;
		}
		return canAdd(2, recipe.getOutput());
	}

	@Override
	protected void processStart() {

		SmelterManager.SmelterRecipe recipe = SmelterManager.getRecipe(inventory[0], inventory[1]);
		// The recipe's energy also serves as the cycle length.
		processEnd = recipe.getEnergy();

		processInv[0] = recipe.getPrimaryInput();
		processInv[1] = recipe.getSecondaryInput();
		take(0, processInv[0].a);
		take(1, processInv[1].a);
	}

	@Override
	protected void processFinish() {

		add(2, SmelterManager.getRecipe(processInv[0], processInv[1]).getOutput());
		processInv[0] = null;
		processInv[1] = null;
	}

}
