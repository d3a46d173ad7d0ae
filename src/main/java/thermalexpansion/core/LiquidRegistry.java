/*
 * Maps a liquid, keyed by id and meta only, to its light level, viscosity and compressibility.
 * registerLiquid stores an entry and the three getters read it through getProperties. Water and
 * lava are registered when the class loads. Because the amount is not part of the key, a stack of
 * any size finds the same entry.
 */
package thermalexpansion.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.liquids.LiquidStack;

/**
 * Properties of liquids, keyed by liquid id and meta. Unregistered liquids give light 0,
 * viscosity 0 (unknown, so users take their own default) and are not compressible.
 */
public class LiquidRegistry {

	/**
	 * Only the id and meta of these stacks matter for lookups here.
	 */
	public static LiquidStack LAVA = new LiquidStack(PropsCore.LAVA_ID, 1000);
	public static LiquidStack WATER = new LiquidStack(PropsCore.WATER_ID, 1000);

	private static Map liquidMap = new HashMap();

	static {
		// This block must stay below the WATER and LAVA fields, because static initialisers run in
		// text order and would otherwise see them as null.
		registerLiquid(WATER, 0, 100, false);
		registerLiquid(LAVA, 15, 50, false);
	}

	static class LiquidProperties {

		final int lightLevel;
		final int viscosity;
		final boolean compressible;

		LiquidProperties(int lightLevel, int viscosity, boolean compressible) {

			this.lightLevel = lightLevel;
			this.viscosity = viscosity;
			this.compressible = compressible;
		}
	}

	public static void registerLiquid(LiquidStack liquid, int lightLevel, int viscosity, boolean compressible) {

		// A list from Arrays.asList compares by its elements, so a fresh list with the same id and
		// meta finds this entry; registering the same pair again replaces it.
		liquidMap.put(Arrays.asList(liquid.itemID, liquid.itemMeta), new LiquidProperties(lightLevel, viscosity, compressible));
	}

	private static LiquidProperties getProperties(LiquidStack liquid) {

		// A null stack counts as unregistered, so the getters return their defaults rather than
		// failing.
		if (liquid == null) {
			return null;
		}
		return (LiquidProperties) liquidMap.get(Arrays.asList(liquid.itemID, liquid.itemMeta));
	}

	public static int getLiquidLightLevel(LiquidStack liquid) {

		LiquidProperties props = getProperties(liquid);
		return props == null ? 0 : props.lightLevel;
	}

	public static int getLiquidViscosity(LiquidStack liquid) {

		LiquidProperties props = getProperties(liquid);
		return props == null ? 0 : props.viscosity;
	}

	public static boolean isLiquidCompressible(LiquidStack liquid) {

		LiquidProperties props = getProperties(liquid);
		return props == null ? false : props.compressible;
	}

}
