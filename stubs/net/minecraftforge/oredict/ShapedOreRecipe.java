// Stand-in for Forge's shaped crafting recipe whose ingredients may be ore-dictionary names.
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;

import unnamed.IRecipe;
import unnamed.amj;
import unnamed.um;

public class ShapedOreRecipe implements IRecipe {

	private final um output;
	private final int width;
	private final int height;
	private final Object[] pattern;

	public ShapedOreRecipe(amj result, Object... recipe) {

		this(new um(result), recipe);
	}

	/** recipe: the pattern rows (up to 3 strings of up to 3 chars), then char/ingredient pairs; ' ' is empty. */
	public ShapedOreRecipe(um result, Object... recipe) {

		output = result.l();
		int rows = 0;
		int w = 0;

		while (rows < recipe.length && recipe[rows] instanceof String) {
			w = Math.max(w, ((String) recipe[rows]).length());
			rows++;
		}
		Map<Character, Object> keys = new HashMap<Character, Object>();

		for (int i = rows; i + 1 < recipe.length; i += 2) {
			keys.put((Character) recipe[i], OreDictionary.ingredient(recipe[i + 1]));
		}
		width = w;
		height = rows;
		pattern = new Object[width * height];

		for (int y = 0; y < height; y++) {
			String row = (String) recipe[y];
			for (int x = 0; x < row.length(); x++) {
				pattern[y * width + x] = keys.get(row.charAt(x));
			}
		}
	}

	@Override
	public boolean matches(um[] grid) {

		// Tries every offset of the pattern in the 3x3 grid but never its mirror image, unlike
		// Forge's ShapedOreRecipe, which by default also matches the mirrored pattern.
		for (int x0 = 0; x0 + width <= 3; x0++) {
			for (int y0 = 0; y0 + height <= 3; y0++) {
				if (matchesAt(grid, x0, y0)) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean matchesAt(um[] grid, int x0, int y0) {

		for (int x = 0; x < 3; x++) {
			for (int y = 0; y < 3; y++) {
				Object wanted = null;
				if (x >= x0 && x < x0 + width && y >= y0 && y < y0 + height) {
					wanted = pattern[(y - y0) * width + (x - x0)];
				}
				if (!OreDictionary.matches(wanted, grid[y * 3 + x])) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	public um getCraftingResult(um[] grid) {

		return output.l();
	}
}
