// Stand-in for IC2's item look-up: answers only for items registered under a name.
package ic2.api;

import java.util.HashMap;
import java.util.Map;

import unnamed.um;

public final class Items {

	private static final Map<String, um> items = new HashMap<String, um>();

	public static void registerItem(String name, um item) {

		items.put(name, item.l());
	}

	public static um getItem(String name) {

		um item = items.get(name);
		return item == null ? null : item.l();
	}
}
