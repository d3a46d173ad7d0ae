/*
 * Builds small lines of conduits, engines, machines and portable tanks around row Y through the
 * Game helper. It checks how energy and liquid grids carry, split, join and survive chunk reloads.
 * powerLine puts a lava-filled engine at x, four energy conduits and a pulverizer at x + 5, and
 * tanksWithConduits puts two tanks with a liquid conduit on each. energy and amount read stored
 * values, while energyConduit casts whatever tile sits at x, Y, 0. Tests wrench, tick and unload
 * chunks, then compare grids with assertSame and stored amounts with exact numbers.
 */
package thermalexpansion.transport;

import static org.junit.Assert.*;

import buildcraft.api.power.IPowerProvider;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.api.core.IPaintableTile;
import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.PropsCore;
import thermalexpansion.energy.EngineTest;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.factory.tileentity.TileMachinePower;
import thermalexpansion.factory.tileentity.TilePortableTank;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

import unnamed.amj;
import unnamed.px;
import unnamed.um;
import unnamed.xv;

public class ConduitTest {

	/**
	 * Every layout starts on this row; the conduits of tanksWithConduits sit at Y + 1, and
	 * redstone power is set at Y + 2.
	 */
	static final int Y = 80;

	static um conduit(boolean liquid) {

		// Damage 4096 gives a liquid conduit and 0 an energy conduit; a dismantled liquid conduit
		// drops with damage 4096 again.
		return new um(ThermalExpansionTransport.blockConduit, 1, liquid ? 4096 : 0);
	}

	/** A magmatic engine full of lava at x, conduits from x+1 to x+4, a pulverizer at x+5; returns the pulverizer. */
	static TileMachinePower powerLine(int x) {

		for (int i = 1; i <= 4; i++) {
			Game.place(conduit(false), x + i, Y, 0);
		}
		TileMachinePower machine = (TileMachinePower) Game.place(ThermalExpansionFactory.pulverizer, x + 5, Y, 0);
		// The engine, of damage 1, is placed and filled with 4000 lava from UP after the conduits
		// and the machine are in place.
		Game.fill(Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 1), x, Y, 0), ForgeDirection.UP, PropsCore.LAVA_ID, 4000);
		return machine;
	}

	static float energy(TileMachinePower machine) {

		return machine.getPowerProvider().getEnergyStored();
	}

	static TileConduitEnergy energyConduit(int x) {

		return (TileConduitEnergy) Game.world().q(x, Y, 0);
	}

	/** Two portable tanks side by side at x and x+1 with a liquid conduit on each; returns the tanks. */
	static TilePortableTank[] tanksWithConduits(int x) {

		TilePortableTank[] tanks = { (TilePortableTank) Game.place(ThermalExpansionFactory.portableTank, x, Y, 0),
				(TilePortableTank) Game.place(ThermalExpansionFactory.portableTank, x + 1, Y, 0) };
		Game.place(conduit(true), x, Y + 1, 0);
		Game.place(conduit(true), x + 1, Y + 1, 0);
		return tanks;
	}

	static int amount(TilePortableTank tank) {

		// An empty tank has a null liquid, which is counted as 0.
		return tank.myTank.getLiquid() == null ? 0 : tank.myTank.getLiquid().amount;
	}

	@Test
	public void energyConduitsCarryEnginePowerToTheMachineAndFollowBreaksAndPlacements() {

		int x = Game.spot();
		TileMachinePower machine = powerLine(x);
		Game.tick(60);
		assertTrue(energy(machine) > 5);

		// Sneak-wrenching x + 2 removes it and must leave x + 1 and x + 4 in different grids. With
		// no path left, the machine's energy over 60 ticks changes by at most 0.5.
		assertTrue(Game.wrench(x + 2, Y, 0, 1, true));
		assertEquals(0, Game.world().a(x + 2, Y, 0));
		assertNotSame(energyConduit(x + 1).myGrid, energyConduit(x + 4).myGrid);
		float before = energy(machine);
		Game.tick(60);
		assertEquals(before, energy(machine), 0.5);

		// Putting a conduit back must merge the halves into one grid and give the machine more
		// than 5 energy in 60 ticks.
		Game.place(conduit(false), x + 2, Y, 0);
		assertSame(energyConduit(x + 1).myGrid, energyConduit(x + 4).myGrid);
		Game.tick(60);
		assertTrue(energy(machine) > before + 5);
	}

	@Test
	public void liquidConduitsCarryWaterFromAnInputTankWhilePoweredAtOneHundredATick() {

		int x = Game.spot();
		TilePortableTank[] tanks = tanksWithConduits(x);
		Game.fill(tanks[0], ForgeDirection.UP, PropsCore.WATER_ID, 8000);
		// Wrenching the conduit above the first tank makes it a node (mode 1 in the next test).
		// Without redstone power, nothing leaves the full tank within 5 ticks.
		assertTrue(Game.wrench(x, Y + 1, 0, 1, false));
		Game.tick(5);
		assertEquals(8000, amount(tanks[0]));
		assertEquals(0, amount(tanks[1]));

		// With power set above the node, 1000 moves in 10 ticks, which is 100 a tick; the power is
		// switched off again afterwards.
		Game.world().setRedstonePower(x, Y + 2, 0, true);
		Game.tick(10);
		assertEquals(7000, amount(tanks[0]));
		assertEquals(1000, amount(tanks[1]));
		Game.world().setRedstonePower(x, Y + 2, 0, false);
	}

	@Test
	public void theWrenchTogglesNodesJoinsLiquidConduitsAndSneakDismantles() {

		xv world = Game.world();
		int x = Game.spot();
		tanksWithConduits(x);
		TileConduitLiquid node = (TileConduitLiquid) world.q(x, Y + 1, 0);
		assertTrue(Game.wrench(x, Y + 1, 0, 1, false));
		assertEquals(1, node.myMode);
		Game.wrench(x, Y + 1, 0, 1, false);
		assertEquals(0, node.myMode);

		// A conduit holding water does not join a fresh one placed beside it until wrenched.
		Game.fill(node, ForgeDirection.UNKNOWN, PropsCore.WATER_ID, 500);
		Game.tick(3);
		TileConduitLiquid fresh = (TileConduitLiquid) Game.place(conduit(true), x - 1, Y + 1, 0);
		assertNotSame(node.myGrid, fresh.myGrid);
		assertTrue(Game.wrench(x, Y + 1, 0, 4, false));
		assertSame(node.myGrid, fresh.myGrid);
		assertEquals(1, fresh.sideConfig[5]);

		int entities = world.entities.size();
		// The sneak-wrench adds one entity, read at the old size of the entity list. It carries
		// the conduit's block id and damage 4096.
		assertTrue(Game.wrench(x - 1, Y + 1, 0, 1, true));
		assertEquals(0, world.a(x - 1, Y + 1, 0));
		um drop = ((px) world.entities.get(entities)).a;
		assertEquals(ThermalExpansionTransport.blockConduit.cm, drop.c);
		assertEquals(4096, drop.j());

		// A teleporter of damage 1 dismantles the same way and drops with that damage.
		Game.place(new um(ThermalExpansionTransport.blockTeleport, 1, 1), x - 1, Y + 1, 0);
		assertTrue(Game.wrench(x - 1, Y + 1, 0, 1, true));
		assertEquals(0, world.a(x - 1, Y + 1, 0));
		drop = ((px) world.entities.get(entities + 1)).a;
		assertEquals(ThermalExpansionTransport.blockTeleport.cm, drop.c);
		assertEquals(1, drop.j());

		int conduits = ThermalExpansionTransport.blockConduit.cm, teleporters = drop.c;
		// EngineTest.tab() must hold each of these id:damage strings.
		assertTrue(EngineTest.tab().containsAll(java.util.Arrays.asList(conduits + ":0", conduits + ":4096", teleporters + ":0", teleporters + ":1", teleporters + ":2")));
	}

	@Test
	public void conduitsAndTeleportersKeepTheirStateThroughAChunkUnloadAndReload() {

		xv world = Game.world();
		int x = Game.spot();
		TileTeleportRoot teleporter = (TileTeleportRoot) Game.place(new um(ThermalExpansionTransport.blockTeleport, 1, 1), x, Y, 0);
		// The frequency, the public flag and the toggled redstone disable must all come back after
		// the reload.
		teleporter.myFreq = 700;
		teleporter.isPublic = true;
		teleporter.toggleRedstoneDisable();
		Game.place(conduit(false), x + 1, Y, 0);
		Game.fill(Game.place(conduit(true), x + 2, Y, 0), ForgeDirection.UNKNOWN, PropsCore.WATER_ID, 300);
		Game.place(new um(ThermalExpansionTransport.blockTeleport, 1, 0), x + 4, Y, 0);
		Game.place(new um(ThermalExpansionTransport.blockTeleport, 1, 2), x + 6, Y, 0);
		// One tick before unloading and two after loading.
		Game.tick(1);
		world.unloadChunk(x >> 4, 0);
		world.loadChunk(x >> 4, 0);
		Game.tick(2);

		teleporter = (TileTeleportRoot) world.q(x, Y, 0);
		assertTrue(teleporter.myFreq == 700 && teleporter.isPublic && teleporter.getRedstoneDisable());
		assertTrue(world.q(x + 1, Y, 0) instanceof TileConduitEnergy);
		assertEquals(300, Game.liquid(world.q(x + 2, Y, 0), 0));
	}

	@Test
	public void conduitsOfAChunkThatComesBackKeepTheLinesWaterAndEnergyAndBreakBeforeTheirFirstTick() {

		xv world = Game.world();
		// A line over a chunk edge, empty while the west chunk was away: the water filled in meanwhile stays.
		int edge = ((Game.spot() >> 4) + 1) << 4;
		for (int i = -1; i <= 1; i++) {
			Game.place(conduit(true), edge + i, Y, 0);
		}
		world.unloadChunk((edge - 1) >> 4, 0);
		// With the west chunk away, the conduit at edge must accept all 1000. After the reload and
		// 2 ticks, the conduit at edge - 1 reads 1000 as well.
		assertEquals(1000, Game.fill(world.q(edge, Y, 0), ForgeDirection.UNKNOWN, PropsCore.WATER_ID, 1000));
		world.loadChunk((edge - 1) >> 4, 0);
		Game.tick(2);
		assertEquals(1000, Game.liquid(world.q(edge - 1, Y, 0), 0));

		// The energy a line holds meanwhile, with what went on to its machine, stays the same.
		edge = ((Game.spot() >> 4) + 1) << 4;
		for (int i = -1; i <= 1; i++) {
			Game.place(conduit(false), edge + i, Y, 0);
		}
		TileMachinePower machine = (TileMachinePower) Game.place(ThermalExpansionFactory.pulverizer, edge + 2, Y, 0);
		world.unloadChunk((edge - 1) >> 4, 0);
		// 10000 goes into the grid while the west chunk is away. Afterwards the grid's store plus
		// the machine's must still total 10000 within 1.
		energyConduit(edge).getPowerProvider().receiveEnergy(10000, ForgeDirection.WEST);
		world.loadChunk((edge - 1) >> 4, 0);
		Game.tick(2);
		assertEquals(10000, energyConduit(edge).getPowerProvider().getEnergyStored() + energy(machine), 1);

		// Conduits of the chunk that came back are broken before they have a grid.
		edge = ((Game.spot() >> 4) + 1) << 4;
		// Liquid conduits at Y and energy conduits at Y + 2 end at edge, with two of each in the
		// west chunk. Right after loadChunk, before any tick, sneak-wrenching at edge - 1 must
		// still remove both.
		for (int i = -2; i <= 0; i++) {
			Game.place(conduit(true), edge + i, Y, 0);
			Game.place(conduit(false), edge + i, Y + 2, 0);
		}
		world.unloadChunk((edge - 1) >> 4, 0);
		world.loadChunk((edge - 1) >> 4, 0);
		assertTrue(Game.wrench(edge - 1, Y, 0, 1, true));
		assertTrue(Game.wrench(edge - 1, Y + 2, 0, 1, true));
		assertEquals(0, world.a(edge - 1, Y, 0) + world.a(edge - 1, Y + 2, 0));
	}

	@Test
	public void splittingANetworkWithoutNodesLeavesHalvesThatStillCarryPower() {

		int x = Game.spot();
		for (int i = 1; i <= 4; i++) {
			Game.place(conduit(false), x + i, Y, 0);
		}
		Game.wrench(x + 2, Y, 0, 1, true);
		// Splitting a line with no node and nothing attached must leave a stored energy that is a
		// number, not NaN.
		assertFalse(Float.isNaN(energyConduit(x + 4).myGrid.myProvider.getEnergyStored()));
		// The machine above x + 3 and the engine at x + 5 are both on the east half of the split,
		// so power reaches the machine through x + 3 and x + 4 only.
		Game.place(ThermalExpansionFactory.pulverizer, x + 3, Y + 1, 0);
		TileEngineMagmatic engine = (TileEngineMagmatic) Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 1), x + 5, Y, 0);
		Game.fill(engine, ForgeDirection.UP, PropsCore.LAVA_ID, 4000);
		Game.tick(60);
		assertTrue(energy((TileMachinePower) Game.world().q(x + 3, Y + 1, 0)) > 5);
	}

	@Test
	public void wrenchingOutTheMiddleOfAWaterLineSharesItsWaterBetweenTheHalvesOnce() {

		int x = Game.spot();
		for (int i = 0; i < 5; i++) {
			Game.place(conduit(true), x + i, Y, 0);
		}
		assertEquals(2000, Game.fill(Game.world().q(x, Y, 0), ForgeDirection.UNKNOWN, PropsCore.WATER_ID, 2000));
		Game.wrench(x + 2, Y, 0, 1, true);
		assertEquals(1000, Game.liquid(Game.world().q(x, Y, 0), 0));
		assertEquals(1000, Game.liquid(Game.world().q(x + 4, Y, 0), 0));
	}

	@Test
	public void paintOnAConduitsBottomSideReadsBack() {

		int x = Game.spot();
		Game.world().e(x, Y, 0, amj.w.cm);
		IPaintableTile conduit = (IPaintableTile) Game.place(conduit(false), x + 2, Y, 0);
		um painter = ThermalExpansion.painter.l();
		Game.use(painter, x, Y, 0, 1);
		assertTrue(Game.use(painter, x + 2, Y, 0, 0));
		assertEquals(amj.w.getTextureFile(), conduit.getSideTexture(0).myTexture);
	}

	@Test
	public void theGridLosesIncomingEnergyInProportionToHowFullItIs() {

		int x = Game.spot();
		TileConduitEnergy conduit = (TileConduitEnergy) Game.place(conduit(false), x, Y, 0);
		Game.place(ThermalExpansionFactory.pulverizer, x + 1, Y, 0);
		IPowerProvider grid = conduit.getPowerProvider();
		// The grid holds 1000. The total of 199.5 fits the first 100 entering an empty grid whole,
		// and the second losing 0.5 when the grid is one tenth full.
		assertEquals(1000, grid.getMaxEnergyStored());
		grid.receiveEnergy(100, ForgeDirection.WEST);
		grid.receiveEnergy(100, ForgeDirection.WEST);
		assertEquals(199.5F, grid.getEnergyStored(), 0.001F);
	}

	@Test
	public void energyNodeModes() {

		int x = Game.spot();
		TileMachinePower machine = powerLine(x);
		// After one wrench each, x + 2 shows mode 0 and x + 4, next to the machine, mode 1. The
		// machine then gets nothing in 60 ticks, while x + 4 requests power and x + 1 does not.
		Game.wrench(x + 2, Y, 0, 1, false);
		assertEquals(0, energyConduit(x + 2).myMode);
		Game.wrench(x + 4, Y, 0, 1, false);
		assertEquals(1, energyConduit(x + 4).myMode);
		Game.tick(60);
		assertEquals(0, energy(machine), 0.01);
		assertTrue(energyConduit(x + 4).powerRequest() > 0);
		assertEquals(0, energyConduit(x + 1).powerRequest());
	}

	@Test
	public void liquidGridRateAndCapacityFollowViscosityWithinOneToTwoHundred() {

		Game.world();
		// Registered with 160 and 500, beside water. The expected rate per tick stays between 100
		// and 200, with capacity ten times the rate: 160 gives 160 and 1600, 500 is held to 200
		// and 2000, and water gives 100 and 1000.
		LiquidStack thick = new LiquidStack(ThermalExpansion.itemLiquid.cg, 5000, 250);
		LiquidStack thicker = new LiquidStack(ThermalExpansion.itemLiquid.cg, 5000, 251);
		LiquidRegistry.registerLiquid(thick, 0, 160, false);
		LiquidRegistry.registerLiquid(thicker, 0, 500, false);
		int[][] expect = { { 1600, 160 }, { 2000, 200 }, { 1000, 100 } };
		LiquidStack[] liquids = { thick, thicker, new LiquidStack(PropsCore.WATER_ID, 5000) };
		for (int i = 0; i < 3; i++) {
			int x = Game.spot();
			TilePortableTank[] tanks = tanksWithConduits(x);
			TileConduitLiquid conduit = (TileConduitLiquid) Game.world().q(x, Y + 1, 0);
			// The node is offered 5000 and takes only its capacity. One tick later the second tank
			// holds exactly one tick's rate.
			Game.wrench(x, Y + 1, 0, 1, false);
			assertEquals(expect[i][0], conduit.fill(ForgeDirection.UNKNOWN, liquids[i], true));
			Game.tick(1);
			assertEquals(expect[i][1], amount(tanks[1]));
		}
	}
}
