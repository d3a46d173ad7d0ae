/*
 * Maps items to custom item renderers under a string key built from the item's c value and, for
 * items with subtypes, its damage value.
 */
package thermalexpansion.core.render;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.client.IItemRenderer;

import unnamed.um;

public class RenderRegistry {

	public static Map itemRenders = new HashMap();

	public static void addItemRenderer(um theItem, IItemRenderer theItemRenderer) {

		// The first renderer added for a key wins; later ones for the same key are ignored.
		if (!itemRenders.containsKey(getItemKey(theItem))) {
			itemRenders.put(getItemKey(theItem), theItemRenderer);
		}
	}

	public static IItemRenderer getItemRenderer(um theItem) {

		return (IItemRenderer) itemRenders.get(getItemKey(theItem));
	}

	private static String getItemKey(um theItem) {

		// Example: c = 5 with damage 3 gives "5:3" if the item has subtypes, otherwise "5:0" for
		// any damage.
		if (theItem.getHasSubtypes()) {
			return theItem.c + ":" + theItem.getItemDamage();
		} else {
			return theItem.c + ":" + 0;
		}
	}

}
