// Stand-in for the game's crafting recipe; the grid is 3x3, row by row, null for an empty cell.
package unnamed;

public interface IRecipe {

	boolean matches(um[] grid);

	um getCraftingResult(um[] grid);
}
