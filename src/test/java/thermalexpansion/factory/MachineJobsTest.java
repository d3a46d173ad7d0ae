/*
 * Runs one job per factory machine in a shared game world. Each test places the machine, fills its
 * inputs or tanks, gives it energy through power, ticks the game, and checks outputs, leftovers
 * and energy used. Recipes added through CraftingManagers are checked to take effect in the
 * machines. One sawmill test also starts a fresh JVM on main, where another mod's log is
 * registered before startup, and reads back the single line it prints that starts with "@".
 */
package thermalexpansion.factory;

import static org.junit.Assert.*;

import buildcraft.api.power.IPowerReceptor;

import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;
import java.util.Scanner;

import net.minecraft.launcher.Launcher;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.BeforeClass;
import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.api.crafting.CraftingManagers;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.utils.VersionUtils;
import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.crafting.FurnaceManager;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.crafting.SawmillManager;
import thermalexpansion.factory.crafting.SmelterManager;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.tileentity.*;

import unnamed.agb;
import unnamed.amj;
import unnamed.anq;
import unnamed.uk;
import unnamed.um;
import unnamed.xv;

/** One game-played run per factory machine job: placed from its item, fed, powered, ticked. */
public class MachineJobsTest {

	/**
	 * Every machine in this class is placed at this height.
	 */
	static final int Y = 64;

	/**
	 * The world is started once, before any test in the class.
	 */
	@BeforeClass
	public static void start() {

		Game.world();
	}

	/**
	 * Energy is pushed into the machine's BuildCraft power provider from the UP side. The tile
	 * must be an IPowerReceptor, or the cast throws ClassCastException.
	 */
	static void power(anq tile, int energy) {

		((IPowerReceptor) tile).getPowerProvider().receiveEnergy(energy, ForgeDirection.UP);
	}

	@Test
	public void furnaceSmeltsWithPowerFromItsOwnAndTheGamesRecipes() {

		// Placed by Game.place, the furnace faces 2 (north).
		TileFurnace furnace = (TileFurnace) Game.place(ThermalExpansionFactory.furnace, Game.spot(), Y, 0);
		assertEquals(2, furnace.getFacing());
		furnace.a(0, new um(amj.K, 2));
		power(furnace, 4000);
		Game.tick(100);
		assertTrue(Game.same(new um(uk.o), 2, furnace.a(1)));
		assertNull(furnace.a(0));
		// Each smelt costs its recipe's energy, and nothing is left in progress.
		int each = TileFurnace.getProcessEnergy(new um(amj.K));
		assertTrue(each > 0);
		// Two smelts cost 2 * each, so 4000 - 2 * each should remain, within 1.
		assertEquals(4000 - 2 * each, furnace.getEnergy(), 1);
		assertEquals(0, furnace.getScaledProgress(10));

		furnace.a(1, null);
		furnace.a(0, new um(uk.aq));
		float before = furnace.getEnergy();
		Game.tick(40);
		assertTrue(Game.same(new um(uk.ar), 1, furnace.a(1)));
		// The second item uses the cost FurnaceManager gives for it, within 0.01.
		assertEquals(FurnaceManager.getProcessEnergy(new um(uk.aq)), before - furnace.getEnergy(), 0.01);
	}

	@Test
	public void pulverizerGrindsOresAndIngotsIntoDust() {

		TilePulverizer pulverizer = (TilePulverizer) Game.place(ThermalExpansionFactory.pulverizer, Game.spot(), Y, 0);
		pulverizer.a(0, new um(amj.K));
		power(pulverizer, 4000);
		Game.tick(200);
		// One ore gives 2 dust, and one ingot then adds 1 more, for 3.
		assertTrue(Game.same(ThermalExpansion.dustIron, 2, pulverizer.a(1)));

		pulverizer.a(0, new um(uk.o));
		Game.tick(200);
		assertTrue(Game.same(ThermalExpansion.dustIron, 3, pulverizer.a(1)));
	}

	@Test
	public void sawmillCutsWithTheRecipesAddedToItsManager() {

		// The first recipe for this input is added, with sawdust as a second output. A second
		// recipe for the same input is refused, so the first stays: 2 logs give 2 * 6 = 12 planks
		// and two sawdust stacks.
		assertTrue(CraftingManagers.sawmillManager.addRecipe(80, new um(amj.B, 1, 1), new um(amj.A, 6, 1), ThermalExpansion.sawdust));
		assertFalse(CraftingManagers.sawmillManager.addRecipe(80, new um(amj.B, 1, 1), new um(amj.A, 4, 1)));
		TileSawmill sawmill = (TileSawmill) Game.place(ThermalExpansionFactory.sawmill, Game.spot(), Y, 0);
		sawmill.a(0, new um(amj.B, 2, 1));
		power(sawmill, 4000);
		Game.tick(100);
		assertNull(sawmill.a(0));
		assertTrue(Game.same(new um(amj.A, 1, 1), 12, sawmill.a(1)));
		assertTrue(Game.same(ThermalExpansion.sawdust, 2 * ThermalExpansion.sawdust.a, sawmill.a(2)));
	}

	/** A start in a fresh JVM where another mod has registered its log (any damage) as logWood, and its planks recipe; prints a cut. */
	public static void main(String[] args) {

		// A block with id 250 is registered as logWood for any damage (-1), and its
		// one-log-to-two-planks recipe is added before startup. The cut printed afterwards shows
		// the input used up, 2 planks, and 1 sawdust.
		amj log = new amj(250, agb.wood);
		OreDictionary.registerOre("logWood", new um(log, 1, -1));
		GameRegistry.addRecipe(new um(amj.A, 2), "#", '#', log);
		Launcher.start(new File(args[0]));
		TileSawmill sawmill = (TileSawmill) Game.place(ThermalExpansionFactory.sawmill, 0, Y, 0);
		sawmill.a(0, new um(log, 1, 3));
		power(sawmill, 4000);
		Game.tick(100);
		System.out.println("@" + sawmill.a(0) + "," + sawmill.a(1).c + "," + sawmill.a(1).a + "," + sawmill.a(2).a);
		System.exit(0);
	}

	@Test
	public void sawmillCutsTheGamesLogsAndLogWoodIntoTheirPlanksAndSawdust() throws Exception {

		TileSawmill sawmill = (TileSawmill) Game.place(ThermalExpansionFactory.sawmill, Game.spot(), Y, 0);
		// Two logs with damage 2 give 8 planks of the same damage and 2 sawdust. A plank put in
		// afterwards stays in its slot, so planks are not cut.
		sawmill.a(0, new um(amj.M, 2, 2));
		power(sawmill, 4000);
		Game.tick(100);
		assertTrue(Game.same(new um(amj.A, 1, 2), 8, sawmill.a(1)));
		assertTrue(Game.same(ThermalExpansion.sawdust, 2, sawmill.a(2)));
		sawmill.a(0, new um(amj.A, 1, 2));
		Game.tick(100);
		assertTrue(Game.same(new um(amj.A, 1, 2), 1, sawmill.a(0)));

		File dir = new File("target/sawmill-start");
		// The child runs MachineJobsTest.main with the same classpath, so the log and recipe
		// registered there exist only in that JVM.
		Process child = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				"-D" + VersionUtils.URL_PROPERTY + "=" + new File(dir, "version.txt").toURI(), MachineJobsTest.class.getName(), dir.getPath())
				.redirectErrorStream(true).start();
		String out = new Scanner(child.getInputStream()).findWithinHorizon("(?m)^@.*", 0);
		assertEquals(0, child.waitFor());
		// The expected line reads: input gone, planks of id amj.A.cm, 2 of them, and 1 sawdust.
		assertEquals("@null," + amj.A.cm + ",2,1", out);
	}

	@Test
	public void smelterMakesHardenedGlassFromLeadAndObsidianDust() {

		TileSmelter smelter = (TileSmelter) Game.place(ThermalExpansionFactory.smelter, Game.spot(), Y, 0);
		smelter.a(0, ThermalExpansion.dustObsidian.l());
		smelter.a(1, ThermalExpansion.ingotLead.l());
		power(smelter, 4000);
		Game.tick(300);
		assertNull(smelter.a(0));
		assertNull(smelter.a(1));
		assertTrue(Game.same(new um(ThermalExpansionFactory.blockGlass), 1, smelter.a(2)));
		// The smelter recipe using lead dust with obsidian dust costs 800.
		assertEquals(800, SmelterManager.getRecipe(ThermalExpansion.dustLead, ThermalExpansion.dustObsidian).getEnergy());
	}

	@Test
	public void crucibleMeltsCobblestoneAndPushesTheLavaIntoTheNextTank() {

		int x = Game.spot();
		TileCrucible crucible = (TileCrucible) Game.place(ThermalExpansionFactory.crucible, x, Y, 0);
		TileRockGen rockGen = (TileRockGen) Game.place(ThermalExpansionFactory.rockGen, x - 1, Y, 0);
		crucible.a(0, new um(amj.z));
		// The crucible is refilled to its maximum before each of 70 rounds of 10 ticks, 700 ticks
		// in all.
		for (int i = 0; i < 70; i++) {
			power(crucible, crucible.getPowerProvider().getMaxEnergyStored());
			Game.tick(10);
		}
		assertNull(crucible.a(0));
		// The 1000 lava ends up in the rock generator next door, tank 0, and the crucible's own
		// tank is empty.
		assertEquals(1000, Game.liquid(rockGen, 0));
		assertNull(crucible.getTankLiquid());

		// Four snowballs melt into 500 water; a fifth waits for three more. The lava goes first, so no rock is made.
		rockGen.getTanks(ForgeDirection.UNKNOWN)[0].drain(1000, true);
		crucible.a(0, new um(uk.aD, 5));
		Game.tick(100);
		assertEquals(500, Game.liquid(rockGen, 1));
		assertEquals(1, crucible.a(0).a);
	}

	@Test
	public void transposerFillsABucketAndInReverseEmptiesOne() {

		TileFiller filler = (TileFiller) Game.place(ThermalExpansionFactory.filler, Game.spot(), Y, 0);
		// The fill call reports the 1000 water it accepted.
		assertEquals(1000, Game.fill(filler, ForgeDirection.UNKNOWN, PropsCore.WATER_ID, 1000));
		filler.a(0, new um(uk.bucketEmpty));
		power(filler, 4000);
		Game.tick(60);
		assertTrue(Game.same(new um(uk.bucketWater), 1, filler.a(1)));
		assertNull(filler.getTankLiquid());

		filler.a(1, null);
		// Reverse mode is set on the tile and also sent as a mode packet before emptying a lava
		// bucket.
		filler.setMode(true);
		PacketUtils.sendToServer(filler.getModePacket());
		assertTrue(filler.reverse);
		filler.a(0, new um(uk.bucketLava));
		Game.tick(60);
		assertTrue(Game.same(new um(uk.bucketEmpty), 1, filler.a(1)));
		assertEquals(1000, filler.getTankLiquid().amount);
		assertEquals(PropsCore.LAVA_ID, filler.getTankLiquid().itemID);
	}

	@Test
	public void iceGeneratorTurnsWaterIntoTheSelectedOutput() {

		// The generator starts with 1500 water. Selection 2 makes one amj.aW and leaves 500, so
		// that output used 1000.
		TileIceGen iceGen = (TileIceGen) Game.place(ThermalExpansionFactory.iceGen, Game.spot(), Y, 0);
		Game.fill(iceGen, ForgeDirection.UNKNOWN, PropsCore.WATER_ID, 1500);
		power(iceGen, 2000);
		iceGen.setCurSelection(2);
		Game.tick(100);
		assertTrue(Game.same(new um(amj.aW), 1, iceGen.a(0)));
		assertEquals(500, Game.liquid(iceGen, 0));

		// Snowballs stack to 16 only: 16 in the slot leave no room, whatever the last output was.
		iceGen.a(0, new um(uk.aD, 16));
		iceGen.setCurSelection(0);
		Game.tick(100);
		assertEquals(16, iceGen.a(0).a);
		assertEquals(500, Game.liquid(iceGen, 0));
	}

	@Test
	public void rockGeneratorMakesTheSelectedRockFromLavaAndWater() {

		TileRockGen rockGen = (TileRockGen) Game.place(ThermalExpansionFactory.rockGen, Game.spot(), Y, 0);
		// Each tank gets exactly what selection 2 needs plus 10 lava and 20 water. One rock uses
		// those amounts, leaves 10 and 20, and the generator is no longer active because too
		// little is left for another.
		Game.fill(rockGen, ForgeDirection.UNKNOWN, PropsCore.LAVA_ID, TileRockGen.processLava[2] + 10);
		Game.fill(rockGen, ForgeDirection.UNKNOWN, PropsCore.WATER_ID, TileRockGen.processWater[2] + 20);
		rockGen.setCurSelection(2);
		Game.tick(60);
		assertTrue(Game.same(new um(amj.as), 1, rockGen.a(0)));
		assertFalse(rockGen.isActive);
		assertEquals(10, Game.liquid(rockGen, 0));
		assertEquals(20, Game.liquid(rockGen, 1));
	}

	@Test
	public void waterGeneratorCollectsWaterBetweenTwoSourcesAndPushesItOut() {

		xv world = Game.world();
		int x = Game.spot();
		TileWaterGen waterGen = (TileWaterGen) Game.place(ThermalExpansionFactory.waterGen, x, Y, 0);
		TileRockGen rockGen = (TileRockGen) Game.place(ThermalExpansionFactory.rockGen, x + 1, Y, 0);
		// Water source blocks on the north and south sides give the generator two adjacent
		// sources.
		world.setBlockWithNotify(x, Y, -1, PropsCore.WATER_ID);
		world.setBlockWithNotify(x, Y, 1, PropsCore.WATER_ID);
		Game.tick(100);
		assertEquals(2, waterGen.getNumAdjacentSources());
		// Water may still be in the generator or already pushed into the rock generator at x + 1,
		// so both are counted. At least 99 ticks' worth at the set rate must have been made, and
		// at least 10 ticks' worth must have moved.
		int made = Game.liquid(waterGen, 0) + Game.liquid(rockGen, 1);
		assertTrue(made >= 99 * TileWaterGen.rate);
		assertTrue(Game.liquid(rockGen, 1) >= 10 * TileWaterGen.rate);
	}

	@Test
	public void craftingManagersHoldTheSixManagersAndTheMachinesUseWhatOthersAdd() {

		assertTrue(CraftingManagers.fillerManager instanceof TransposerManager);
		assertTrue(CraftingManagers.furnaceManager instanceof FurnaceManager);
		assertTrue(CraftingManagers.crucibleManager instanceof CrucibleManager);
		assertTrue(CraftingManagers.pulverizerManager instanceof PulverizerManager);
		assertTrue(CraftingManagers.sawmillManager instanceof SawmillManager);
		assertTrue(CraftingManagers.smelterManager instanceof SmelterManager);

		// The added recipe takes two amj.ao for one uk.D at 40 energy. With three put in, one
		// output is made and one input is left, because the third cannot make another on its own.
		assertTrue(CraftingManagers.furnaceManager.addRecipe(40, new um(amj.ao, 2), new um(uk.D)));
		TileFurnace furnace = (TileFurnace) Game.place(ThermalExpansionFactory.furnace, Game.spot(), Y, 0);
		furnace.a(0, new um(amj.ao, 3));
		power(furnace, 4000);
		Game.tick(100);
		assertTrue(Game.same(new um(uk.D), 1, furnace.a(1)));
		assertTrue(Game.same(new um(amj.ao), 1, furnace.a(0)));
	}
}
