// Stand-in for Forge's config category: the named properties of one category.
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

public class ConfigCategory extends TreeMap<String, Property> {

	public Map<String, Property> getValues() {

		return this;
	}
}
