package thermalexpansion.factory.tileentity;

import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.crafting.PulverizerManager;

import unnamed.um;

/**
 * Pulverizer: grinds slot 0 into the primary output in slot 1 and, by the recipe's chance in
 * percent, the secondary output in slot 2.
 */
public class TilePulverizer extends TileMachineSecondary {

	/**
	 * One config shared by every pulverizer, built once when the class loads; setGuiId stores the
	 * GUI id into this shared object.
	 */
	public static ConfigMachine pulverizerConfig = newConfig(PropsFactory.Machines.PULVERIZER, 7, 1, new int[] { 0, 0, 1, 1 }, new int[] { 0, 1, 2, 2 });

	public TilePulverizer() {

		super(pulverizerConfig, 3);
	}

	public static boolean setGuiId(int id) {

		return setGuiId(pulverizerConfig, id);
	}

	@Override
	Recipe getRecipe(um input) {

		PulverizerManager.PulverizerRecipe recipe = PulverizerManager.getRecipe(input);
		if (recipe == null) {
			return null;
		}
		// Of the recipe's input only its stack size is passed on; outputs and chance go through as
		// they are.
		return new Recipe(recipe.getInput().a, recipe.getEnergy(), recipe.getPrimaryOutput(), recipe.getSecondaryOutput(), recipe.getSecondaryOutputChance());
	}

}
