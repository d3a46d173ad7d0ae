package thermalexpansion.factory;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraftforge.common.Configuration;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.tileentity.TilePortableTank;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileWaterGen;

public class FactoryConfigTest {

	static void set(String key, Object value) {

		ConfigHandler.mainConfiguration.get("tweak", key, 0).value = String.valueOf(value);
	}

	@Test
	public void preInitTakesEachTweakOnlyInsideItsRangeAndKeepsTheCostsWhenTheConfigFails() throws Exception {

		Game.world();
		// The core module opens the config file before this preInit and lets it go after postInit: open it again,
		// as a restart would.
		Field entries = ConfigHandler.class.getDeclaredField("blockEntries");
		entries.setAccessible(true);
		entries.set(null, new ArrayList[] { new ArrayList(), new ArrayList(), new ArrayList() });
		ConfigHandler.setConfiguration(new Configuration(new File(Game.DIR, "config/cofh/thermalexpansion.cfg")));
		int[] lava = TileRockGen.processLava.clone(), water = TileRockGen.processWater.clone();
		int rate = TileWaterGen.rate, delay = TilePortableTank.updateDelay;
		try {
			set("factory.rockGen.cobblestone.lava", 1500);
			set("factory.rockGen.obsidian.water", TileRockGen.maxLiquid + 1);
			set("factory.waterGen.rate", 50);
			set("factory.tank.updateTime", 201);
			set("factory.pulverizer.recipe.reed", false);
			ThermalExpansionFactory.instance.preInit(null);
			assertEquals(1500, TileRockGen.processLava[0]);
			assertEquals(water[2], TileRockGen.processWater[2]);
			assertEquals(50, TileWaterGen.rate);
			assertEquals(delay, TilePortableTank.updateDelay);
			assertFalse(PulverizerManager.recipeReed);

			set("factory.waterGen.rate", 51);
			set("factory.tank.updateTime", 2);
			ThermalExpansionFactory.instance.preInit(null);
			assertEquals(50, TileWaterGen.rate);
			assertEquals(2, TilePortableTank.updateDelay);

			// A config that cannot be read changes nothing.
			ConfigHandler.mainConfiguration = null;
			ThermalExpansionFactory.instance.preInit(null);
			assertEquals(1500, TileRockGen.processLava[0]);
			assertEquals(water[1], TileRockGen.processWater[1]);
			assertEquals(50, TileWaterGen.rate);
			assertEquals(2, TilePortableTank.updateDelay);
		} finally {
			ConfigHandler.mainConfiguration = null;
			entries.set(null, null);
			System.arraycopy(lava, 0, TileRockGen.processLava, 0, 3);
			System.arraycopy(water, 0, TileRockGen.processWater, 0, 3);
			TileWaterGen.rate = rate;
			TilePortableTank.updateDelay = delay;
			PulverizerManager.recipeReed = true;
		}
	}
}
