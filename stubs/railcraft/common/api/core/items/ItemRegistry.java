// Stand-in for Railcraft's item registry: answers only for items registered under a tag.
package railcraft.common.api.core.items;

import java.util.HashMap;
import java.util.Map;

import unnamed.um;

public class ItemRegistry {

	private static final Map<String, um> items = new HashMap<String, um>();

	public static void registerItem(String tag, um item) {

		items.put(tag, item.l());
	}

	public static um getItem(String tag, int qty) {

		um item = items.get(tag);
		if (item == null) {
			return null;
		}
		item = item.l();
		item.a = qty;
		return item;
	}
}
