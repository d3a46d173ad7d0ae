package thermalexpansion.factory;

import static org.junit.Assert.*;

import buildcraft.api.power.IPowerReceptor;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.BeforeClass;
import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.api.crafting.CraftingManagers;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.crafting.FurnaceManager;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.crafting.SawmillManager;
import thermalexpansion.factory.crafting.SmelterManager;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.tileentity.*;

import unnamed.amj;
import unnamed.anq;
import unnamed.iq;
import unnamed.la;
import unnamed.uk;
import unnamed.um;
import unnamed.xv;

/** One game-played run per factory machine job: placed from its item, fed, powered, ticked. */
public class MachineJobsTest {

	static final int Y = 64;

	@BeforeClass
	public static void start() {

		Game.world();
	}

	/** Places the machine item's block with the player's right click on the top of (x, Y - 1, 0). */
	static anq place(um item, int x) {

		iq player = Game.player();
		player.rotationYaw = 0;
		player.bI.currentItem = 0;
		player.bI.a(0, item.l());
		player.rightClickBlock(x, Y - 1, 0, 1);
		return Game.world().q(x, Y, 0);
	}

	static void power(anq tile, int energy) {

		((IPowerReceptor) tile).getPowerProvider().receiveEnergy(energy, ForgeDirection.UP);
	}

	static boolean same(um expected, um actual) {

		return actual != null && expected.a(actual) && expected.a == actual.a;
	}

	@Test
	public void furnaceSmeltsWithPowerFromItsOwnAndTheGamesRecipes() {

		TileFurnace furnace = (TileFurnace) place(ThermalExpansionFactory.furnace, Game.spot());
		assertEquals(2, furnace.getFacing());
		furnace.a(0, new um(amj.K, 2));
		power(furnace, 4000);
		Game.tick(100);
		assertTrue(same(new um(uk.o, 2), furnace.a(1)));
		assertNull(furnace.a(0));

		furnace.a(1, null);
		furnace.a(0, new um(uk.aq));
		float before = furnace.getEnergy();
		Game.tick(40);
		assertTrue(same(new um(uk.ar), furnace.a(1)));
		assertEquals(FurnaceManager.getProcessEnergy(new um(uk.aq)), before - furnace.getEnergy(), 0.01);
	}

	@Test
	public void pulverizerGrindsOresAndIngotsIntoDust() {

		TilePulverizer pulverizer = (TilePulverizer) place(ThermalExpansionFactory.pulverizer, Game.spot());
		pulverizer.a(0, new um(amj.K));
		power(pulverizer, 4000);
		Game.tick(200);
		um dust = ThermalExpansion.dustIron.l();
		dust.a = 2;
		assertTrue(same(dust, pulverizer.a(1)));

		pulverizer.a(0, new um(uk.o));
		Game.tick(200);
		dust.a = 3;
		assertTrue(same(dust, pulverizer.a(1)));
	}

	@Test
	public void sawmillCutsWithTheRecipesAddedToItsManager() {

		assertTrue(CraftingManagers.sawmillManager.addRecipe(80, new um(amj.M, 1, 1), new um(amj.A, 6, 1), ThermalExpansion.sawdust));
		assertFalse(CraftingManagers.sawmillManager.addRecipe(80, new um(amj.M, 1, 1), new um(amj.A, 4, 1)));
		TileSawmill sawmill = (TileSawmill) place(ThermalExpansionFactory.sawmill, Game.spot());
		sawmill.a(0, new um(amj.M, 2, 1));
		power(sawmill, 4000);
		Game.tick(100);
		assertNull(sawmill.a(0));
		assertTrue(same(new um(amj.A, 12, 1), sawmill.a(1)));
		um sawdust = ThermalExpansion.sawdust.l();
		sawdust.a *= 2;
		assertTrue(same(sawdust, sawmill.a(2)));
	}

	@Test
	public void smelterMakesHardenedGlassFromLeadAndObsidianDust() {

		TileSmelter smelter = (TileSmelter) place(ThermalExpansionFactory.smelter, Game.spot());
		smelter.a(0, ThermalExpansion.dustObsidian.l());
		smelter.a(1, ThermalExpansion.ingotLead.l());
		power(smelter, 4000);
		Game.tick(300);
		assertNull(smelter.a(0));
		assertNull(smelter.a(1));
		assertTrue(same(new um(ThermalExpansionFactory.blockGlass), smelter.a(2)));
		assertEquals(800, SmelterManager.getRecipe(ThermalExpansion.dustLead, ThermalExpansion.dustObsidian).getEnergy());
	}

	@Test
	public void crucibleMeltsCobblestoneAndPushesTheLavaIntoTheNextTank() {

		int x = Game.spot();
		TileCrucible crucible = (TileCrucible) place(ThermalExpansionFactory.crucible, x);
		TileRockGen rockGen = (TileRockGen) place(ThermalExpansionFactory.rockGen, x - 1);
		crucible.a(0, new um(amj.z));
		for (int i = 0; i < 70; i++) {
			power(crucible, crucible.getPowerProvider().getMaxEnergyStored());
			Game.tick(10);
		}
		assertNull(crucible.a(0));
		assertEquals(1000, rockGen.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount);
		assertNull(crucible.getTankLiquid());

		// Four snowballs melt into 500 water; a fifth waits for three more. The lava goes first, so no rock is made.
		rockGen.getTanks(ForgeDirection.UNKNOWN)[0].drain(1000, true);
		crucible.a(0, new um(uk.aD, 5));
		Game.tick(100);
		assertEquals(500, rockGen.getTanks(ForgeDirection.UNKNOWN)[1].getLiquid().amount);
		assertEquals(1, crucible.a(0).a);
	}

	@Test
	public void transposerFillsABucketAndInReverseEmptiesOne() {

		TileFiller filler = (TileFiller) place(ThermalExpansionFactory.filler, Game.spot());
		assertEquals(1000, filler.fill(ForgeDirection.UNKNOWN, new LiquidStack(PropsCore.WATER_ID, 1000), true));
		filler.a(0, new um(uk.bucketEmpty));
		power(filler, 4000);
		Game.tick(60);
		assertTrue(same(new um(uk.bucketWater), filler.a(1)));
		assertNull(filler.getTankLiquid());

		filler.a(1, null);
		filler.setMode(true);
		PacketUtils.sendToServer(filler.getModePacket());
		assertTrue(filler.reverse);
		filler.a(0, new um(uk.bucketLava));
		Game.tick(60);
		assertTrue(same(new um(uk.bucketEmpty), filler.a(1)));
		assertEquals(1000, filler.getTankLiquid().amount);
		assertEquals(PropsCore.LAVA_ID, filler.getTankLiquid().itemID);
	}

	@Test
	public void iceGeneratorTurnsWaterIntoTheSelectedOutput() {

		TileIceGen iceGen = (TileIceGen) place(ThermalExpansionFactory.iceGen, Game.spot());
		iceGen.fill(ForgeDirection.UNKNOWN, new LiquidStack(PropsCore.WATER_ID, 1500), true);
		power(iceGen, 2000);
		iceGen.setCurSelection(2);
		Game.tick(100);
		assertTrue(same(new um(amj.aW), iceGen.a(0)));
		assertEquals(500, iceGen.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount);

		// Snowballs stack to 16 only: 16 in the slot leave no room, whatever the last output was.
		iceGen.a(0, new um(uk.aD, 16));
		iceGen.setCurSelection(0);
		Game.tick(100);
		assertEquals(16, iceGen.a(0).a);
		assertEquals(500, iceGen.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount);
	}

	@Test
	public void rockGeneratorMakesTheSelectedRockFromLavaAndWater() {

		TileRockGen rockGen = (TileRockGen) place(ThermalExpansionFactory.rockGen, Game.spot());
		rockGen.fill(ForgeDirection.UNKNOWN, new LiquidStack(PropsCore.LAVA_ID, TileRockGen.processLava[2] + 10), true);
		rockGen.fill(ForgeDirection.UNKNOWN, new LiquidStack(PropsCore.WATER_ID, TileRockGen.processWater[2] + 20), true);
		rockGen.setCurSelection(2);
		Game.tick(60);
		assertTrue(same(new um(amj.as), rockGen.a(0)));
		assertFalse(rockGen.isActive);
		assertEquals(10, rockGen.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount);
		assertEquals(20, rockGen.getTanks(ForgeDirection.UNKNOWN)[1].getLiquid().amount);
	}

	@Test
	public void waterGeneratorCollectsWaterBetweenTwoSourcesAndPushesItOut() {

		xv world = Game.world();
		int x = Game.spot();
		TileWaterGen waterGen = (TileWaterGen) place(ThermalExpansionFactory.waterGen, x);
		TileRockGen rockGen = (TileRockGen) place(ThermalExpansionFactory.rockGen, x + 1);
		world.setBlockWithNotify(x, Y, -1, PropsCore.WATER_ID);
		world.setBlockWithNotify(x, Y, 1, PropsCore.WATER_ID);
		Game.tick(100);
		assertEquals(2, waterGen.getNumAdjacentSources());
		int made = waterGen.getTanks(ForgeDirection.UNKNOWN)[0].getLiquid().amount + rockGen.getTanks(ForgeDirection.UNKNOWN)[1].getLiquid().amount;
		assertTrue(made >= 99 * TileWaterGen.rate);
		assertTrue(rockGen.getTanks(ForgeDirection.UNKNOWN)[1].getLiquid().amount >= 10 * TileWaterGen.rate);
	}

	@Test
	public void craftingManagersHoldTheSixManagersAndTheMachinesUseWhatOthersAdd() {

		assertTrue(CraftingManagers.fillerManager instanceof TransposerManager);
		assertTrue(CraftingManagers.furnaceManager instanceof FurnaceManager);
		assertTrue(CraftingManagers.crucibleManager instanceof CrucibleManager);
		assertTrue(CraftingManagers.pulverizerManager instanceof PulverizerManager);
		assertTrue(CraftingManagers.sawmillManager instanceof SawmillManager);
		assertTrue(CraftingManagers.smelterManager instanceof SmelterManager);

		assertTrue(CraftingManagers.furnaceManager.addRecipe(40, new um(amj.ao, 2), new um(uk.D)));
		TileFurnace furnace = (TileFurnace) place(ThermalExpansionFactory.furnace, Game.spot());
		furnace.a(0, new um(amj.ao, 3));
		power(furnace, 4000);
		Game.tick(100);
		assertTrue(same(new um(uk.D), furnace.a(1)));
		assertTrue(same(new um(amj.ao, 1), furnace.a(0)));
	}
}
