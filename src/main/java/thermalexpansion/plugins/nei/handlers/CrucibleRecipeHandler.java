/*
 * Lists each crucible recipe for NEI as its input and the liquid's item stack, with the recipe's
 * energy and a chance of 0.
 */
package thermalexpansion.plugins.nei.handlers;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.api.crafting.ICrucibleRecipe;
import thermalexpansion.factory.crafting.CrucibleManager;

/**
 * Crucible: one input melted into a liquid, listed as the liquid's item.
 */
public class CrucibleRecipeHandler extends RecipeHandlerBase {

    @Override
    protected List<MachineRecipe> getRecipeList() {

        List<MachineRecipe> recipes = new ArrayList<MachineRecipe>();
        for (ICrucibleRecipe recipe : CrucibleManager.getInstance().getRecipeList()) {
            // liquid() gives a stack whose size is the liquid's amount in mB, so 1000 mB shows as
            // a stack of 1000.
            recipes.add(new MachineRecipe(stacks(recipe.getInput()), stacks(liquid(recipe.getOutput())),
                    recipe.getEnergy(), 0));
        }
        return recipes;
    }

}
