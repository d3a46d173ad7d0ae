/*
 * Lists each smelter recipe for NEI with both inputs, its output, its energy and a chance of 0.
 */
package thermalexpansion.plugins.nei.handlers;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.api.crafting.ISmelterRecipe;
import thermalexpansion.factory.crafting.SmelterManager;

/**
 * Induction smelter: two inputs, one output.
 */
public class SmelterRecipeHandler extends RecipeHandlerBase {

    @Override
    protected List<MachineRecipe> getRecipeList() {

        List<MachineRecipe> recipes = new ArrayList<MachineRecipe>();
        for (ISmelterRecipe recipe : SmelterManager.getInstance().getRecipeList()) {
            // Both inputs share one ingredient array, so a usage lookup finds the recipe from
            // either one.
            recipes.add(new MachineRecipe(stacks(recipe.getPrimaryInput(), recipe.getSecondaryInput()),
                    stacks(recipe.getOutput()), recipe.getEnergy(), 0));
        }
        return recipes;
    }

}
