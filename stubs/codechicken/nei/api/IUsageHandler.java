// Stand-in for NEI's usage handler: lists the recipes that use a stack.
package codechicken.nei.api;

import java.util.List;

import unnamed.um;

public interface IUsageHandler {

	List<Recipe> getUsagesOf(um ingredient);
}
