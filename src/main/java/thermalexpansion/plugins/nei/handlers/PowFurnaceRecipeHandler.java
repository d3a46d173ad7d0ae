/*
 * Builds NEI's powered-furnace list, first from the FurnaceManager recipes, then from the game's
 * two smelting tables through addSmelting. addSmelting leaves out any input a FurnaceManager
 * recipe already matches by item and damage. The energy shown for the other inputs comes from
 * TileFurnace.getProcessEnergy.
 */
package thermalexpansion.plugins.nei.handlers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import thermalexpansion.api.crafting.IFurnaceRecipe;
import thermalexpansion.factory.crafting.FurnaceManager;
import thermalexpansion.factory.tileentity.TileFurnace;

import unnamed.um;
import unnamed.wd;

/**
 * Powered furnace: the FurnaceManager recipes, and the game's smelting it falls back to for the
 * inputs FurnaceManager has no recipe for.
 */
public class PowFurnaceRecipeHandler extends RecipeHandlerBase {

    @Override
    protected List<MachineRecipe> getRecipeList() {

        List<MachineRecipe> recipes = new ArrayList<MachineRecipe>();
        for (IFurnaceRecipe recipe : FurnaceManager.getInstance().getRecipeList()) {
            recipes.add(new MachineRecipe(stacks(recipe.getInput()), stacks(recipe.getOutput()), recipe.getEnergy(), 0));
        }
        // Keys here are [item id, damage] pairs, each turned into a one-item stack of that damage.
        for (Map.Entry<List<Integer>, um> entry : wd.a().getMetaSmeltingList().entrySet()) {
            addSmelting(recipes, new um(entry.getKey().get(0), 1, entry.getKey().get(1)), entry.getValue());
        }
        // These entries are keyed by id alone and stand for any damage, so their stacks get damage
        // 32767.
        for (Map.Entry<Integer, um> entry : wd.a().getSmeltingList().entrySet()) {
            addSmelting(recipes, new um(entry.getKey(), 1, 32767), entry.getValue());
        }
        return recipes;
    }

    private static void addSmelting(List<MachineRecipe> recipes, um input, um output) {

        // Each table entry scans every manager recipe and returns without adding anything when one
        // matches by item and damage; only unmatched inputs are listed.
        for (IFurnaceRecipe recipe : FurnaceManager.getInstance().getRecipeList()) {
            // The game's any-damage entry stands for the item's plain stack, damage 0.
            if (recipe.getInput().c == input.c && recipe.getInput().j() == (input.j() == 32767 ? 0 : input.j())) {
                return;
            }
        }
        recipes.add(new MachineRecipe(stacks(input), stacks(output.l()), TileFurnace.getProcessEnergy(input), 0));
    }

}
