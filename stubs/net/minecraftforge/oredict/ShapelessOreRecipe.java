// Stand-in for Forge's shapeless crafting recipe whose ingredients may be ore-dictionary names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.List;

import unnamed.IRecipe;
import unnamed.um;

public class ShapelessOreRecipe implements IRecipe {

	private final um output;
	private final List<Object> ingredients = new ArrayList<Object>();

	public ShapelessOreRecipe(um result, Object... recipe) {

		output = result.l();

		for (Object in : recipe) {
			ingredients.add(OreDictionary.ingredient(in));
		}
	}

	/** Every stack in the grid must take a different ingredient, and every ingredient must be taken. */
	@Override
	public boolean matches(um[] grid) {

		List<Object> left = new ArrayList<Object>(ingredients);

		for (um stack : grid) {
			if (stack == null) {
				continue;
			}
			boolean found = false;
			for (int i = 0; i < left.size() && !found; i++) {
				if (OreDictionary.matches(left.get(i), stack)) {
					left.remove(i);
					found = true;
				}
			}
			if (!found) {
				return false;
			}
		}
		return left.isEmpty();
	}

	@Override
	public um getCraftingResult(um[] grid) {

		return output.l();
	}
}
