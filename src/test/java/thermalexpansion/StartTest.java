/*
 * Checks that one start of the shared game loads five mods and writes the config file. It also
 * checks that blocks, the wrench item and tile entity classes are registered under the ids and
 * names read back from that file.
 */
package thermalexpansion;

import static org.junit.Assert.*;

import java.io.File;

import cpw.mods.fml.common.Loader;

import net.minecraftforge.common.Configuration;

import org.junit.Test;

import thermalexpansion.energy.tileentity.TileEngineSteam;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.transport.tileentity.TileConduitEnergy;

import unnamed.amj;
import unnamed.anq;
import unnamed.uk;

public class StartTest {

	@Test
	public void theLoaderStartsAllFiveModsWithTheirIdsAndTiles() {

		Game.world();
		Game.tick(5);
		assertEquals(5, Loader.getModList().size());
		assertTrue(Loader.isModLoaded("ThermalExpansion|Factory"));
		// ThermalExpansion.instance must head the loader's list.
		assertSame(ThermalExpansion.instance, Loader.getModList().get(0));

		File file = new File(Game.DIR, "config/cofh/thermalexpansion.cfg");
		assertTrue(file.isFile());
		Configuration config = new Configuration(file);
		config.load();
		// Block ids read from the written config must lead back to the registered block objects; 0
		// is the default for an absent key.
		assertSame(ThermalExpansion.blockOre, amj.p[config.getBlock("block.core.ore", 0).getInt()]);
		assertSame(ThermalExpansionFactory.blockMachine, amj.p[config.getBlock("block.factory.machine", 0).getInt()]);
		assertSame(ThermalExpansionEnergy.blockEngine, amj.p[config.getBlock("block.energy.engine", 0).getInt()]);
		assertSame(ThermalExpansionTransport.blockConduit, amj.p[config.getBlock("block.transport.conduit", 0).getInt()]);
		// Item config ids are offset by 256 in itemsList, so the lookup adds the offset back.
		assertSame(ThermalExpansion.itemWrench, uk.itemsList[256 + config.getItem("item.core.wrench", 0).getInt()]);

		// Tile entity classes must be mapped to these names.
		assertEquals("thermalexpansion.factory.Pulverizer", anq.getMappedName(TilePulverizer.class));
		assertEquals("thermalexpansion.energy.EngineSteam", anq.getMappedName(TileEngineSteam.class));
		assertEquals("thermalexpansion.transport.ConduitEnergy", anq.getMappedName(TileConduitEnergy.class));
	}
}
