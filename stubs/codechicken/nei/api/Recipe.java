// Stand-in for one recipe as NEI lists it: the stacks that go in and the stacks that come out.
package codechicken.nei.api;

import unnamed.um;

public class Recipe {

	public final um[] ingredients;
	public final um[] results;

	public Recipe(um[] ingredients, um[] results) {

		this.ingredients = ingredients;
		this.results = results;
	}
}
