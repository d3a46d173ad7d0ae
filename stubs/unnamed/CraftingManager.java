// Stand-in for the game's crafting recipe list (shaped and shapeless recipes).
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CraftingManager {

	private static final CraftingManager instance = new CraftingManager();

	private final List<IRecipe> recipes = new ArrayList<IRecipe>();

	public static CraftingManager getInstance() {
		return instance;
	}

	public List<IRecipe> getRecipeList() {
		return recipes;
	}

	/** Pattern rows (up to 3 strings of up to 3 characters), then each character and its um, uk or amj. */
	public IRecipe addRecipe(um output, Object... params) {
		List<String> rows = new ArrayList<String>();
		int i = 0;
		while (params[i] instanceof String) {
			rows.add((String) params[i++]);
		}
		Map<Character, um> keys = new HashMap<Character, um>();
		for (; i < params.length; i += 2) {
			keys.put((Character) params[i], ingredient(params[i + 1]));
		}
		int width = 0;
		for (String row : rows) {
			width = Math.max(width, row.length());
		}
		um[] pattern = new um[width * rows.size()];
		for (int y = 0; y < rows.size(); y++) {
			for (int x = 0; x < rows.get(y).length(); x++) {
				pattern[y * width + x] = keys.get(rows.get(y).charAt(x));
			}
		}
		IRecipe recipe = new Shaped(width, rows.size(), pattern, output.l());
		recipes.add(recipe);
		return recipe;
	}

	public IRecipe addShapelessRecipe(um output, Object... params) {
		List<um> items = new ArrayList<um>();
		for (Object param : params) {
			items.add(ingredient(param));
		}
		IRecipe recipe = new Shapeless(items, output.l());
		recipes.add(recipe);
		return recipe;
	}

	/** A block given as a block matches any damage; an item given as an item matches damage 0. */
	private static um ingredient(Object o) {
		if (o instanceof um) {
			return ((um) o).l();
		}
		if (o instanceof uk) {
			return new um((uk) o, 1, 0);
		}
		return new um((amj) o, 1, -1);
	}

	public um findMatchingRecipe(um[] grid) {
		for (IRecipe recipe : recipes) {
			if (recipe.matches(grid)) {
				return recipe.getCraftingResult(grid);
			}
		}
		return null;
	}

	/** Whether a grid stack fits a recipe ingredient (damage -1 or 32767 takes any damage). */
	static boolean fits(um wanted, um stack) {
		return wanted.c == stack.c && (wanted.j() == -1 || wanted.j() == 32767 || wanted.j() == stack.j());
	}

	private static class Shaped implements IRecipe {

		private final int width, height;
		private final um[] pattern;
		private final um output;

		Shaped(int width, int height, um[] pattern, um output) {
			this.width = width;
			this.height = height;
			this.pattern = pattern;
			this.output = output;
		}

		public boolean matches(um[] grid) {
			for (int dx = 0; dx <= 3 - width; dx++) {
				for (int dy = 0; dy <= 3 - height; dy++) {
					if (matchesAt(grid, dx, dy)) {
						return true;
					}
				}
			}
			return false;
		}

		private boolean matchesAt(um[] grid, int dx, int dy) {
			for (int x = 0; x < 3; x++) {
				for (int y = 0; y < 3; y++) {
					int px = x - dx, py = y - dy;
					um wanted = px >= 0 && py >= 0 && px < width && py < height ? pattern[py * width + px] : null;
					um stack = grid[y * 3 + x];
					if (wanted == null ? stack != null : stack == null || !fits(wanted, stack)) {
						return false;
					}
				}
			}
			return true;
		}

		public um getCraftingResult(um[] grid) {
			return output.l();
		}

		public um getRecipeOutput() {
			return output;
		}
	}

	private static class Shapeless implements IRecipe {

		private final List<um> items;
		private final um output;

		Shapeless(List<um> items, um output) {
			this.items = items;
			this.output = output;
		}

		public boolean matches(um[] grid) {
			List<um> left = new ArrayList<um>(items);
			for (um stack : grid) {
				if (stack == null) {
					continue;
				}
				um found = null;
				for (um wanted : left) {
					if (fits(wanted, stack)) {
						found = wanted;
						break;
					}
				}
				if (found == null) {
					return false;
				}
				left.remove(found);
			}
			return left.isEmpty();
		}

		public um getCraftingResult(um[] grid) {
			return output.l();
		}

		public um getRecipeOutput() {
			return output;
		}
	}
}
