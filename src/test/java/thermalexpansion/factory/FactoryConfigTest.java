/*
 * Checks how the factory module reads its "tweak" config entries. One test calls preInit with
 * chosen values and checks which ones are taken, then restores every static it changed. The other
 * starts fresh JVMs on main with a written config file and IC2 cell items registered. It compares
 * the single line main prints, which starts with "@", against the values the tweaks and cells
 * should give.
 */
package thermalexpansion.factory;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;

import ic2.api.Items;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Scanner;

import net.minecraft.launcher.Launcher;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.VersionUtils;
import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.tileentity.TilePortableTank;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileWaterGen;

import unnamed.CraftingManager;
import unnamed.amj;
import unnamed.uk;
import unnamed.um;

public class FactoryConfigTest {

	static void set(String key, Object value) {

		// The value is written as a string into the "tweak" category, creating the key with
		// default 0 if it is not there yet.
		ConfigHandler.mainConfiguration.get("tweak", key, 0).value = String.valueOf(value);
	}

	@Test
	public void preInitTakesEachTweakOnlyInsideItsRangeAndKeepsTheCostsWhenTheConfigFails() throws Exception {

		Game.world();
		// The core module opens the config file before this preInit and lets it go after postInit: open it again,
		// as a restart would.
		Field entries = ConfigHandler.class.getDeclaredField("blockEntries");
		entries.setAccessible(true);
		// Three fresh lists replace the entries, and the finally block sets the field back to
		// null.
		entries.set(null, new ArrayList[] { new ArrayList(), new ArrayList(), new ArrayList() });
		ConfigHandler.setConfiguration(new Configuration(new File(Game.DIR, "config/cofh/thermalexpansion.cfg")));
		// The arrays are cloned and the numbers kept so the finally block can restore them for
		// later tests.
		int[] lava = TileRockGen.processLava.clone(), water = TileRockGen.processWater.clone();
		int rate = TileWaterGen.rate, delay = TilePortableTank.updateDelay;
		try {
			set("factory.rockGen.cobblestone.lava", 1500);
			set("factory.rockGen.obsidian.water", TileRockGen.maxLiquid + 1);
			set("factory.waterGen.rate", 50);
			set("factory.tank.updateTime", 201);
			ThermalExpansionFactory.instance.preInit(null);
			assertEquals(1500, TileRockGen.processLava[0]);
			assertEquals(water[2], TileRockGen.processWater[2]);
			assertEquals(50, TileWaterGen.rate);
			assertEquals(delay, TilePortableTank.updateDelay);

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
			// The saved values are copied back into the existing arrays, entries 0 to 2, rather
			// than swapping the arrays.
			System.arraycopy(lava, 0, TileRockGen.processLava, 0, 3);
			System.arraycopy(water, 0, TileRockGen.processWater, 0, 3);
			TileWaterGen.rate = rate;
			TilePortableTank.updateDelay = delay;
		}
	}

	/** A start in a fresh JVM with IC2's cells installed; prints what the tweaks and cells made. */
	public static void main(String[] args) {

		// IC2 is registered as loaded, with its three cells, before the game starts, so startup
		// can build transposer recipes for them.
		Loader.addMod("IC2", new Object());
		Items.registerItem("cell", new um(new uk(3100)));
		Items.registerItem("lavaCell", new um(new uk(3101)));
		Items.registerItem("waterCell", new um(new uk(3102)));
		Launcher.start(new File(args[0]));
		um filled = TransposerManager.getFillRecipe(Items.getItem("cell"), new LiquidStack(PropsCore.LAVA_ID, 1000)).getOutput();
		LiquidStack out = TransposerManager.getExtractionRecipe(Items.getItem("waterCell")).getLiquid();
		um d = new um(uk.n), f = new um(uk.ap), c = ThermalExpansion.ingotCopper;
		// This grid is the alternate pulverizer recipe, with diamonds beside the piston. It only
		// matches when the config turns that recipe on.
		um pulverizer = CraftingManager.getInstance().findMatchingRecipe(new um[] { d, new um(amj.ac), d, f, ThermalExpansionFactory.machineFrame, f, c,
				ThermalExpansion.powerCoilGold, c });
		// The fields are: the alternate pulverizer's result, the crucible energy for netherrack,
		// the filled cell, the liquid and amount taken out of a water cell, and a pulverizer
		// recipe that the reed tweak set to false should remove, so it prints null.
		System.out.println("@" + pulverizer.j() + "," + CrucibleManager.getRecipe(new um(amj.be)).getEnergy() + "," + filled.c + "," + out.itemID + "," + out.amount + "," + PulverizerManager.getRecipe(new um(uk.aJ)));
		// Exiting with 0 lets the parent's waitFor check succeed once the line is printed.
		System.exit(0);
	}

	@Test
	public void aStartReadsThisVersionsTweaksAndMakesTransposerRecipesForIC2Cells() throws Exception {

		// Without its tweak, netherrack melts at the default, half the lava's energy.
		for (int netherrack : new int[] { 3000, 5000 }) {
			// Each run gets its own directory, so the two config files never mix.
			File dir = new File("target/factory-start-" + netherrack);
			File config = new File(dir, "config/cofh/thermalexpansion.cfg");
			config.getParentFile().mkdirs();
			FileWriter writer = new FileWriter(config);
			// The reed recipe is turned off and the alternate pulverizer on. With 3000 the
			// netherrack tweak is written; with 5000 it is left out and the default is expected.
			writer.write("general {\n    S:version=2.1.1.0\n}\ntweak {\n" + (netherrack == 3000 ? "    I:factory.crucible.netherrack.energy=3000\n" : "")
					+ "    B:factory.pulverizer.recipe.reed=false\n    B:factory.crafting.pulverizer.alternate=true\n}\n");
			writer.close();
			// The child JVM runs FactoryConfigTest.main on the same classpath, with the version
			// URL pointed at a file in the run directory. Its stderr is merged so only one stream
			// has to be read.
			Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
					"-D" + VersionUtils.URL_PROPERTY + "=" + new File(dir, "version.txt").toURI(), FactoryConfigTest.class.getName(), dir.getPath())
					.redirectErrorStream(true).start();
			// Only the first line starting with "@" is taken, so any startup logging before it is
			// skipped.
			String out = new Scanner(child.getInputStream()).findWithinHorizon("(?m)^@.*", 0);
			assertEquals(0, child.waitFor());
			// Each run expects 1 for the alternate pulverizer, the netherrack energy, 256 + 3101
			// (the lava cell's number plus 256) for the filled cell, water, 1000 and null.
			assertEquals("@1," + netherrack + "," + (256 + 3101) + "," + PropsCore.WATER_ID + ",1000,null", out);
		}
	}
}
