package thermalexpansion.energy;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.IFuelHandler;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.PropsCore;
import thermalexpansion.energy.gui.GuiEngineMagmatic;
import thermalexpansion.energy.gui.GuiEngineSteam;
import thermalexpansion.energy.tileentity.TileEnergyStorage;
import thermalexpansion.energy.tileentity.TileEngine;
import thermalexpansion.energy.tileentity.TileEngineSteam;
import thermalexpansion.factory.tileentity.TileMachinePower;

import unnamed.amj;
import unnamed.iq;
import unnamed.uk;
import unnamed.um;
import unnamed.xv;

public class EngineTest {

	static final int HOTBAR = 28;

	static TileEngine engine(int type, int x, int y) {

		Play.place(new um(ThermalExpansionEnergy.blockEngine, 1, type), x, y, 0);
		return (TileEngine) Game.world().q(x, y, 0);
	}

	static TileEnergyStorage cell(int damage, int x, int y) {

		Play.place(new um(ThermalExpansionEnergy.blockEnergyStorage, 1, damage), x, y, 0);
		return (TileEnergyStorage) Game.world().q(x, y, 0);
	}

	static int tank(TileEngine engine) {

		return ((ITankContainer) engine).getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount;
	}

	static int fill(TileEngine engine, ForgeDirection from, int liquid, int amount) {

		return ((ITankContainer) engine).fill(from, new LiquidStack(liquid, amount), true);
	}

	/** Shift-clicks the held stack from the hotbar into the open engine screen. */
	static void shiftIn(um stack) {

		iq player = Game.player();
		Play.hold(stack);
		player.openContainer.b(player, HOTBAR + player.bI.currentItem);
	}

	@Test
	public void steamEngineBurnsCoalWithWaterAndPowersTheCellItFaces() {

		int x = Play.spot();
		TileEnergyStorage cell = cell(151, x, 71);
		TileEngine engine = engine(0, x, 70);
		assertEquals(1, engine.getFacing());
		um item = new um(ThermalExpansionEnergy.blockEngine, 1, 0);
		assertEquals("Steam Engine", item.b().j(item));
		assertEquals(2000, fill(engine, ForgeDirection.DOWN, PropsCore.WATER_ID, 2000));

		Play.use(null, x, 70, 0);
		assertTrue(Play.screen() instanceof GuiEngineSteam);
		shiftIn(new um(uk.coal, 1, 0));
		assertNotNull(engine.a(0));
		Game.tick(200);

		assertNull(engine.a(0));
		assertEquals(2000 - 4800 / 5, tank(engine));
		assertTrue(engine.getHeat() > 0);
		assertTrue(cell.getEnergy() > 10);
	}

	@Test
	public void magmaticEngineBurnsABucketOfLavaAndPowersTheMachineBesideIt() {

		int x = Play.spot();
		Play.place(ThermalExpansionFactory.pulverizer.l(), x + 1, 70, 0);
		TileMachinePower machine = (TileMachinePower) Game.world().q(x + 1, 70, 0);
		TileEngine engine = engine(1, x, 70);
		assertEquals(5, engine.getFacing());

		Play.use(null, x, 70, 0);
		assertTrue(Play.screen() instanceof GuiEngineMagmatic);
		shiftIn(new um(uk.bucketLava));
		Game.tick(1);
		assertEquals(uk.bucketEmpty.cg, engine.a(0).c);
		assertEquals(990, tank(engine));
		Game.tick(200);
		assertTrue(machine.getPowerProvider().getEnergyStored() > 10);
	}

	@Test
	public void enginesTakeTheirOwnLiquidFromPipesAndWholeContainersButNotThroughTheirOutput() {

		int x = Play.spot();
		cell(151, x, 71);
		TileEngine steam = engine(0, x, 70);
		TileEngineSteam tile = (TileEngineSteam) steam;

		assertEquals(0, fill(steam, ForgeDirection.UP, PropsCore.WATER_ID, 1000));
		assertNull(tile.getTank(ForgeDirection.UP, null));
		assertFalse(tile.isPipeConnected(ForgeDirection.UP));
		assertTrue(tile.isPipeConnected(ForgeDirection.NORTH));
		assertEquals(0, fill(steam, ForgeDirection.NORTH, PropsCore.LAVA_ID, 1000));
		assertEquals(3000, fill(steam, ForgeDirection.NORTH, PropsCore.WATER_ID, 3000));

		// A bucket is emptied only when all of it fits; the steam engine takes no lava.
		steam.a(0, new um(uk.bucketWater));
		Game.tick(1);
		assertEquals(uk.bucketEmpty.cg, steam.a(0).c);
		assertEquals(4000, tank(steam));
		steam.a(0, new um(uk.bucketWater));
		Game.tick(1);
		assertEquals(uk.bucketWater.cg, steam.a(0).c);
		steam.a(0, new um(uk.bucketLava));
		Game.tick(1);
		assertEquals(uk.bucketLava.cg, steam.a(0).c);
	}

	@Test
	public void anOverfilledEngineShutsDownAndIdlesUntilAWrenchRepairsItThenTheWrenchTurnsIt() {

		int x = Play.spot();
		TileEnergyStorage full = cell(1, x + 1, 70);
		assertEquals(TileEnergyStorage.STORAGE, full.getEnergy(), 0);
		TileEngine engine = engine(1, x, 70);
		assertEquals(5, engine.getFacing());
		fill(engine, ForgeDirection.DOWN, PropsCore.LAVA_ID, 4000);
		for (int i = 0; i < 8000 && !engine.isShutdown; i++) {
			Game.tick(1);
		}
		assertTrue(engine.isShutdown);
		// 80 % of the full 10000 is kept; the tick it stopped in already idled once (0.4).
		assertEquals(8000 - 0.4F, engine.getEnergy(), 0.01);
		int lava = tank(engine);
		float heat = engine.getHeat();
		Game.tick(100);
		assertTrue(engine.isShutdown);
		assertEquals(lava, tank(engine));
		assertEquals(8000 - 0.4F * 101, engine.getEnergy(), 0.01);
		assertTrue(engine.getHeat() < heat);

		um wrench = new um(ThermalExpansion.itemWrench);
		assertTrue(Play.use(wrench, x, 70, 0));
		assertFalse(engine.isShutdown);
		assertEquals(5, engine.getFacing());

		TileEnergyStorage empty = cell(151, x - 1, 70);
		Play.use(wrench, x, 70, 0);
		assertEquals(4, engine.getFacing());
		Game.tick(100);
		assertTrue(empty.getEnergy() > 0);
	}

	@Test
	public void engineScreenShowsItsTabsAndTheRedstoneTabDecidesWhetherASignalStopsTheEngine() throws Exception {

		xv world = Game.world();
		int x = Play.spot();
		cell(151, x, 71);
		TileEngine engine = engine(0, x, 70);
		fill(engine, ForgeDirection.DOWN, PropsCore.WATER_ID, 4000);
		engine.a(0, new um(uk.coal, 8, 0));
		Game.tick(5);
		assertTrue(engine.isActive);

		world.setRedstonePower(x, 70, 0, true);
		Game.tick(1);
		assertFalse(engine.isActive);

		Play.use(null, x, 70, 0);
		// Engine tab first (opens, drawn full), then the redstone tab below it.
		Play.click(176 + 4, 4 + 4, 0);
		Play.frames(12);
		Play.click(176 + 4, 4 + 92 + 4, 0);
		Play.frames(12);
		Play.click(176 + 28 + 2, 4 + 22 + 20 + 2, 0);
		assertTrue(engine.getRedstoneDisable());
		Game.tick(1);
		assertTrue(engine.isActive);
		Play.player();
	}

	@Test
	public void fuelValuesAndTheWaterEachItemNeeds() {

		GameRegistry.registerFuelHandler(new IFuelHandler() {

			public int getBurnTime(um fuel) {

				return fuel.c == uk.aK.cg ? 200 : 0;
			}
		});
		assertEquals(4800, TileEngineSteam.getItemEnergyValue(new um(uk.coal, 1, 0)));
		assertEquals(3200, TileEngineSteam.getItemEnergyValue(new um(uk.coal, 1, 1)));
		assertEquals(450, TileEngineSteam.getItemEnergyValue(new um(amj.A)));
		assertEquals(150, TileEngineSteam.getItemEnergyValue(new um(uk.D)));
		assertEquals(150, TileEngineSteam.getItemEnergyValue(new um(amj.B)));
		assertEquals(300, TileEngineSteam.getItemEnergyValue(new um(uk.aK)));
		assertEquals(0, TileEngineSteam.getItemEnergyValue(new um(uk.n)));
		assertEquals(0, TileEngineSteam.getItemEnergyValue(null));

		// Charcoal needs more than 3200 / 5 water to light.
		int x = Play.spot();
		cell(151, x, 71);
		TileEngine engine = engine(0, x, 70);
		fill(engine, ForgeDirection.DOWN, PropsCore.WATER_ID, 640);
		engine.a(0, new um(uk.coal, 1, 1));
		Game.tick(3);
		assertFalse(engine.isActive);
		fill(engine, ForgeDirection.DOWN, PropsCore.WATER_ID, 1);
		Game.tick(1);
		assertTrue(engine.isActive);
		assertEquals(1, tank(engine));
		assertNull(engine.a(0));
	}
}
