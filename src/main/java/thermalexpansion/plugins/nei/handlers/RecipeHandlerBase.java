package thermalexpansion.plugins.nei.handlers;

import codechicken.nei.api.IRecipeHandler;
import codechicken.nei.api.IUsageHandler;
import codechicken.nei.api.Recipe;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.liquids.LiquidStack;

import unnamed.um;

/**
 * The part the machine handlers share: each lists its machine's recipes, read from the manager on
 * every lookup, and this answers both NEI questions from that list.
 */
public abstract class RecipeHandlerBase implements IRecipeHandler, IUsageHandler {

    /**
     * A machine recipe with the energy it takes and the chance, in percent, of its secondary
     * output (0 when it has none).
     */
    public static class MachineRecipe extends Recipe {

        public final int energy;
        public final int chance;

        public MachineRecipe(um[] ingredients, um[] results, int energy, int chance) {

            super(ingredients, results);
            this.energy = energy;
            this.chance = chance;
        }
    }

    /**
     * Built anew on every call. Both lookups call it, so recipes registered late still appear.
     */
    protected abstract List<MachineRecipe> getRecipeList();

    @Override
    public List<Recipe> getRecipesFor(um result) {

        // Every recipe with a matching result. When none match, this is an empty list, never null.
        List<Recipe> found = new ArrayList<Recipe>();
        for (MachineRecipe recipe : getRecipeList()) {
            if (contains(recipe.results, result)) {
                found.add(recipe);
            }
        }
        return found;
    }

    @Override
    public List<Recipe> getUsagesOf(um ingredient) {

        List<Recipe> found = new ArrayList<Recipe>();
        for (MachineRecipe recipe : getRecipeList()) {
            if (contains(recipe.ingredients, ingredient)) {
                found.add(recipe);
            }
        }
        return found;
    }

    static boolean contains(um[] stacks, um stack) {

        // An empty array finds nothing, and a null stack never matches.
        for (um s : stacks) {
            if (matches(s, stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same item and damage; a recipe stack of damage -1 or 32767 takes any damage.
     */
    static boolean matches(um recipeStack, um stack) {

        // Only the recipe side may be a wildcard: a recipe stack of damage 32767 matches a damage
        // 3 stack, not the other way round. recipeStack must not be null; arrays built by stacks
        // hold none.
        return stack != null && recipeStack.c == stack.c
                && (recipeStack.j() == -1 || recipeStack.j() == 32767 || recipeStack.j() == stack.j());
    }

    /**
     * The stacks given, leaving out a missing secondary output.
     */
    static um[] stacks(um... stacks) {

        // All nulls give an empty array, never null.
        List<um> list = new ArrayList<um>();
        for (um s : stacks) {
            if (s != null) {
                list.add(s);
            }
        }
        return list.toArray(new um[list.size()]);
    }

    /**
     * A liquid as a stack of its item, the amount (mB) as the stack size.
     */
    static um liquid(LiquidStack liquid) {

        // itemMeta becomes the damage; e.g. 1000 mB of a liquid is a stack of 1000 of its item.
        return new um(liquid.itemID, liquid.amount, liquid.itemMeta);
    }

}
