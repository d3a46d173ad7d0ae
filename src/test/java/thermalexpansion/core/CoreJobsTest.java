/*
 * Plays each job of the core mod in the shared game that Game starts: ore generation, crafting and
 * smelting of materials, the wrench and the painter, liquids and their animated icons, gate
 * triggers, turtle upgrades, the version notice, tile packets with the redstone tab, and the
 * creative tab. Tests that place blocks take an x from Game.spot(), which moves 1000 blocks on
 * each call, so their work areas stay far apart in the one world. The ore test builds its own
 * fresh worlds instead. Several tests read the player's chat list, whose last line is the latest
 * message.
 */
package thermalexpansion.core;

import static org.junit.Assert.*;

import buildcraft.api.gates.ActionManager;
import buildcraft.api.gates.Trigger;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.tools.IToolWrench;

import dan200.turtle.api.ITurtleUpgrade;
import dan200.turtle.api.Turtle;
import dan200.turtle.api.TurtleAPI;
import dan200.turtle.api.TurtleSide;
import dan200.turtle.api.TurtleVerb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;

import org.junit.Test;

import railcraft.common.api.core.items.ICrowbar;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.api.core.IPaintableTile;
import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.api.core.ItemRegistry;
import thermalexpansion.core.render.RenderItemComponent;
import thermalexpansion.core.render.TextureEnderFX;
import thermalexpansion.core.render.TextureRedstoneFX;
import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.triggers.TriggerEnergyStored;
import thermalexpansion.core.utils.VersionUtils;

import unnamed.TextureFX;
import unnamed.amj;
import unnamed.anq;
import unnamed.px;
import unnamed.uk;
import unnamed.um;
import unnamed.wd;
import unnamed.xv;

/** One test a job of the core mod, played in the shared game. */
public class CoreJobsTest {

	@Test
	public void oresGenerateInTheirBandsOnTheSurfaceOnly() {

		Game.world();
		// A new world apart from the shared one, so only freshly generated chunks are counted.
		xv world = new xv();
		// Indexed by the ore block's metadata 0..3; minY starts at 99, above the scanned height of
		// 80, so any ore found lowers it.
		int[] count = new int[4], minY = { 99, 99, 99, 99 }, maxY = new int[4];
		int leadInSilver = 0;
		// Four chunks along x give the 64 by 16 area scanned below.
		for (int cx = 0; cx < 4; cx++) {
			world.generateChunk(cx, 0);
		}
		for (int x = 0; x < 64; x++) {
			for (int z = 0; z < 16; z++) {
				for (int y = 0; y < 80; y++) {
					if (world.a(x, y, z) == ThermalExpansion.blockOre.cm) {
						int meta = world.h(x, y, z);
						count[meta]++;
						// Lead (meta 3) below y 9 lies outside its band even with the one-block
						// reach, so it can only come from silver clusters.
						leadInSilver += meta == 3 && y < 9 ? 1 : 0;
						minY[meta] = Math.min(minY[meta], y);
						maxY[meta] = Math.max(maxY[meta], y);
					}
				}
			}
		}
		// Copper 40..75, tin 20..55, silver 5..30 with lead, lead 10..35 with silver; veins reach one block out.
		assertTrue(count[0] > 0 && count[0] <= 4 * 10 * 8 && minY[0] >= 39);
		assertTrue(count[1] > 0 && count[1] <= 4 * 8 * 8 && minY[1] >= 19 && maxY[1] <= 55);
		assertTrue(count[2] > 0 && minY[2] >= 4 && maxY[2] <= 35);
		assertTrue(count[3] > 0 && minY[3] >= 4 && maxY[3] <= 35);
		// Ore only replaces stone (none in the air above 63); lead below the lead band comes from silver clusters.
		assertTrue(maxY[0] <= 63 && leadInSilver > 0);

		// In dimensions -1 and 1, no ore may appear: every block from y 1 to 63 along one row of
		// the chunk must be amj.w.
		for (int dimension : new int[] { -1, 1 }) {
			xv other = new xv(dimension);
			other.generateChunk(0, 0);
			for (int x = 0; x < 16; x++) {
				for (int y = 1; y < 64; y++) {
					assertEquals(amj.w.cm, other.a(x, y, 8));
				}
			}
		}
	}

	@Test
	public void materialsCraftSmeltAndJoinTheOreDictionary() {

		Game.world();
		um iron = new um(uk.o);
		assertEquals("Copper Dust", ThermalExpansion.dustCopper.b().j(ThermalExpansion.dustCopper));
		// The grid reads row by row: iron, empty, iron / empty, silver ingot, empty / empty, iron,
		// empty makes one wrench.
		assertTrue(Game.same(ThermalExpansion.wrench, 1, Game.craft(iron, null, iron, null, ThermalExpansion.ingotSilver, null, null, iron, null)));
		um cu = ThermalExpansion.ingotCopper;
		assertTrue(Game.same(ThermalExpansion.gearCopper, 1, Game.craft(null, cu, null, cu, iron, cu, null, cu, null)));
		um dust = ThermalExpansion.dustCopper;
		// craft pads a short grid with empty cells, so four dusts fill the top row and the first
		// cell of the second row.
		assertTrue(Game.same(ThermalExpansion.dustBronze, 2, Game.craft(dust, ThermalExpansion.dustTin, dust, dust)));
		assertTrue(Game.same(ThermalExpansion.dustBrass, 4, Game.craft(ThermalExpansion.dustBronze, ThermalExpansion.dustBronze)));
		assertTrue(Game.same(ThermalExpansion.dustElectrum, 2, Game.craft(ThermalExpansion.dustSilver, ThermalExpansion.dustGold)));

		assertTrue(Game.same(ThermalExpansion.ingotLead, 1, wd.a().getSmeltingResult(ThermalExpansion.oreLead)));
		assertTrue(Game.same(ThermalExpansion.ingotTin, 1, wd.a().getSmeltingResult(ThermalExpansion.dustTin)));
		assertTrue(Game.same(iron, 1, wd.a().getSmeltingResult(ThermalExpansion.dustIron)));
		// No mod here makes bronze ingots.
		assertNull(wd.a().getSmeltingResult(ThermalExpansion.dustBronze));
		// The first dictionary entry under each name must match the mod's own item.
		assertTrue(OreDictionary.getOres("ingotSilver").get(0).a(ThermalExpansion.ingotSilver));
		assertTrue(OreDictionary.getOres("oreTin").get(0).a(ThermalExpansion.oreTin));
	}

	@Test
	public void theWrenchTurnsBlocksAndMachinesAndDismantlesMachines() {

		xv world = Game.world();
		int x = Game.spot();
		// Block id 61 with metadata 2 is set directly, without the player.
		world.setBlockAndMetadataWithNotify(x, 64, 0, 61, 2);
		// A plain wrench click on the top face turns metadata 2 into 5, and a sneaking click turns
		// it back to 2.
		assertTrue(Game.wrench(x, 64, 0, 1, false));
		assertEquals(5, world.h(x, 64, 0));
		assertTrue(Game.wrench(x, 64, 0, 1, true));
		assertEquals(2, world.h(x, 64, 0));

		IReconfigurableFacing machine = (IReconfigurableFacing) Game.place(ThermalExpansionFactory.furnace, x + 3, 64, 0);
		int facing = machine.getFacing();
		assertTrue(Game.wrench(x + 3, 64, 0, 1, false));
		assertTrue(machine.getFacing() != facing);
		// The entity count before dismantling locates the dropped machine as the next entity
		// added.
		int entities = world.entities.size();
		assertTrue(Game.wrench(x + 3, 64, 0, 1, true));
		assertEquals(0, world.a(x + 3, 64, 0));
		assertTrue(Game.same(ThermalExpansionFactory.furnace, 1, ((px) world.entities.get(entities)).a));

		assertTrue(ThermalExpansion.itemWrench instanceof ICrowbar);
		assertTrue(((IToolWrench) ThermalExpansion.itemWrench).canWrench(Game.player(), x, 64, 0));
	}

	@Test
	public void thePainterPicksATextureAndPaintsAConduitSide() {

		int x = Game.spot();
		assertSame(ThermalExpansion.itemPainter, ThermalExpansion.painter.b());
		assertEquals("Painter", ThermalExpansion.itemPainter.j(ThermalExpansion.painter));
		// The block whose top face the painter picks its texture from.
		Game.world().e(x, 64, 0, amj.w.cm);
		IPaintableTile conduit = (IPaintableTile) Game.place(new um(ThermalExpansionTransport.blockConduit, 1, 0), x + 2, 64, 0);

		um painter = ThermalExpansion.painter.l();
		assertTrue(Game.use(painter, x, 64, 0, 1));
		assertEquals("Texture Picked!", Game.player().chat.get(Game.player().chat.size() - 1));
		// Side 3 of the conduit takes the picked block's texture file and its index a(1, 0).
		assertTrue(Game.use(painter, x + 2, 64, 0, 3));
		assertEquals(amj.w.getTextureFile(), conduit.getSideTexture(3).myTexture);
		assertEquals(amj.w.a(1, 0), conduit.getSideTexture(3).myIndex);
		// Each painter paints with its own pick: another one has picked nothing yet.
		assertTrue(Game.use(ThermalExpansion.painter.l(), x + 2, 64, 0, 2));
		assertEquals("You need to select a texture before you can paint it!", Game.player().chat.get(Game.player().chat.size() - 1));
	}

	@Test
	public void liquidsHaveTheirPropertiesAndAnimatedIcons() {

		Game.world();
		LiquidStack redstone = new LiquidStack(ThermalExpansion.liquidRedstone.c, 1000, 0);
		LiquidStack ender = new LiquidStack(ThermalExpansion.liquidEnder.c, 1000, 64);
		// Lava gives light 15 and water none, and redstone must glow brighter than ender.
		assertEquals(15, LiquidRegistry.getLiquidLightLevel(LiquidRegistry.LAVA));
		assertEquals(0, LiquidRegistry.getLiquidLightLevel(LiquidRegistry.WATER));
		assertTrue(LiquidRegistry.getLiquidLightLevel(redstone) > LiquidRegistry.getLiquidLightLevel(ender));
		for (LiquidStack liquid : new LiquidStack[] { LiquidRegistry.WATER, LiquidRegistry.LAVA, redstone, ender }) {
			assertTrue(LiquidRegistry.getLiquidViscosity(liquid) > 0);
			assertFalse(LiquidRegistry.isLiquidCompressible(liquid));
		}
		// The liquid item lists no sub-items for the mod's tab, and ItemRegistry has no entry
		// named redstone at 1.
		List list = new ArrayList();
		ThermalExpansion.itemLiquid.a(ThermalExpansion.itemLiquid.cg, ThermalExpansion.tabTE, list);
		assertTrue(list.isEmpty());
		assertNull(ItemRegistry.getItem("redstone", 1));

		List<Integer> icons = new ArrayList<Integer>();
		for (TextureFX fx : Minecraft.x().o.textureFX) {
			if (fx instanceof TextureRedstoneFX || fx instanceof TextureEnderFX) {
				icons.add(fx.iconIndex);
				// A copy taken before the tick shows that onTick changes the image.
				byte[] before = fx.imageData.clone();
				fx.onTick();
				assertFalse(java.util.Arrays.equals(before, fx.imageData));
			}
			if (fx instanceof TextureRedstoneFX) {
				// The first byte, read as red, must lie in 30..250, and the second must be at most
				// 10.
				int red = fx.imageData[0] & 255;
				assertTrue(red >= 30 && red <= 250 && (fx.imageData[1] & 255) <= 10);
			}
		}
		// Liquid redstone animates icons 0 to 15 once each, liquid ender icon 128.
		assertEquals(17, icons.size());
		for (int icon = 0; icon < 16; icon++) {
			assertTrue(icons.contains(icon));
		}
		assertTrue(icons.contains(128));
	}

	@Test
	public void energyTriggersAreOfferedForPowerReceptorsAndActiveInTheirState() {

		int x = Game.spot();
		anq engine = Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 0), x, 64, 0);
		List<Trigger> triggers = new ArrayList<Trigger>();
		// Only the TriggerEnergyStored triggers offered for the engine's block and tile are kept.
		for (Trigger trigger : ActionManager.getNeighborTriggers(amj.p[Game.world().a(x, 64, 0)], engine)) {
			if (trigger instanceof TriggerEnergyStored) {
				triggers.add(trigger);
			}
		}
		assertEquals(4, triggers.size());
		PowerProviderTE provider = (PowerProviderTE) ((IPowerReceptor) engine).getPowerProvider();
		float max = provider.getMaxEnergyStored();
		// The active descriptions, joined by commas in trigger order, for an empty, half-full and
		// full store.
		String[] expected = { "No Energy,Can Store Energy", "Energy Stored,Can Store Energy", "Energy Stored,Full Energy" };
		float[] stored = { 0, max / 2, max };
		for (int i = 0; i < 3; i++) {
			provider.setEnergyStored(stored[i]);
			String active = "";
			for (Trigger trigger : triggers) {
				if (trigger.isTriggerActive(engine, null)) {
					active += (active.isEmpty() ? "" : ",") + trigger.getDescription();
				}
			}
			assertEquals(expected[i], active);
			// With no tile, trigger i is never active, whatever is stored.
			assertFalse(triggers.get(i).isTriggerActive(null, null));
		}
		// For amj.w with no tile, no trigger is offered.
		assertTrue(ActionManager.getNeighborTriggers(amj.w, null).isEmpty());
	}

	@Test
	public void turtlesTurnDismantleAndMoveLiquids() {

		xv world = Game.world();
		int x = Game.spot();
		ITurtleUpgrade wrench = TurtleAPI.getUpgrade(200), bucket = TurtleAPI.getUpgrade(201);
		// A turtle at x, 64, 0 with facing 5; each useTool call is given the direction to act in.
		Turtle turtle = new Turtle(world, x, 64, 0, 5);
		world.setBlockAndMetadataWithNotify(x + 1, 64, 0, 61, 2);
		// Attacking in direction 5 turns the block at x + 1 from metadata 2 to 5, as the player's
		// wrench does.
		assertTrue(wrench.useTool(turtle, TurtleSide.Left, TurtleVerb.Attack, 5));
		assertEquals(5, world.h(x + 1, 64, 0));
		Game.place(ThermalExpansionFactory.pulverizer, x, 65, 0);
		// Digging up (direction 1) dismantles the pulverizer into the turtle's slot 0.
		assertTrue(wrench.useTool(turtle, TurtleSide.Left, TurtleVerb.Dig, 1));
		assertEquals(0, world.a(x, 65, 0));
		assertTrue(Game.same(ThermalExpansionFactory.pulverizer, 1, turtle.getSlotContents(0)));
		// A block that is no machine is broken into the turtle; a machine is turned by its block, used by a PlayerTE holding the wrench.
		world.e(x, 65, 0, amj.H.cm);
		assertTrue(wrench.useTool(turtle, TurtleSide.Left, TurtleVerb.Dig, 1));
		assertEquals(0, world.a(x, 65, 0));
		assertTrue(Game.same(new um(amj.H), 1, turtle.getSlotContents(1)));
		turtle.setSlotContents(1, null);
		// Clears the turned block at x + 1 to make room for the furnace machine.
		world.e(x + 1, 64, 0, 0);
		IReconfigurableFacing machine = (IReconfigurableFacing) Game.place(ThermalExpansionFactory.furnace, x + 1, 64, 0);
		int facing = machine.getFacing();
		assertTrue(wrench.useTool(turtle, TurtleSide.Left, TurtleVerb.Attack, 5));
		assertTrue(machine.getFacing() != facing);

		// Scoop a water source into the carried tank, then pour it back.
		turtle.setSlotContents(0, ThermalExpansionFactory.portableTank.l());
		// Block 9 at x - 1 is the source the carried tank scoops; the tank's data then records
		// liquid id 9 and an amount of 1000.
		world.setBlockAndMetadataWithNotify(x - 1, 64, 0, 9, 0);
		assertTrue(bucket.useTool(turtle, TurtleSide.Left, TurtleVerb.Attack, 4));
		assertEquals(0, world.a(x - 1, 64, 0));
		assertEquals(9, turtle.getSlotContents(0).d.e("liquid.itemID"));
		assertEquals(1000, turtle.getSlotContents(0).d.e("liquid.amount"));
		assertTrue(bucket.useTool(turtle, TurtleSide.Left, TurtleVerb.Attack, 4));
		assertEquals(9, world.a(x - 1, 64, 0));
		assertNull(turtle.getSlotContents(0).d);

		// Scoop it again, fill the tank below with it, then drain that through an empty selected slot.
		ITankContainer tank = (ITankContainer) Game.place(ThermalExpansionFactory.portableTank, x, 63, 0);
		assertTrue(bucket.useTool(turtle, TurtleSide.Left, TurtleVerb.Attack, 4));
		// Direction 0 pours the carried liquid down into the tank placed at y 63.
		assertTrue(bucket.useTool(turtle, TurtleSide.Left, TurtleVerb.Attack, 0));
		assertEquals(1000, tank.getTanks(ForgeDirection.UP)[0].getLiquid().amount);
		assertNull(turtle.getSlotContents(0).d);
		// With slot 1 selected and empty, a use draws the tank's 1000 back into the carried tank
		// in slot 0.
		turtle.setSelectedSlot(1);
		assertTrue(bucket.useTool(turtle, TurtleSide.Left, TurtleVerb.Attack, 0));
		assertEquals(1000, turtle.getSlotContents(0).d.e("liquid.amount"));
		LiquidStack left = tank.getTanks(ForgeDirection.UP)[0].getLiquid();
		assertTrue(left == null || left.amount == 0);
	}

	@Test
	public void aNewerVersionIsToldOnceInChat() throws Exception {

		File file = new File("target/version-new.txt");
		RestartTest.write(file, "9.0.0.0\nMore machines\nfalse\n1.4.5\n");
		System.setProperty(VersionUtils.URL_PROPERTY, file.toURI().toString());
		VersionUtils.checkForNewVersion();
		// The check reports asynchronously; this loop waits at most 200 × 25 ms = 5 s for it.
		for (int i = 0; i < 200 && !VersionUtils.isNewVersionAvailable(); i++) {
			Thread.sleep(25);
		}
		// Two rounds of ticks: the notice must appear in chat exactly once, not once per round.
		Game.tick(2);
		Game.tick(2);
		int told = 0;
		for (String line : Game.player().chat) {
			told += line.startsWith("A new version of Thermal Expansion is available: 9.0.0.0") ? 1 : 0;
			assertFalse(line.contains("CRITICAL") || line.contains("Minecraft"));
		}
		assertEquals(1, told);
	}

	@Test
	public void tilePacketsReachTheirTileAndTheRedstoneTabSetsTheMachine() {

		xv world = Game.world();
		int x = Game.spot();
		TileTERoot engine = (TileTERoot) Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 0), x, 64, 0);
		PowerProviderTE provider = (PowerProviderTE) ((IPowerReceptor) engine).getPowerProvider();
		provider.setEnergyStored(123);
		// The packet is built while 123 is stored; resetting the server to 0 before delivery shows
		// that the client's value comes from the packet.
		unnamed.eg packet = engine.l();
		provider.setEnergyStored(0);
		Game.player().a.b(packet);
		assertEquals(123, ((IPowerReceptor) Game.client(x, 64, 0)).getPowerProvider().getEnergyStored(), 0);

		// An empty-hand click on the top face opens the engine's container.
		assertTrue(Game.use(null, x, 64, 0, 1));
		assertTrue(Game.player().openContainer.getClass().getName().endsWith("ContainerEngineSteam"));
		// The redstone tab is the second down the right edge, below the engine's own.
		int tab = 4 + 22;
		// Clicks the tab at x 176 + 5 and draws twelve frames, since tabs open one step a frame.
		Game.click(176 + 5, tab + 5, 0);
		Game.draw(0, 0, 12);
		boolean disabled = engine.getRedstoneDisable();
		// Inside the opened tab, x offset 30 toggles disable and 50 toggles the redstone state;
		// disable is switched back off first, so the state button is tested on its own.
		Game.click(176 + 30, tab + 22, 0);
		assertEquals(!disabled, engine.getRedstoneDisable());
		if (engine.getRedstoneDisable()) {
			Game.click(176 + 30, tab + 22, 0);
		}
		boolean state = engine.getRedstoneState();
		Game.click(176 + 50, tab + 22, 0);
		assertEquals(!state, engine.getRedstoneState());
		// The machine runs while the signal matches the state.
		assertEquals(state, engine.redstoneControlOrDisable());
		world.setRedstonePower(x, 64, 0, true);
		assertEquals(!state, engine.redstoneControlOrDisable());
		// Disabled, it runs whatever the signal.
		world.setRedstonePower(x, 64, 0, state);
		Game.click(176 + 30, tab + 22, 0);
		assertTrue(engine.redstoneControlOrDisable());
		// The signal is cleared at the end, since the tests share one world.
		world.setRedstonePower(x, 64, 0, false);
		Game.player().i();
	}

	@Test
	public void theCreativeTabListsEverythingByNameAndComponentsRender() {

		Game.world();
		List<um> list = new ArrayList<um>();
		// Every stack the tab lists must have a translated name, and no liquid item may appear.
		ThermalExpansion.tabTE.displayAllReleventItems(list);
		assertEquals("Thermal Expansion", ThermalExpansion.tabTE.c());
		List<String> names = new ArrayList<String>();
		for (um stack : list) {
			String name = stack.b().j(stack);
			assertFalse(name, name.startsWith("item.") || name.startsWith("tile.") || name.startsWith("ore."));
			assertTrue(stack.b() != ThermalExpansion.itemLiquid);
			names.add(name);
		}
		assertTrue(names.containsAll(java.util.Arrays.asList("Copper Ore", "Lead Ore", "Wrench", "Painter", "Tin Gear", "Machine Frame")));

		// Component stacks are drawn by RenderItemComponent, which must accept the entity render
		// type and draw each stack in the inventory.
		IItemRenderer renderer = MinecraftForgeClient.getItemRenderer(ThermalExpansion.itemComponent.cg);
		assertTrue(renderer instanceof RenderItemComponent);
		for (um stack : list) {
			if (stack.b() == ThermalExpansion.itemComponent) {
				assertTrue(renderer.handleRenderType(stack, IItemRenderer.ItemRenderType.ENTITY));
				renderer.renderItem(IItemRenderer.ItemRenderType.INVENTORY, stack, new unnamed.RenderBlocks());
			}
		}
	}
}
