package thermalexpansion.plugins.nei.handlers;

import java.util.ArrayList;
import java.util.List;

import thermalexpansion.api.crafting.ITransposerRecipe;
import thermalexpansion.factory.crafting.TransposerManager;

/**
 * Liquid transposer: fill recipes (item and liquid in, item out) and extraction recipes (item in,
 * item and liquid out). The container recipes are added in the factory's postInit, so the lists
 * are read on each lookup.
 */
public class FillerRecipeHandler extends RecipeHandlerBase {

    @Override
    protected List<MachineRecipe> getRecipeList() {

        List<MachineRecipe> recipes = new ArrayList<MachineRecipe>();
        for (ITransposerRecipe recipe : TransposerManager.getInstance().getFillRecipeList()) {
            // Fill recipes list the liquid as a second ingredient.
            recipes.add(new MachineRecipe(stacks(recipe.getInput(), liquid(recipe.getLiquid())),
                    stacks(recipe.getOutput()), recipe.getEnergy(), 0));
        }
        for (ITransposerRecipe recipe : TransposerManager.getInstance().getExtractionRecipeList()) {
            // Extraction recipes list the liquid after the item among the results; stacks leaves
            // out a null item.
            recipes.add(new MachineRecipe(stacks(recipe.getInput()),
                    stacks(recipe.getOutput(), liquid(recipe.getLiquid())), recipe.getEnergy(), 0));
        }
        return recipes;
    }

}
