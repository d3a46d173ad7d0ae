// Stand-in for Forge's block harvest levels.
package net.minecraftforge.common;

import unnamed.amj;

public class MinecraftForge {

	/** The stand-in has no mining, so no level is kept. */
	public static void setBlockHarvestLevel(amj block, int meta, String toolClass, int harvestLevel) {
	}
}
