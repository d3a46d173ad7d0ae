// Stand-in for NEI's recipe handler: lists the recipes that make a stack.
package codechicken.nei.api;

import java.util.List;

import unnamed.um;

public interface IRecipeHandler {

	List<Recipe> getRecipesFor(um result);
}
