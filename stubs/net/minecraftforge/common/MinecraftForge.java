// Stand-in for Forge's block harvest-level registry.
package net.minecraftforge.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.amj;

public class MinecraftForge {

	private static final Map<List<Object>, Integer> harvestLevels = new HashMap<List<Object>, Integer>();

	public static void setBlockHarvestLevel(amj block, int meta, String toolClass, int harvestLevel) {

		harvestLevels.put(Arrays.<Object> asList(block, meta, toolClass), harvestLevel);
	}

	/** Returns -1 when no level is set for this block, meta and tool class. */
	public static int getBlockHarvestLevel(amj block, int meta, String toolClass) {

		Integer level = harvestLevels.get(Arrays.<Object> asList(block, meta, toolClass));
		return level == null ? -1 : level;
	}
}
