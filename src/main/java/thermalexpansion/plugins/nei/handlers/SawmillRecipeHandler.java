/*
 * Lists each sawmill recipe for NEI with its input, its primary and secondary outputs, its energy
 * and the secondary's chance in percent.
 */
package thermalexpansion.plugins.nei.handlers;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.api.crafting.ISawmillRecipe;
import thermalexpansion.factory.crafting.SawmillManager;

/**
 * Sawmill: one input, a primary output and a secondary output with its chance.
 */
public class SawmillRecipeHandler extends RecipeHandlerBase {

    @Override
    protected List<MachineRecipe> getRecipeList() {

        List<MachineRecipe> recipes = new ArrayList<MachineRecipe>();
        for (ISawmillRecipe recipe : SawmillManager.getInstance().getRecipeList()) {
            // stacks() drops a null secondary output, so a recipe without one shows only its
            // primary.
            recipes.add(new MachineRecipe(stacks(recipe.getInput()),
                    stacks(recipe.getPrimaryOutput(), recipe.getSecondaryOutput()), recipe.getEnergy(),
                    recipe.getSecondaryOutputChance()));
        }
        return recipes;
    }

}
