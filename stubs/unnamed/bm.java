// Stand-in for the game's translator (English only, the game's own keys).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bm {

	private static final Map<String, String> english = new HashMap<String, String>();

	static {
		// Any other game key comes back untranslated in this stub.
		english.put("container.inventory", "Inventory");
		english.put("tile.water.name", "Water");
		english.put("tile.lava.name", "Lava");
	}

	/** Translates a key; an unknown key comes back as it is. */
	public static String a(String key) {
		String value = english.get(key);
		return value == null ? key : value;
	}
}
