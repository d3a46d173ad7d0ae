/*
 * Tests teleporter blocks end to end through the game harness: helpers place a teleporter of a
 * kind at height Y, open its screen with a right click, and type and click in that screen as a
 * player would. The tests check that item, liquid and energy teleporters pass their load to an
 * output on the same frequency, and that the screen respects the owner and sets frequency, output,
 * public and redstone flags. They also check that frequency names survive a restart, which main
 * runs in a second JVM. Output matching is driven directly through set, which mirrors the screen's
 * server update, and the client registry is checked to empty on the main menu.
 */
package thermalexpansion.transport.gui;

import static org.junit.Assert.*;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.PropsCore;
import thermalexpansion.factory.tileentity.TileMachine;
import thermalexpansion.factory.tileentity.TileMachinePower;
import thermalexpansion.factory.tileentity.TilePortableTank;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.tileentity.TileTeleportItem;
import thermalexpansion.transport.tileentity.TileTeleportLiquid;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

import unnamed.amj;
import unnamed.ast;
import unnamed.bem;
import unnamed.iq;
import unnamed.um;
import unnamed.xv;

public class TeleportTest {

	/**
	 * The kinds are the damage values given to the teleporter block; every teleporter sits at
	 * height 80 and z 0.
	 */
	static final int Y = 80, ENERGY = 0, LIQUID = 1, ITEM = 2;

	/** Places a teleporter of the kind at x and returns its tile. */
	static TileTeleportRoot teleporter(int kind, int x) {

		return (TileTeleportRoot) Game.place(new um(ThermalExpansionTransport.blockTeleport, 1, kind), x, Y, 0);
	}

	/** Opens the teleporter's screen with the player's right click. */
	static GuiTeleport open(int x) {

		assertTrue(Game.use(null, x, Y, 0, 1));
		return (GuiTeleport) Minecraft.x().r;
	}

	static void click(GuiTeleport gui, ast button) {

		gui.click(button.c + 1, button.d + 1, 0);
	}

	static void type(GuiTeleport gui, String text) {

		for (char c : text.toCharArray()) {
			// Each character goes in with key code 0; backspace in the screen test passes 14
			// instead.
			gui.type(c, 0);
		}
	}

	/** Sets the frequency (and output flag) through the teleporter's screen. */
	static void tune(int x, int freq, boolean output) {

		GuiTeleport gui = open(x);
		// Digits typed into a freshly opened screen land in the frequency box, as the Set check in
		// the screen test shows.
		type(gui, String.valueOf(freq));
		click(gui, gui.bSet);
		if (output) {
			click(gui, gui.bOutput);
		}
		Game.player().i();
	}

	@Test
	public void itemTeleportersSendToAnOutputOnTheSameFrequency() {

		int x = Game.spot();
		TileTeleportItem in = (TileTeleportItem) teleporter(ITEM, x);
		teleporter(ITEM, x + 5);
		Game.place(ThermalExpansionFactory.furnace, x + 4, Y, 0);
		assertEquals(0, in.k_());
		tune(x, 301, false);
		tune(x + 5, 301, true);
		assertEquals(1, in.k_());

		int entities = Game.world().entities.size();
		// Eight of amj.K go into the input, and they must reach the furnace at x+4, beside the
		// output at x+5. An unchanged entity count means none of them ended up in the world as an
		// entity.
		in.a(0, new um(amj.K, 8));
		assertEquals(8, ((TileMachine) Game.world().q(x + 4, Y, 0)).a(0).a);
		assertEquals(entities, Game.world().entities.size());
	}

	@Test
	public void liquidTeleportersFillTheTankBesideAnOutput() {

		int x = Game.spot();
		TilePortableTank tank = (TilePortableTank) Game.place(ThermalExpansionFactory.portableTank, x + 5, Y - 1, 0);
		TileTeleportLiquid in = (TileTeleportLiquid) teleporter(LIQUID, x);
		teleporter(LIQUID, x + 5);
		tune(x, 302, false);
		tune(x + 5, 302, true);

		LiquidStack water = new LiquidStack(PropsCore.WATER_ID, 1000);
		// A simulated fill reports the full 1000 but leaves the stack's amount and the tank below
		// the output untouched; only the second, real fill moves the water.
		assertEquals(1000, in.fill(ForgeDirection.UP, water, false));
		assertEquals(1000, water.amount);
		assertNull(tank.myTank.getLiquid());
		assertEquals(1000, in.fill(ForgeDirection.UP, water, true));
		assertEquals(1000, tank.myTank.getLiquid().amount);
	}

	@Test
	public void energyTeleportersPassEnginePowerToTheMachineBesideAnOutput() {

		int x = Game.spot();
		teleporter(ENERGY, x);
		teleporter(ENERGY, x + 5);
		TileMachinePower machine = (TileMachinePower) Game.place(ThermalExpansionFactory.pulverizer, x + 6, Y, 0);
		tune(x, 303, false);
		tune(x + 5, 303, true);
		// A damage-1 engine at x-1, beside the input, gets 4000 of lava; after 60 ticks the
		// pulverizer at x+6, beside the output, must hold more than 5 energy.
		Game.fill(Game.place(new um(ThermalExpansionEnergy.blockEngine, 1, 1), x - 1, Y, 0), ForgeDirection.UP, PropsCore.LAVA_ID, 4000);
		Game.tick(60);
		assertTrue(machine.getPowerProvider().getEnergyStored() > 5);
	}

	@Test
	public void theScreenOpensForTheOwnerAndSetsFrequencyOutputAndPublic() {

		xv world = Game.world();
		int x = Game.spot();
		TileTeleportRoot tile = teleporter(ITEM, x);
		assertEquals("Player", tile.myOwner);
		// The finally takes the stranger out of world.h even if the click throws, so later tests
		// sharing the world never see it.
		iq stranger = new iq(world, "Stranger");
		try {
			stranger.rightClickBlock(x, Y, 0, 1);
		} finally {
			world.h.remove(stranger);
		}
		// The owner is the harness player's name, Player, so the stranger gets only the refusal
		// and no container.
		assertEquals("This teleport belongs to Player!", stranger.chat.get(0));
		assertNull(stranger.openContainer);

		GuiTeleport gui = open(x);
		assertTrue(Game.player().openContainer instanceof ContainerTeleport);
		type(gui, "42");
		click(gui, gui.bSet);
		assertEquals(42, tile.myFreq);
		// Set with the frequency box emptied sets nothing.
		for (int i = 0; i < 5; i++) {
			// Five backspaces with key code 14 clear the two digits of 42 with room to spare.
			gui.type('\b', 14);
		}
		click(gui, gui.bSet);
		assertEquals(42, tile.myFreq);
		click(gui, gui.bOutput);
		click(gui, gui.bPublic);
		assertTrue(tile.isOutput);
		assertTrue(tile.isPublic);
		assertEquals("True", gui.bPublic.e);
		// The redstone tab, first down the right edge, sets whether a signal stops the teleporter.
		Game.click(gui.b + 5, 4 + 5, 0);
		Game.draw(0, 0, 12);
		Game.click(gui.b + 30, 4 + 22, 0);
		assertTrue(tile.getRedstoneDisable());
		Game.player().i();
	}

	@Test
	public void frequencyNamesAreKeptInTheNamesFileAcrossRestarts() throws Exception {

		int x = Game.spot();
		TileTeleportRoot first = teleporter(ITEM, x);
		GuiTeleport gui = open(x);
		type(gui, "77");
		click(gui, gui.bSet);
		// A click one pixel inside the name box gives it focus, so the typed text goes to the name
		// instead of the frequency.
		gui.click(gui.tbNameX + 1, gui.tbNameY + 1, 0);
		type(gui, "Home");
		click(gui, gui.bSetName);
		assertTrue(gui.taNamesList.textLines.contains("Home"));
		// Public clicked twice keeps the name.
		click(gui, gui.bPublic);
		click(gui, gui.bPublic);
		assertTrue(gui.taNamesList.textLines.contains("Home"));
		Game.player().i();

		// The game's next start (a fresh JVM, see main) lists it too.
		Process next = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				TeleportTest.class.getName()).redirectErrorStream(true).start();
		// The \A delimiter makes the Scanner return the child's whole merged output up to the end
		// of the stream.
		String out = new Scanner(next.getInputStream()).useDelimiter("\\A").next();
		// The output is read in full before waitFor, so the child never stalls on a full pipe; the
		// output doubles as the failure message.
		assertEquals(out, 0, next.waitFor());
		// main prints one @names=[...] line; [^\n]* keeps the match on that line, so Home must
		// appear in the printed list itself.
		assertTrue(out, out.matches("(?s).*@names=\\[[^\\n]*Home.*"));
		TileTeleportRoot second = teleporter(ITEM, x + 2);
		gui = open(x + 2);
		List lines = gui.taNamesList.textLines;
		assertTrue(lines.contains("Home"));
		// Rows start at yPos and are lineHeight apart, so Home at index 2 is clicked at yPos + 2 *
		// lineHeight + 1. Picking the name must tune the second teleporter to 77.
		gui.click(gui.taNamesList.xPos + 1, gui.taNamesList.yPos + lines.indexOf("Home") * gui.taNamesList.lineHeight + 1, 0);
		assertEquals(77, second.myFreq);
		Game.player().i();

		// Public names are kept apart from the owner's.
		gui = open(x);
		// After the two earlier Public clicks the first teleporter is private again, so this one
		// click makes it public, and its list must drop Home.
		click(gui, gui.bPublic);
		assertFalse(gui.taNamesList.textLines.contains("Home"));
		Game.player().i();
	}

	/** The game's next start in the same game directory: prints what a new item teleporter's screen lists. */
	public static void main(String[] args) {

		// Runs only in the child JVM started by the names test. The explicit exit code 0 is what
		// the parent checks, while an uncaught exception would end the JVM with a nonzero code.
		int x = Game.spot();
		teleporter(ITEM, x);
		System.out.println("@names=" + open(x).taNamesList.textLines);
		System.exit(0);
	}

	@Test
	public void outputsMatchOnFrequencyOutputFlagAndOwnerOrBothPublic() {

		int x = Game.spot();
		TileTeleportRoot in = teleporter(ITEM, x);
		TileTeleportRoot[] out = new TileTeleportRoot[5];
		for (int i = 0; i < 5; i++) {
			// Each of the five starts as a private output on 500; the calls below then break one
			// condition each.
			out[i] = teleporter(ITEM, x + 2 + i);
			set(out[i], 500, true, false);
		}
		set(out[1], 501, true, false);
		set(out[2], 500, false, false);
		out[3].setOwnerName("Someone");
		set(out[3], 500, true, false);
		out[4].setOwnerName("Someone");
		set(out[4], 500, true, true);
		set(in, 500, false, false);
		// With the input private, out[1] fails on frequency, out[2] on the output flag, and out[3]
		// and out[4] on owner, which leaves only out[0].
		assertEquals(1, in.getValidOutputs().size());
		assertSame(out[0], in.getValidOutputs().get(0));
		set(in, 500, false, true);
		// A public input adds out[4], which is public under another owner, as the second entry;
		// out[3] stays out because it is private.
		assertEquals(2, in.getValidOutputs().size());
		assertSame(out[4], in.getValidOutputs().get(1));
	}

	/** What the screen's TILE_INFO packet sets on the server. */
	static void set(TileTeleportRoot tile, int freq, boolean output, boolean pub) {

		int old = tile.myFreq;
		tile.myFreq = freq;
		tile.isOutput = output;
		tile.isPublic = pub;
		TeleportRegistry.updateTile(tile, old);
	}

	@Test
	public void theClientRegistryEmptiesOnTheMainMenu() {

		int x = Game.spot();
		teleporter(ITEM, x);
		// The teleporter is tuned as an output on 600, and one tick lets the client registry file
		// it before the check.
		tune(x, 600, true);
		Game.tick(1);
		assertNotNull(TeleportRegistry.item.get(600));
		// Showing a bem screen and ticking once must empty TeleportRegistry.item; the screen is
		// then cleared so later tests start without it.
		Minecraft.x().displayGuiScreen(new bem());
		Game.tick(1);
		Minecraft.x().displayGuiScreen(null);
		assertTrue(TeleportRegistry.item.isEmpty());
	}
}
