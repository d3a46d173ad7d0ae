// Stand-in for the game's crafting recipe list (shaped and shapeless recipes), with the game's own log-to-planks recipes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class CraftingManager {

	private static final CraftingManager instance = new CraftingManager();

	private final List<IRecipe> recipes = new ArrayList<IRecipe>();

	/** The game's own recipes: one log of each kind makes four planks of that kind. */
	private CraftingManager() {
		for (int kind = 0; kind < 4; kind++) {
			addRecipe(new um(amj.A, 4, kind), "#", '#', new um(amj.M, 1, kind));
		}
	}

	public static CraftingManager getInstance() {
		return instance;
	}

	public List<IRecipe> getRecipeList() {
		return recipes;
	}

	/** Pattern rows, then each character and its um, uk or amj: matched as Forge's ore recipes match them. */
	public void addRecipe(um output, Object... params) {
		recipes.add(new ShapedOreRecipe(output, params));
	}

	public void addShapelessRecipe(um output, Object... params) {
		recipes.add(new ShapelessOreRecipe(output, params));
	}

	/**
	 * Unlike the game, this never combines two damaged items of one kind into a repaired one.
	 */
	public um findMatchingRecipe(um[] grid) {
		for (IRecipe recipe : recipes) {
			if (recipe.matches(grid)) {
				return recipe.getCraftingResult(grid);
			}
		}
		return null;
	}
}
