/*
 * Runs factory machine rules against tiles placed through the Game helper. A test places a
 * machine, gives it energy through power and stacks through a(0, ...), lets Game.tick pass, then
 * asserts on what the tile reports. The class setup calls Game.world() once before any test. The Y
 * row and the power helper come from MachineJobsTest by static import. Each test takes its own
 * position from Game.spot().
 */
package thermalexpansion.factory;

import static org.junit.Assert.*;
import static thermalexpansion.factory.MachineJobsTest.*;

import net.minecraftforge.common.ForgeDirection;

import org.junit.BeforeClass;
import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.api.crafting.CraftingManagers;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.factory.tileentity.*;

import unnamed.amj;
import unnamed.anq;
import unnamed.bq;
import unnamed.uk;
import unnamed.um;
import unnamed.xv;

/** The rules the factory machines rest on: energy, chance, redstone, side groups, saving. */
public class MachineRulesTest {

	@BeforeClass
	public static void start() {

		// Called only for its effect before the tests run; the returned world is not kept here.
		Game.world();
	}

	@Test
	public void aSmeltStartsOnlyWithTheWholeEnergyOfItsRecipe() {

		// Too little energy for a whole smelt: nothing starts until the rest comes in.
		TileFurnace furnace = (TileFurnace) Game.place(ThermalExpansionFactory.furnace, Game.spot(), Y, 0);
		furnace.a(0, new um(amj.H));
		// One unit short of getProcessEnergy for the same input. After 50 ticks the assert expects
		// index 0 still to hold a count of 1, so no work may begin on a partial amount.
		power(furnace, TileFurnace.getProcessEnergy(new um(amj.H)) - 1);
		Game.tick(50);
		assertEquals(1, furnace.a(0).a);
		// The single missing unit completes the recipe's energy, and 100 more ticks must then be
		// enough for one output at index 1.
		power(furnace, 1);
		Game.tick(100);
		assertTrue(Game.same(new um(amj.P), 1, furnace.a(1)));
	}

	@Test
	public void pulverizerGivesTheSecondaryOutputAtItsChanceInPercent() {

		// Both recipes cost 40 and have the same outputs. This one leaves the chance at its
		// default, while the next passes 0. With 8 inputs each, the asserts expect 8 secondaries
		// from the default and none from 0, so the default acts as a certain output.
		CraftingManagers.pulverizerManager.addRecipe(40, new um(amj.ao), new um(uk.aK), new um(uk.D));
		CraftingManagers.pulverizerManager.addRecipe(40, new um(amj.bD), new um(uk.aK), new um(uk.D), 0);
		TilePulverizer always = (TilePulverizer) Game.place(ThermalExpansionFactory.pulverizer, Game.spot(), Y, 0);
		TilePulverizer never = (TilePulverizer) Game.place(ThermalExpansionFactory.pulverizer, Game.spot(), Y, 0);
		always.a(0, new um(amj.ao, 8));
		never.a(0, new um(amj.bD, 8));
		// Forty rounds give each machine 4000 energy in all, handed out 100 at a time between
		// ticks rather than at once.
		for (int i = 0; i < 40; i++) {
			power(always, 100);
			power(never, 100);
			Game.tick(10);
		}
		assertTrue(Game.same(new um(uk.aK), 8, always.a(1)));
		assertTrue(Game.same(new um(uk.D), 8, always.a(2)));
		assertTrue(Game.same(new um(uk.aK), 8, never.a(1)));
		// With a chance of 0, index 2 must stay null, not an empty stack.
		assertNull(never.a(2));
	}

	@Test
	public void redstoneControlStartsAndHoldsThePoweredAndTheFreeMachines() {

		xv world = Game.world();
		int x = Game.spot();
		TileFurnace furnace = (TileFurnace) Game.place(ThermalExpansionFactory.furnace, x, Y, 0);
		// With setRedstoneInfo(false, true), energy and an input, the furnace must still produce
		// nothing until its own block position receives redstone power.
		furnace.setRedstoneInfo(false, true);
		furnace.a(0, new um(amj.H));
		power(furnace, 4000);
		Game.tick(60);
		assertNull(furnace.a(1));
		world.setRedstonePower(x, Y, 0, true);
		Game.tick(60);
		assertTrue(Game.same(new um(amj.P), 1, furnace.a(1)));

		x = Game.spot();
		TileRockGen rockGen = (TileRockGen) Game.place(ThermalExpansionFactory.rockGen, x, Y, 0);
		// One process amount of each liquid, taken from processLava[0] and processWater[0]. With
		// redstone on and default settings, index 0 must stay null.
		Game.fill(rockGen, ForgeDirection.UNKNOWN, PropsCore.LAVA_ID, TileRockGen.processLava[0]);
		Game.fill(rockGen, ForgeDirection.UNKNOWN, PropsCore.WATER_ID, TileRockGen.processWater[0]);
		world.setRedstonePower(x, Y, 0, true);
		Game.tick(60);
		assertNull(rockGen.a(0));
		// After this call, the same powered rock generator must produce one output within 60
		// ticks.
		rockGen.setRedstoneInfo(true, false);
		Game.tick(60);
		assertTrue(Game.same(new um(amj.z), 1, rockGen.a(0)));
	}

	@Test
	public void productsAreEjectedIntoTheNeighbourOnAnOutputSide() {

		int x = Game.spot();
		TilePulverizer pulverizer = (TilePulverizer) Game.place(ThermalExpansionFactory.pulverizer, x, Y, 0);
		TileFurnace furnace = (TileFurnace) Game.place(ThermalExpansionFactory.furnace, x - 1, Y, 0);
		// The side layout is checked first, so a failure here points at hasSide(2) rather than at
		// the ejection itself.
		assertTrue(pulverizer.hasSide(2));
		pulverizer.a(0, new um(amj.w, 2));
		power(pulverizer, 2000);
		power(furnace, 2000);
		Game.tick(600);
		// After 600 ticks the pulverizer's index 1 is empty and the furnace at x - 1 holds 2 at
		// its own index 1. Everything the pulverizer made therefore went into the neighbour.
		assertNull(pulverizer.a(1));
		assertTrue(Game.same(new um(amj.w), 2, furnace.a(1)));
	}

	@Test
	public void aSavedSideModeBeyondTheMachinesGroupsLoadsAsNone() {

		bq data = new bq();
		Game.place(ThermalExpansionFactory.crucible, Game.spot(), Y, 0).b(data);
		// Six entries of 4, one per side, replace what b(data) wrote, so the tile rebuilt by
		// createAndLoadEntity reads a mode outside the crucible's groups on every side.
		data.a("side.array", new byte[] { 4, 4, 4, 4, 4, 4 });
		TileCrucible crucible = (TileCrucible) anq.createAndLoadEntity(data);
		// Each side must report no inventory slots, and texture 0 must be returned, so the bad
		// mode loads as the empty group.
		for (int side = 0; side < 6; side++) {
			assertEquals(0, crucible.getSizeInventorySide(ForgeDirection.getOrientation(side)));
		}
		assertEquals(0, crucible.getBlockTexture(0));
	}

	@Test
	public void machinesKeepTheirStateWhenTheirChunkIsSavedAndLoaded() {

		xv world = Game.world();
		int x = Game.spot();
		// The test relies on x, x + 2 and x + 4 all lying in chunk x >> 4, since only that chunk
		// is unloaded and reloaded below.
		TileCrucible crucible = (TileCrucible) Game.place(ThermalExpansionFactory.crucible, x, Y, 0);
		TileFiller filler = (TileFiller) Game.place(ThermalExpansionFactory.filler, x + 2, Y, 0);
		TileRockGen rockGen = (TileRockGen) Game.place(ThermalExpansionFactory.rockGen, x + 4, Y, 0);
		// The reload later expects 1500 water and an empty index 0. That means all 3 inputs melted
		// within these 40 ticks, at 500 each.
		crucible.a(0, new um(amj.aX, 3));
		power(crucible, 1000);
		Game.tick(40);
		filler.setMode(true);
		// setMode changes this tile, and the packet from getModePacket is also passed to
		// PacketUtils.sendToServer before the save. The reloaded filler must then show reverse as
		// true.
		PacketUtils.sendToServer(filler.getModePacket());
		Game.fill(rockGen, ForgeDirection.UNKNOWN, PropsCore.LAVA_ID, 700);
		rockGen.setCurSelection(1);
		// Energy is read before the unload and compared afterwards within 0.01, since it is a
		// float.
		float energy = crucible.getEnergy();

		// The position must have no tile while unloaded. loadChunk then builds new tiles from
		// saved data, which assertNotSame confirms.
		world.unloadChunk(x >> 4, 0);
		assertNull(world.q(x, Y, 0));
		world.loadChunk(x >> 4, 0);
		TileCrucible crucible2 = (TileCrucible) world.q(x, Y, 0);
		TileFiller filler2 = (TileFiller) world.q(x + 2, Y, 0);
		TileRockGen rockGen2 = (TileRockGen) world.q(x + 4, Y, 0);
		assertNotSame(crucible, crucible2);
		assertEquals(1500, crucible2.getTankLiquid().amount);
		assertEquals(PropsCore.WATER_ID, crucible2.getTankLiquid().itemID);
		assertEquals(energy, crucible2.getEnergy(), 0.01);
		// The facing must come back as 2 alongside the tank, energy and the other machines'
		// settings.
		assertEquals(2, crucible2.getFacing());
		assertNull(crucible2.a(0));
		assertTrue(filler2.reverse);
		assertEquals(700, Game.liquid(rockGen2, 0));
		assertEquals(1, rockGen2.getCurSelection());
	}
}
