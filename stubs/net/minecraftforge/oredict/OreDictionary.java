// Stand-in for Forge's ore dictionary: item stacks registered under shared names.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.amj;
import unnamed.uk;
import unnamed.um;

public class OreDictionary {

	private static final Map<String, ArrayList<um>> ores = new HashMap<String, ArrayList<um>>();

	static {
		// Forge's own entry for the game's logs, any damage.
		registerOre("logWood", new um(amj.M, 1, -1));
	}

	public static void registerOre(String name, um ore) {

		// Unlike Forge, this posts no registration event.
		getOres(name).add(ore.l());
	}

	/** The live list for the name (created empty when unknown), so later registrations show up in it. */
	public static ArrayList<um> getOres(String name) {

		ArrayList<um> list = ores.get(name);

		if (list == null) {
			list = new ArrayList<um>();
			ores.put(name, list);
		}
		return list;
	}

	/** Turns a recipe ingredient (ore name, um, uk or amj) into a um or an ore list; items mean damage 0, blocks any meta. */
	static Object ingredient(Object in) {

		if (in instanceof String) {
			return getOres((String) in);
		}
		if (in instanceof um) {
			return ((um) in).l();
		}
		if (in instanceof uk) {
			return new um((uk) in);
		}
		if (in instanceof amj) {
			return new um((amj) in, 1, -1);
		}
		throw new IllegalArgumentException("Invalid recipe ingredient: " + in);
	}

	/** Damage -1 or 32767 in the ingredient matches any damage. */
	static boolean matches(Object ingredient, um stack) {

		if (ingredient == null || stack == null) {
			return ingredient == null && stack == null;
		}
		if (ingredient instanceof List) {
			for (Object ore : (List<?>) ingredient) {
				if (matches(ore, stack)) {
					return true;
				}
			}
			return false;
		}
		um wanted = (um) ingredient;
		return wanted.c == stack.c && (wanted.j() == -1 || wanted.j() == 32767 || wanted.j() == stack.j());
	}
}
