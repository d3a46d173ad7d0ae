/*
 * Starts the mod in a child JVM running this class's main, so each start reads the config anew,
 * then checks the facts that child prints. startWithAnOldConfig writes an outdated config and a
 * local version file; start launches the child with this JVM's classpath and the version file's
 * URL as a system property. In the child, main registers the extra mod, a liquid item and a bronze
 * ore, starts the game in DIR, waits for the version check, ticks, prints "@key=value" lines and
 * exits with 0. start collects those lines into a map and fails with the child's whole output on
 * any other exit code. The tests read the first start's map; the migration test changes
 * core.lava.mj with setLavaMJ between further starts.
 */
package thermalexpansion.core;

import static org.junit.Assert.*;

import cpw.mods.fml.common.Loader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.launcher.Launcher;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.Test;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.utils.VersionUtils;

import unnamed.uk;
import unnamed.um;
import unnamed.xv;

/**
 * Starts the game in a fresh JVM, as a player's next start: the config is read once per start. The game there has
 * Railcraft (with steam) and a mod making bronze ingots installed, and an old config of this mod.
 */
public class RestartTest {

	/**
	 * Every file the child game uses lives under here; CONFIG is the file the migration rewrites.
	 */
	static final File DIR = new File("target/restart");
	static final File CONFIG = new File(DIR, "config/cofh/thermalexpansion.cfg");
	/**
	 * Facts of the first start, filled once before the tests and read by each of them.
	 */
	static Map<String, String> first;

	/** The started game's facts, one "@key=value" line each. */
	public static void main(String[] args) throws Exception {

		// Registered before Launcher.start, so the mod finds the other mod, its steam item and a
		// bronze ingot ore during startup.
		Loader.addMod("Railcraft", new Object());
		railcraft.common.api.core.items.ItemRegistry.registerItem("liquid.steam", new um(new uk(3000)));
		OreDictionary.registerOre("ingotBronze", new um(new uk(3001)));
		Launcher.start(new File(args[0]));
		// Waits at most 200 × 25 ms = 5 s for the version check, then goes on whether or not it
		// has finished.
		for (int i = 0; i < 200 && !VersionUtils.isVersionCheckComplete(); i++) {
			Thread.sleep(25);
		}
		Launcher.tick(2);
		Launcher.tick(2);

		// Counts of the ore block over two generated chunks, indexed by world.h at each spot;
		// later ores[0] must be zero and ores[1] positive.
		int[] ores = new int[4];
		xv world = new xv();
		world.generateChunk(0, 0);
		world.generateChunk(1, 0);
		// x from 0 to 31 spans chunks 0 and 1 along x; y covers 1 to 63.
		for (int x = 0; x < 32; x++) {
			for (int y = 1; y < 64; y++) {
				for (int z = 0; z < 16; z++) {
					ores[world.h(x, y, z)] += world.a(x, y, z) == ThermalExpansion.blockOre.cm ? 1 : 0;
				}
			}
		}
		LiquidStack steam = new LiquidStack(3256, 1000);
		// Null when no smelting result exists, and then printed as "null".
		um bronze = unnamed.wd.a().getSmeltingResult(ThermalExpansion.dustBronze);
		String chat = "";
		for (String line : Launcher.player().chat) {
			chat += line + "|";
		}
		// Each fact is one line starting with @, which start turns into a map entry; other output
		// only goes into the failure message.
		System.out.println("@ids=" + ThermalExpansion.blockOre.cm + "," + ThermalExpansionFactory.blockMachine.cm + "," + ThermalExpansion.itemWrench.cg + ","
				+ ThermalExpansion.itemLiquid.cg + "," + ThermalExpansion.itemPainter.cg);
		System.out.println("@options=" + PropsCore.textureBlocks + "," + PropsCore.textureGuiCommon + "," + PropsCore.drawGuiBorders + "," + PropsCore.lavaMJ);
		System.out.println("@ores=" + ores[0] + "," + ores[1] + "," + ores[2] + "," + ores[3]);
		System.out.println("@steam=" + LiquidRegistry.getLiquidLightLevel(steam) + "," + LiquidRegistry.getLiquidViscosity(steam) + "," + LiquidRegistry.isLiquidCompressible(steam));
		System.out.println("@bronze=" + (bronze == null ? null : bronze.c));
		System.out.println("@chat=" + chat);
		System.exit(0);
	}

	static Map<String, String> start(boolean critical) throws Exception {

		File version = new File(DIR, "version.txt");
		// The lines are the newest version, its note, whether it is critical and the Minecraft
		// version it targets; the chat fact shows all four in the notice.
		write(version, "9.1.0.0\nFixes a crash\n" + critical + "\n1.5.0\n");
		// The child uses this JVM's java binary and classpath and gets the version file as a file
		// URL through VersionUtils.URL_PROPERTY; stderr is merged so a failure shows everything
		// the child wrote.
		Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				"-D" + VersionUtils.URL_PROPERTY + "=" + version.toURI(), RestartTest.class.getName(), DIR.getPath()).redirectErrorStream(true).start();
		BufferedReader reader = new BufferedReader(new InputStreamReader(child.getInputStream()));
		Map<String, String> facts = new HashMap<String, String>();
		String out = "", line;
		// The loop ends only when the child closes its output; values are split at the first '=',
		// so a value may itself hold '='.
		while ((line = reader.readLine()) != null) {
			out += line + "\n";
			if (line.startsWith("@")) {
				facts.put(line.substring(1, line.indexOf('=')), line.substring(line.indexOf('=') + 1));
			}
		}
		// The whole output becomes the assertion message when the exit code is not 0.
		assertEquals(out, 0, child.waitFor());
		return facts;
	}

	static void write(File file, String text) throws Exception {

		// Missing parent folders are made first; an existing file is overwritten.
		file.getParentFile().mkdirs();
		FileWriter writer = new FileWriter(file);
		writer.write(text);
		writer.close();
	}

	static void setLavaMJ(int value) {

		// Loads and saves the child's own config, so only this entry changes between starts; the
		// value is set as text.
		Configuration config = new Configuration(CONFIG);
		config.load();
		config.get("tweak", "core.lava.mj", 0).value = Integer.toString(value);
		config.save();
	}

	@BeforeClass
	public static void startWithAnOldConfig() throws Exception {

		write(CONFIG, "block {\n    I:block.core.ore=2600\n    I:block.machine=2700\n}\nitem {\n    I:item.core.wrench=21000\n"
				+ "    I:liquid.energy.redstone=21500\n    I:item.mineral=22000\n}\nworld.gen {\n    B:ore.copper=false\n}\n"
				+ "general {\n    S:version=2.0.0.0\n    B:graphics.colorblind=true\n    B:graphics.slotborders=false\n"
				+ "    B:update.notifications=false\n}\ntweak {\n    I:core.lava.mj=500\n    I:lava.mj=9000\n}\n");
		// The first start reports a critical update, so its notice is shown though notices are
		// off.
		first = start(true);
	}

	@Test
	public void theConfigIsMigratedReadAndKeptAcrossRestarts() throws Exception {

		// In order: ore block, machine block, wrench, liquid item, painter.
		String[] ids = first.get("ids").split(",");
		assertEquals("2600", ids[0]);
		// Item ids come back as the configured number plus 256: 21000 gives 21256.
		assertEquals(Integer.toString(256 + 21000), ids[2]);
		// The liquid item reads the 21500 moved from liquid.energy.redstone.
		assertEquals(Integer.toString(256 + 21500), ids[3]);
		// The old block.machine and item.mineral keys are dropped, so these two ids are only
		// checked against lower bounds.
		assertTrue(Integer.parseInt(ids[1]) > 2001 && Integer.parseInt(ids[4]) > 256 + 20001);
		Configuration config = new Configuration(CONFIG);
		config.load();
		assertFalse(config.hasKey("world.gen", "ore.copper") || config.hasKey("item", "liquid.energy.redstone"));
		// Copper generation stays off, now under world.feature.
		assertFalse(config.get("world.feature", "ore.copper", true).getBoolean(true));
		assertEquals(21500, config.getItem("item.core.liquid", 0).getInt());
		assertFalse(config.hasKey("block", "block.machine") || config.hasKey("item", "item.mineral") || config.hasKey("tweak", "lava.mj"));
		// Migration raises the saved version to 2.1.1.0.
		assertEquals("2.1.1.0", config.get("general", "version", "").value);
		// Colorblind picks the _cb textures and slotborders=false turns off drawGuiBorders; lavaMJ
		// is 10000, not the 500 or 9000 in the file.
		assertEquals("/thermalexpansion/gfx/block_textures_cb.png,/thermalexpansion/gfx/gui/common_cb.png,false,10000", first.get("options"));
		String[] ores = first.get("ores").split(",");
		assertEquals("0", ores[0]);
		assertTrue(Integer.parseInt(ores[1]) > 0);

		// 23999 is kept on the next start, while 24000 on the one after is replaced by 10000, so
		// the accepted range ends below 24000.
		setLavaMJ(23999);
		Map<String, String> second = start(true);
		// Ids written by the first start are read back unchanged.
		assertEquals(first.get("ids"), second.get("ids"));
		assertTrue(second.get("options").endsWith(",23999"));
		setLavaMJ(24000);
		Map<String, String> third = start(false);
		assertTrue(third.get("options").endsWith(",10000"));
		// Notices are off and this update is not critical.
		assertEquals("", third.get("chat"));
	}

	@Test
	public void railcraftSteamIsACompressibleLiquid() {

		assertEquals("0,160,true", first.get("steam"));
	}

	@Test
	public void bronzeDustSmeltsIntoAnotherModsBronzeIngot() {

		assertEquals("3257", first.get("bronze"));
	}

	@Test
	public void aCriticalUpdateIsToldOnceThoughNoticesAreOff() {

		// Notice lines are joined with "|"; the CRITICAL line appears because the version file
		// marks this update critical.
		assertEquals("A new version of Thermal Expansion is available: 9.1.0.0. Fixes a crash|This update has been marked as CRITICAL.|"
				+ "This update is for Minecraft 1.5.0.|", first.get("chat"));
	}
}
