package thermalexpansion.api.core;

import java.util.HashMap;
import java.util.Map;

import unnamed.um;

/**
 * Named stacks of this mod, so other mods can find them.
 */
public class ItemRegistry {

	private static Map itemMap = new HashMap();

	/**
	 * Registering a name again replaces the earlier stack.
	 */
	public static void registerItem(String name, um item) {

		itemMap.put(name, item.l());
	}

	/**
	 * Returns a copy of the named stack with the given size, or null for an unknown name.
	 */
	public static um getItem(String name, int qty) {

		um item = (um) itemMap.get(name);

		if (item == null) {
			return null;
		}
		item = item.l();
		// qty is not checked; zero, negative or oversized values are set as given.
		item.a = qty;
		return item;
	}

}
