// Stand-in for NEI's API: keeps recipe and usage handlers and hidden items, and asks the handlers.
package codechicken.nei.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.um;

public class API {

	public static final List<IRecipeHandler> recipeHandlers = new ArrayList<IRecipeHandler>();
	public static final List<IUsageHandler> usageHandlers = new ArrayList<IUsageHandler>();
	public static final Set<Integer> hiddenItems = new HashSet<Integer>();

	/** One handler per handler class: a handler of a class already registered is ignored. */
	public static void registerRecipeHandler(IRecipeHandler handler) {

		if (!registered(recipeHandlers, handler)) {
			recipeHandlers.add(handler);
		}
	}

	public static void registerUsageHandler(IUsageHandler handler) {

		if (!registered(usageHandlers, handler)) {
			usageHandlers.add(handler);
		}
	}

	private static boolean registered(List<?> handlers, Object handler) {

		for (Object other : handlers) {
			if (other.getClass() == handler.getClass()) {
				return true;
			}
		}
		return false;
	}

	public static void hideItem(int itemID) {

		hiddenItems.add(itemID);
	}

	/** The recipes every recipe handler lists for making this stack. */
	public static List<Recipe> getRecipes(um result) {

		List<Recipe> recipes = new ArrayList<Recipe>();
		for (IRecipeHandler handler : recipeHandlers) {
			recipes.addAll(handler.getRecipesFor(result));
		}
		return recipes;
	}

	/** The recipes every usage handler lists for using this stack. */
	public static List<Recipe> getUsages(um ingredient) {

		List<Recipe> recipes = new ArrayList<Recipe>();
		for (IUsageHandler handler : usageHandlers) {
			recipes.addAll(handler.getUsagesOf(ingredient));
		}
		return recipes;
	}
}
