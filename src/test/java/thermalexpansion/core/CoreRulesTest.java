/*
 * Checks the helpers the core code rests on: version-string ordering in VersionUtils, vanilla
 * block rotation in BlockUtils, moving entries in ConfigHandler, item ejection between placed
 * machines, and the null or zero answers that GuiHandler and LiquidRegistry give for input they
 * don't know. The rotation cases pass a null world and zero coordinates. The rename case works on
 * a scratch file and sets the static ConfigHandler configuration, then clears it in a finally
 * block. The ejection and GUI cases place tiles in the shared Game world at a column taken from
 * Game.spot().
 */
package thermalexpansion.core;

import static org.junit.Assert.*;

import java.io.File;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.VersionUtils;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileRockGen;

import unnamed.amj;
import unnamed.um;

/** The rules the core jobs rest on. */
public class CoreRulesTest {

	@Test
	public void versionsCompareFieldByFieldAsNumbers() {

		assertTrue(VersionUtils.beforeTargetVersion("2.1.1.0", "2.1.2.0"));
		assertTrue(VersionUtils.beforeTargetVersion("2.9.1.0", "2.10.0.0"));
		// Equal versions are neither before nor after, so both checks are strict.
		assertFalse(VersionUtils.beforeTargetVersion("2.1.1.0", "2.1.1.0"));
		assertFalse(VersionUtils.beforeTargetVersion("2.1.1.0", "2.1.0.9"));
		assertTrue(VersionUtils.afterTargetVersion("2.10.0.0", "2.9.9.9"));
		assertFalse(VersionUtils.afterTargetVersion("2.1.1.0", "2.1.1.0"));
		assertFalse(VersionUtils.afterTargetVersion("2.1.0.9", "2.1.1.0"));
		// Only the test version's fields count, and an "a" build is never before and always after.
		assertFalse(VersionUtils.beforeTargetVersion("1.4.5", "1.4.5.1"));
		assertFalse(VersionUtils.beforeTargetVersion("2.1.1.a2", "3.0.0.0"));
		assertTrue(VersionUtils.afterTargetVersion("2.1.1.a2", "3.0.0.0"));
	}

	@Test
	public void vanillaBlocksTurnRoundAndTheAlternateTurnUndoesIt() {

		// Block ids, then the metadata to try and how many turns bring it back.
		int[][] kinds = { { 17 }, { 0, 1, 4, 6, 8, 11 }, { 3 }, { 23, 61, 62 }, { 2, 3, 4, 5 }, { 4 }, { 29, 33 }, { 0, 1, 2, 3, 4, 5 }, { 6 },
				{ 86, 91 }, { 0, 1, 2, 3 }, { 4 }, { 53, 67, 108, 109, 114, 128, 134, 135, 136 }, { 0, 1, 2, 3, 4, 5, 6, 7 }, { 4 } };
		// Stepping by three visits the five groups in turn; the stair group starts at k == 12,
		// which the expected value below relies on, so reordering kinds means changing that index
		// too.
		for (int k = 0; k < kinds.length; k += 3) {
			for (int id : kinds[k]) {
				assertTrue(BlockUtils.canRotate(id));
				for (int meta : kinds[k + 1]) {
					int turned = meta;
					// The assert inside makes the turn count exact: the value may equal the start
					// only on the last turn, so a shorter cycle fails as well as a longer one.
					for (int i = 0; i < kinds[k + 2][0]; i++) {
						// The world is null, so these ids turn from id and metadata alone.
						turned = BlockUtils.rotateVanillaBlock(null, id, turned, 0, 0, 0);
						assertTrue(id + ":" + meta, turned != meta || i == kinds[k + 2][0] - 1);
					}
					assertEquals(meta, turned);
					// One normal turn followed by one alternate turn must give back the start for
					// every group but the stairs.
					int back = BlockUtils.rotateVanillaBlockAlt(null, id, BlockUtils.rotateVanillaBlock(null, id, meta, 0, 0, 0), 0, 0, 0);
					// Stairs flip upside down instead.
					assertEquals(id + ":" + meta, k == 12 ? BlockUtils.rotateVanillaBlock(null, id, meta, 0, 0, 0) ^ 4 : meta, back);
				}
			}
		}
		// A furnace facing north turns east; an extended piston does not turn.
		assertEquals(5, BlockUtils.rotateVanillaBlock(null, 61, 2, 0, 0, 0));
		assertEquals(10, BlockUtils.rotateVanillaBlock(null, 33, 10, 0, 0, 0));
		// The alternate turn leaves that metadata unchanged as well.
		assertEquals(10, BlockUtils.rotateVanillaBlockAlt(null, 33, 10, 0, 0, 0));
		// Ids without a rotation rule, such as 0 and 1, report false.
		assertFalse(BlockUtils.canRotate(1) || BlockUtils.canRotate(0));
	}

	@Test
	public void renamedEntriesKeepTheirTypeAndAnExistingKeyWinsUnlessForced() throws Exception {

		File file = new File("target/rename.cfg");
		// Section old holds a double, a string and an int; section new already has kept=7, which
		// the unforced move must leave in place.
		RestartTest.write(file, "old {\n    D:ratio=2.5\n    S:name=abc\n    I:kept=1\n}\nnew {\n    I:kept=7\n}\n");
		ConfigHandler.setConfiguration(new Configuration(file));
		try {
			assertTrue(ConfigHandler.renameEntry("old", "ratio", "new", "ratio", true));
			assertTrue(ConfigHandler.renameEntry("old", "name", "new", "name", true));
			// Unforced, so new.kept stays 7; the call still returns true, and old.kept is dropped,
			// as checked below.
			assertTrue(ConfigHandler.renameEntry("old", "kept", "new", "kept", false));
			// The second move of ratio finds no old entry any more, so it returns false.
			assertFalse(ConfigHandler.renameEntry("old", "ratio", "new", "ratio", true));
			Configuration config = ConfigHandler.mainConfiguration;
			// The moved ratio keeps its D type instead of turning into text.
			assertTrue(config.get("new", "ratio", 0.0D).isDoubleValue());
			assertEquals(2.5D, config.get("new", "ratio", 0.0D).getDouble(0.0D), 0.0D);
			assertEquals("abc", ConfigHandler.get("new", "name", ""));
			assertEquals(7, ConfigHandler.get("new", "kept", 0));
			assertFalse(config.hasKey("old", "kept"));
		} finally {
			// mainConfiguration is static; nulling it keeps this scratch file from reaching later
			// tests.
			ConfigHandler.mainConfiguration = null;
		}
	}

	@Test
	public void ejectingPassesAFullNeighbourForOneThatTakesTheItems() {

		int x = Game.spot();
		TileFurnace full = (TileFurnace) Game.place(ThermalExpansionFactory.furnace, x, 63, 0);
		TileFurnace empty = (TileFurnace) Game.place(ThermalExpansionFactory.furnace, x, 65, 0);
		TileRockGen rockGen = (TileRockGen) Game.place(ThermalExpansionFactory.rockGen, x, 64, 0);
		// The lower furnace is filled so it has no room; the rock generator between the two
		// furnaces starts with 8 to eject.
		full.a(0, new um(amj.H, 64));
		rockGen.a(0, new um(amj.z, 8));
		// After 80 ticks the generator's a(0) is null and the upper furnace holds all 8, so the
		// full furnace below was passed over.
		Game.tick(80);
		assertNull(rockGen.a(0));
		assertEquals(8, empty.a(0).a);
	}

	@Test
	public void unknownGuisAndLiquidsGiveNothing() {

		int x = Game.spot();
		// 999 is not a GUI id the handler answers, so the server side gives null.
		assertNull(GuiHandler.instance.getServerGuiElement(999, Game.player(), Game.world(), x, 64, 0));
		// Id 1 on the client gives null too when no tile was placed at that spot.
		assertNull(GuiHandler.instance.getClientGuiElement(1, Game.player(), Game.world(), x, 64, 0));
		// A liquid id the registry has no entry for; its light level, its viscosity and the light
		// level of a null stack each count as 0, so the sum must be 0.
		LiquidStack unknown = new LiquidStack(4000, 1000);
		assertEquals(0, LiquidRegistry.getLiquidLightLevel(unknown) + LiquidRegistry.getLiquidViscosity(unknown) + LiquidRegistry.getLiquidLightLevel(null));
		assertFalse(LiquidRegistry.isLiquidCompressible(unknown));
	}
}
