/*
 * Places engines and energy cells in the shared Game world and drives them with ticks, screens,
 * liquid fills and wrench use, checking burning, power output, liquid intake, shutdown and
 * redstone control. The engine and cell helpers place blocks by damage value, steamEngine puts an
 * empty cell above a steam engine, tab lists the creative tab, and shiftIn holds a stack and
 * shift-clicks it into whatever screen is open, so a test opens the engine screen with Game.use
 * before calling it. Each test takes its own column from Game.spot().
 */
package thermalexpansion.energy;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.IFuelHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeDirection;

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
import unnamed.dj;
import unnamed.iq;
import unnamed.uk;
import unnamed.um;
import unnamed.xv;

public class EngineTest {

	/**
	 * Index where the hotbar starts in the engine screens; adding currentItem gives the index that
	 * shiftIn clicks.
	 */
	static final int HOTBAR = 28;

	static TileEngine engine(int type, int x, int y) {

		// The type is the damage value: the tests use 0 for the steam engine and 1 for the
		// magmatic one.
		return (TileEngine) Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, type), x, y, 0);
	}

	static TileEnergyStorage cell(int damage, int x, int y) {

		return (TileEnergyStorage) Game.place(new um(ThermalExpansionEnergy.blockEnergyStorage, 1, damage), x, y, 0);
	}

	/** A steam engine at x, 70 under an empty cell it powers. */
	static TileEngine steamEngine(int x) {

		// The cell goes in first; the test below finds the engine facing 1, toward this cell.
		cell(151, x, 71);
		return engine(0, x, 70);
	}

	/** The stacks the creative tab lists, as "item id:damage". */
	public static List<String> tab() {

		List<um> stacks = new ArrayList<um>();
		ThermalExpansion.tabTE.displayAllReleventItems(stacks);
		List<String> list = new ArrayList<String>();
		for (um stack : stacks) {
			list.add(stack.c + ":" + stack.j());
		}
		return list;
	}

	/** Shift-clicks the stack from the hotbar into the open engine screen. */
	static void shiftIn(um stack) {

		iq player = Game.hold(stack);
		player.openContainer.b(player, HOTBAR + player.bI.currentItem);
	}

	@Test
	public void steamEngineBurnsCoalWithWaterAndPowersTheCellItFaces() {

		int x = Game.spot();
		TileEngine engine = steamEngine(x);
		TileEnergyStorage cell = (TileEnergyStorage) Game.world().q(x, 71, 0);
		assertEquals(1, engine.getFacing());
		um item = new um(ThermalExpansionEnergy.blockEngine, 1, 0);
		assertEquals("Steam Engine", item.b().j(item));
		int id = item.c, cells = ThermalExpansionEnergy.blockEnergyStorage.cm;
		// Both engine kinds and both cell kinds, the empty 151 and the full 1, are listed.
		assertTrue(tab().containsAll(Arrays.asList(id + ":0", id + ":1", cells + ":151", cells + ":1")));
		// Engines and cells describe themselves to clients under packet ids of their own.
		byte engineId = ((dj) engine.l()).c[0], cellId = ((dj) cell.l()).c[0];
		assertTrue(engineId != 0 && cellId != 0 && engineId != cellId);
		// All 2000 goes in from below.
		assertEquals(2000, Game.fill(engine, ForgeDirection.DOWN, PropsCore.WATER_ID, 2000));

		Game.use(null, x, 70, 0, 1);
		assertTrue(Minecraft.x().r instanceof GuiEngineSteam);
		shiftIn(new um(uk.coal, 1, 0));
		assertNotNull(engine.a(0));
		Game.tick(200);

		assertNull(engine.a(0));
		// Coal is worth 4800 and costs one unit of water per 5 energy: 2000 - 960 leaves 1040.
		assertEquals(2000 - 4800 / 5, Game.liquid(engine, 0));
		assertTrue(engine.getHeat() > 0);
		assertTrue(cell.getEnergy() > 10);
	}

	@Test
	public void magmaticEngineBurnsABucketOfLavaAndPowersTheMachineBesideIt() {

		int x = Game.spot();
		TileMachinePower machine = (TileMachinePower) Game.place(ThermalExpansionFactory.pulverizer, x + 1, 70, 0);
		TileEngine engine = engine(1, x, 70);
		// Facing 5 points at the pulverizer placed at x + 1.
		assertEquals(5, engine.getFacing());

		Game.use(null, x, 70, 0, 1);
		assertTrue(Minecraft.x().r instanceof GuiEngineMagmatic);
		shiftIn(new um(uk.bucketLava));
		Game.tick(1);
		assertEquals(uk.bucketEmpty.cg, engine.a(0).c);
		assertEquals(990, Game.liquid(engine, 0));
		Game.tick(200);
		// The energy reached the machine's power provider.
		assertTrue(machine.getPowerProvider().getEnergyStored() > 10);
	}

	@Test
	public void enginesTakeTheirOwnLiquidFromPipesAndWholeContainersButNotThroughTheirOutput() {

		TileEngine steam = steamEngine(Game.spot());
		TileEngineSteam tile = (TileEngineSteam) steam;

		// UP is the output face toward the cell: no fill, no tank and no pipe connection there.
		assertEquals(0, Game.fill(steam, ForgeDirection.UP, PropsCore.WATER_ID, 1000));
		assertNull(tile.getTank(ForgeDirection.UP, null));
		assertFalse(tile.isPipeConnected(ForgeDirection.UP));
		assertTrue(tile.isPipeConnected(ForgeDirection.NORTH));
		// The sides take only the engine's own liquid: lava is refused, water accepted in full.
		assertEquals(0, Game.fill(steam, ForgeDirection.NORTH, PropsCore.LAVA_ID, 1000));
		assertEquals(3000, Game.fill(steam, ForgeDirection.NORTH, PropsCore.WATER_ID, 3000));

		// A bucket is emptied only when all of it fits; the steam engine takes no lava.
		steam.a(0, new um(uk.bucketWater));
		// The bucket of water goes in: 3000 + 1000 = 4000.
		Game.tick(1);
		assertEquals(uk.bucketEmpty.cg, steam.a(0).c);
		assertEquals(4000, Game.liquid(steam, 0));
		// At 4000 a second bucket stays full, so the tank cannot take a whole 1000 more.
		steam.a(0, new um(uk.bucketWater));
		Game.tick(1);
		assertEquals(uk.bucketWater.cg, steam.a(0).c);
		steam.a(0, new um(uk.bucketLava));
		Game.tick(1);
		assertEquals(uk.bucketLava.cg, steam.a(0).c);
	}

	@Test
	public void anOverfilledEngineShutsDownAndIdlesUntilAWrenchRepairsItThenTheWrenchTurnsIt() {

		int x = Game.spot();
		// Cell 1 starts full, so nothing the engine makes can leave.
		TileEnergyStorage full = cell(1, x + 1, 70);
		assertEquals(TileEnergyStorage.STORAGE, full.getEnergy(), 0);
		TileEngine engine = engine(1, x, 70);
		assertEquals(5, engine.getFacing());
		Game.fill(engine, ForgeDirection.DOWN, PropsCore.LAVA_ID, 4000);
		// Allows up to 8000 ticks for the engine to fill and shut down.
		for (int i = 0; i < 8000 && !engine.isShutdown; i++) {
			Game.tick(1);
		}
		assertTrue(engine.isShutdown);
		// 80 % of the full 10000 is kept; the tick it stopped in already idled once (0.4).
		assertEquals(8000 - 0.4F, engine.getEnergy(), 0.01);
		// Lava and heat are noted so the idle ticks can be shown to burn no fuel and to cool.
		int lava = Game.liquid(engine, 0);
		float heat = engine.getHeat();
		Game.tick(100);
		assertTrue(engine.isShutdown);
		assertEquals(lava, Game.liquid(engine, 0));
		// 101 idle ticks at 0.4 each: 8000 - 40.4 = 7959.6.
		assertEquals(8000 - 0.4F * 101, engine.getEnergy(), 0.01);
		assertTrue(engine.getHeat() < heat);

		um wrench = new um(ThermalExpansion.itemWrench);
		// On a shut-down engine the wrench only clears the shutdown; the facing stays 5.
		assertTrue(Game.use(wrench, x, 70, 0, 1));
		assertFalse(engine.isShutdown);
		assertEquals(5, engine.getFacing());

		TileEnergyStorage empty = cell(151, x - 1, 70);
		// Now the wrench turns the engine to face 4, toward the empty cell at x - 1, and power
		// flows there.
		Game.use(wrench, x, 70, 0, 1);
		assertEquals(4, engine.getFacing());
		Game.tick(100);
		assertTrue(empty.getEnergy() > 0);
	}

	@Test
	public void engineScreenShowsItsTabsAndTheRedstoneTabDecidesWhetherASignalStopsTheEngine() {

		xv world = Game.world();
		int x = Game.spot();
		TileEngine engine = steamEngine(x);
		Game.fill(engine, ForgeDirection.DOWN, PropsCore.WATER_ID, 4000);
		engine.a(0, new um(uk.coal, 8, 0));
		Game.tick(5);
		assertTrue(engine.isActive);

		// With default settings a redstone signal stops the engine.
		world.setRedstonePower(x, 70, 0, true);
		Game.tick(1);
		assertFalse(engine.isActive);

		Game.use(null, x, 70, 0, 1);
		// Engine tab first (opens, drawn full), then the redstone tab below it.
		Game.click(176 + 4, 4 + 4, 0);
		Game.draw(0, 0, 12);
		Game.click(176 + 4, 4 + 92 + 4, 0);
		Game.draw(0, 0, 12);
		// Clicking inside the opened redstone tab makes getRedstoneDisable true, and with the
		// signal still on the engine runs again on the next tick.
		Game.click(176 + 28 + 2, 4 + 22 + 20 + 2, 0);
		assertTrue(engine.getRedstoneDisable());
		Game.tick(1);
		assertTrue(engine.isActive);
		Game.player().i();
	}

	@Test
	public void fuelValuesAndTheWaterEachItemNeeds() {

		// A handler giving 200 for uk.aK; the steam engine values that fuel at 300, one and a half
		// times the handler's burn time.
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
		// A null stack is worth 0, as is an item with no fuel value.
		assertEquals(0, TileEngineSteam.getItemEnergyValue(null));

		// Charcoal needs more than 3200 / 5 water to light.
		TileEngine engine = steamEngine(Game.spot());
		// 640 is exactly 3200 / 5, so charcoal does not light; one more unit makes 641, it lights,
		// uses 640 and leaves 1.
		Game.fill(engine, ForgeDirection.DOWN, PropsCore.WATER_ID, 640);
		engine.a(0, new um(uk.coal, 1, 1));
		Game.tick(3);
		assertFalse(engine.isActive);
		Game.fill(engine, ForgeDirection.DOWN, PropsCore.WATER_ID, 1);
		Game.tick(1);
		assertTrue(engine.isActive);
		assertEquals(1, Game.liquid(engine, 0));
		assertNull(engine.a(0));
	}
}
