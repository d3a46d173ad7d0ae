package thermalexpansion;

import java.io.File;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.launcher.Launcher;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.VersionUtils;

import unnamed.CraftingManager;
import unnamed.anq;
import unnamed.auy;
import unnamed.iq;
import unnamed.um;
import unnamed.xv;

/** Starts the mods once per test JVM through the stand-in launcher, as the README's start command does; the player's hands. */
public final class Game {

	/**
	 * Where the game runs and writes its config; version.txt is looked for here too.
	 */
	public static final File DIR = new File("target/game");

	/**
	 * Raised by 1000 on each spot call; nothing else changes it.
	 */
	private static int lastSpot;

	public static xv world() {

		// The release file is looked for on this machine, never at the placeholder address.
		if (System.getProperty(VersionUtils.URL_PROPERTY) == null) {
			// Set only when unset, so a test that points the property elsewhere keeps its own
			// file.
			System.setProperty(VersionUtils.URL_PROPERTY, new File(DIR, "version.txt").toURI().toString());
		}
		Launcher.start(DIR);
		return Launcher.world();
	}

	public static iq player() {

		// Every helper calls world() first, so any of them may be the first call in a test.
		world();
		return Launcher.player();
	}

	public static void tick(int n) {

		world();
		Launcher.tick(n);
	}

	/** An x coordinate far from every other test's, since the tests share one world. */
	public static synchronized int spot() {

		world();
		// The first call gives 1000, then 2000 and so on. It is synchronized so tests running
		// together never share a value.
		return lastSpot += 1000;
	}

	/** The client's own copy of the tile entity at x, y, z. */
	public static anq client(int x, int y, int z) {

		xv world = world();
		// J is set only for this lookup; finally clears it even when q throws.
		world.J = true;
		try {
			return world.q(x, y, z);
		} finally {
			world.J = false;
		}
	}

	/** Puts the stack (null: nothing) in the player's hand, standing; returns the player. */
	public static iq hold(um stack) {

		iq player = player();
		// Otherwise a sneak left on by an earlier helper would carry over.
		player.setSneaking(false);
		player.bI.a(player.bI.currentItem, stack);
		return player;
	}

	/**
	 * Places the block of a copy of the stack at x, y, z as the player does, standing near it (so its client hears of it)
	 * and facing south (+z): a right click on the +z face of the empty spot in front. Returns the tile entity there.
	 */
	public static anq place(um stack, int x, int y, int z) {

		iq player = hold(stack.l());
		player.t = x + 0.5;
		player.u = y + 3;
		player.v = z - 2.5;
		player.rotationYaw = 0;
		player.rightClickBlock(x, y, z - 1, 3);
		return world().q(x, y, z);
	}

	/** What the crafting grid (row by row, up to nine stacks; null: an empty cell) makes. */
	public static um craft(um... grid) {

		// Arrays.copyOf pads the grid to nine with null cells. So craft(a, b) puts a and b in the
		// top row and leaves the rest empty.
		return CraftingManager.getInstance().findMatchingRecipe(Arrays.copyOf(grid, 9));
	}

	/** Fills the tile's tanks from the side with the liquid (block id); returns the amount taken. */
	public static int fill(Object tile, ForgeDirection from, int liquid, int amount) {

		// doFill is true, so the liquid is really moved, not just measured.
		return ((ITankContainer) tile).fill(from, new LiquidStack(liquid, amount), true);
	}

	/** The amount in the tile's tank of the index (0 when empty). */
	public static int liquid(Object tile, int tank) {

		LiquidStack liquid = ((ITankContainer) tile).getTanks(ForgeDirection.UNKNOWN)[tank].getLiquid();
		// An empty tank may hold a null liquid, which reads as 0.
		return liquid == null ? 0 : liquid.amount;
	}

	/** True when the stack is of the expected item and damage, in the size given. */
	public static boolean same(um expected, int size, um stack) {

		return stack != null && expected.a(stack) && stack.a == size;
	}

	/** Right-clicks side of x, y, z with the stack (null: an empty hand) in hand. */
	public static boolean use(um stack, int x, int y, int z, int side) {

		return hold(stack).rightClickBlock(x, y, z, side);
	}

	/** Right-clicks side of x, y, z with a wrench, sneaking or not, looking at that side from the block beyond it. */
	public static boolean wrench(int x, int y, int z, int side, boolean sneak) {

		iq player = hold(ThermalExpansion.wrench.l());
		int[] d = BlockUtils.SIDE_COORD_MOD[side];
		player.t = x + 0.5 + d[0];
		player.u = y + 0.5 + d[1] - 1.62;
		player.v = z + 0.5 + d[2];
		player.rotationPitch = -90 * d[1];
		player.rotationYaw = d[2] < 0 ? 0 : d[2] > 0 ? 180 : d[0] < 0 ? -90 : d[0] > 0 ? 90 : 0;
		player.setSneaking(sneak);
		try {
			return player.rightClickBlock(x, y, z, side);
		} finally {
			// Sneaking is cleared even if the click throws, so later helpers start standing.
			player.setSneaking(false);
		}
	}

	/** The player's click at x, y relative to the top left corner of the open screen's image. */
	public static void click(int x, int y, int button) {

		auy screen = (auy) Minecraft.x().r;
		screen.click(x + (screen.g - screen.b) / 2, y + (screen.h - screen.c) / 2, button);
	}

	/** Draws the open screen the number of frames with the mouse at x, y relative to its image (tabs open a step a frame). */
	public static void draw(int x, int y, int frames) {

		auy screen = (auy) Minecraft.x().r;
		for (int i = 0; i < frames; i++) {
			screen.a(x + (screen.g - screen.b) / 2, y + (screen.h - screen.c) / 2, 0.0F);
		}
	}
}
