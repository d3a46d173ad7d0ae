/*
 * Helpers shared by machines for dealing with the tile on a given side: testing what kind of
 * neighbour it is and pushing items, liquid or energy into it. Each adjacency helper passes the
 * side index to BlockUtils for the neighbouring coordinates and fetches that tile with tile.k.q,
 * so an is... check and the matching addTo... call look at the same neighbour. Item insertion goes
 * through addToInventorySlot, which returns whatever did not fit. The class also owns the trigger
 * id counter and the mod's logger.
 */
package thermalexpansion.core.utils;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.tools.IToolWrench;
import buildcraft.api.transport.IPipeEntry;

import cpw.mods.fml.common.FMLLog;

import java.util.logging.Logger;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.liquids.LiquidTank;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.transport.PowerProviderGrid;

import unnamed.ank;
import unnamed.anq;
import unnamed.la;
import unnamed.qx;
import unnamed.uk;
import unnamed.um;
import unnamed.xv;

public class Utils {

	public static Logger coreLog = Logger.getLogger("ThermalExpansion");
	public static LiquidTank dummyTank;
	public static PowerProviderTE dummyProvider;

	static {
		// Parenting this logger to the FML logger sends its messages through FML's handlers.
		coreLog.setParent(FMLLog.getLogger());
		dummyTank = new LiquidTank(0);
		dummyProvider = new PowerProviderTE();
	}

	// Trigger ID Management
	private static int triggerIdCounter = 900;

	/**
	 * Ids start at 901, and each call returns one more than the last.
	 */
	public static int getTriggerId() {

		triggerIdCounter++;
		return triggerIdCounter;
	}

	// Localization
	public static String localize(String toLocalize) {

		return Localization.get(toLocalize);
	}

	/** Inventory Operations */
	public static um addToInventorySlot(la theInventory, int theSlot, um theStack) {

		// Puts theStack into one slot and returns what is left, or null when all of it went in. An
		// empty slot receives theStack.l(). A slot whose stack answers a(theStack) with true is
		// topped up to its d() limit. Any other slot leaves theStack untouched, and it is returned
		// as is.
		um slotStack = theInventory.a(theSlot);

		if (slotStack == null) {
			slotStack = theStack.l();
			theInventory.a(theSlot, slotStack);
			return null;
		}
		if (slotStack.a(theStack)) {
			// Example: slotStack.a is 60, d() is 64 and theStack.a is 10. Since 70 exceeds 64,
			// stackDiff is 4, the slot goes to 64, and theStack comes back with a of 6.
			if (theStack.a + slotStack.a > slotStack.d()) {
				int stackDiff = slotStack.d() - slotStack.a;
				slotStack.a = slotStack.d();
				theStack.a -= stackDiff;
				theInventory.a(theSlot, slotStack);
				return theStack;
			}
			slotStack.a += theStack.a;
			theInventory.a(theSlot, slotStack);
			return null;
		}
		return theStack;
	}

	/**
	 * Returns the lowest slot whose stack matches theStack on both c and j(), or -1 when none
	 * does; slots are scanned from 0 to k_() - 1.
	 */
	public static int findStackInInv(um theStack, la theInventory) {

		for (int i = 0; i < theInventory.k_(); i++) {
			if (theInventory.a(i) != null && theInventory.a(i).c == theStack.c && theInventory.a(i).j() == theStack.j()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * When a is 1, returns what getContainerItemStack gives if b().s() holds, and null otherwise.
	 * In every other case, a(1) is applied and the same object is returned, so callers must store
	 * the return value.
	 */
	public static um consumeItem(um theStack) {

		if (theStack.a == 1) {
			if (theStack.b().s()) {
				return theStack.b().getContainerItemStack(theStack);
			}
			return null;
		}
		theStack.a(1);
		return theStack;
	}

	public static boolean isClientWorld(xv world) {

		return world.J;
	}

	public static boolean isServerWorld(xv world) {

		return !world.J;
	}

	/**
	 * Returns 0 when all of theStack was placed and its remaining a otherwise; a neighbour with no
	 * inventory leaves the stack unchanged.
	 */
	public static int addToAdjInventory(anq tile, int side, um theStack) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.l, tile.m, tile.n, side);

		anq tileInventory = tile.k.q(coords[0], coords[1], coords[2]);

		if (tileInventory instanceof ISidedInventory) {
			ISidedInventory sidedInv = (ISidedInventory) tileInventory;

			// A sided neighbour only exposes the slots for the face pointing back at this tile:
			// from first up to first plus that face's size.
			int first = sidedInv.getStartInventorySide(ForgeDirection.getOrientation(side).getOpposite());
			int last = first + sidedInv.getSizeInventorySide(ForgeDirection.getOrientation(side).getOpposite());

			// First try to merge into matching stacks.
			if (last - first < 128) { // Skip the merge pass for very large inventories.
				for (int i = first; i < last; i++) {
					if (sidedInv.a(i) != null && sidedInv.a(i).a(theStack)) {
						theStack = addToInventorySlot(sidedInv, i, theStack);
					}
					if (theStack == null) {
						return 0;
					}
				}
			}

			// This pass accepts any slot, including empty ones, so matching stacks are filled
			// before new slots are used; with 128 or more slots, only this pass runs.
			for (int i = first; i < last; i++) {
				theStack = addToInventorySlot(sidedInv, i, theStack);

				if (theStack == null) {
					return 0;
				}
			}
		} else if (tileInventory instanceof la) {
			la inv = (la) tileInventory;

			if (inv.k_() < 128) { // Skip the merge pass for very large inventories.
				for (int i = 0; i < inv.k_(); i++) {
					if (inv.a(i) != null && inv.a(i).a(theStack)) {
						theStack = addToInventorySlot(inv, i, theStack);
					}
					if (theStack == null) {
						return 0;
					}
				}
			}

			for (int i = 0; i < inv.k_(); i++) {
				theStack = addToInventorySlot(inv, i, theStack);
				if (theStack == null) {
					return 0;
				}
			}
		}
		return theStack.a;
	}

	/** Pipe Operations */
	public static boolean addToAdjPipe(anq tile, int side, um theStack) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.l, tile.m, tile.n, side);

		anq tilePipe = tile.k.q(coords[0], coords[1], coords[2]);

		// Items go in only when the pipe accepts them, and they enter moving in the direction of
		// side.
		if (tilePipe instanceof IPipeEntry && ((IPipeEntry) tilePipe).acceptItems()) {
			((IPipeEntry) tilePipe).entityEntering(theStack, ForgeDirection.values()[side]);
			return true;
		}
		return false;
	}

	/* ENERGY */
	public static float addToAdjPowerProvider(anq tile, int side, float maxAdd) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.l, tile.m, tile.n, side);

		anq adjTile = tile.k.q(coords[0], coords[1], coords[2]);

		if (Utils.isPoweredTile(adjTile)) {
			IPowerProvider tilePP = ((IPowerReceptor) adjTile).getPowerProvider();

			float powerRequested = ((IPowerReceptor) adjTile).powerRequest();

			// The amount sent is the smallest of the request, the free capacity and maxAdd. For a
			// request of 50, a capacity of 1000 with 980 stored and maxAdd of 10: min(50, 20)
			// gives 20, then min(20, 10) gives 10. The method returns this offered amount.
			if (powerRequested > 0.0F) {
				float adjustedEnergyRequest = Math.min(powerRequested, tilePP.getMaxEnergyStored() - tilePP.getEnergyStored());
				float energyMax = Math.min(adjustedEnergyRequest, maxAdd);

				tilePP.receiveEnergy(energyMax, ForgeDirection.values()[side].getOpposite());

				return energyMax;
			}
		}
		return 0.0F;
	}

	public static int addToAdjTank(anq tile, int side, LiquidStack theLiquid, boolean doFill) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.l, tile.m, tile.n, side);

		anq adjTile = tile.k.q(coords[0], coords[1], coords[2]);

		if (adjTile instanceof ITankContainer) {
			ITankContainer theTile = (ITankContainer) adjTile;

			// The neighbour is filled through the face opposite side; with doFill false, Forge
			// tanks report the amount that would fit without filling.
			return theTile.fill(ForgeDirection.getOrientation(ForgeDirection.OPPOSITES[side]), theLiquid, doFill);
		}
		return 0;
	}

	public static boolean isAdjacentInventory(anq tile, int side) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.l, tile.m, tile.n, side);

		// The checks run in order. An ank neighbour counts only on sides 0 and 1.
		anq tileInventory = tile.k.q(coords[0], coords[1], coords[2]);

		// Lets protect people from themselves.
		if (tileInventory instanceof ank && side > 1) {
			return false;
		}
		// A sided inventory with no slots on the facing side is rejected next; of what remains,
		// only an la with at least one slot returns true.
		if (tileInventory instanceof ISidedInventory && ((ISidedInventory) tileInventory).getSizeInventorySide(ForgeDirection.getOrientation(side).getOpposite()) <= 0) {
			return false;
		}
		if (tileInventory instanceof la && ((la) tileInventory).k_() <= 0) {
			return false;
		} else if (tileInventory instanceof la) {
			return true;
		}
		return false;
	}

	public static boolean isAdjacentPipe(anq tile, int side) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.l, tile.m, tile.n, side);

		anq tilePipe = tile.k.q(coords[0], coords[1], coords[2]);

		if (tilePipe instanceof IPipeEntry) {
			return true;
		}
		return false;
	}

	public static boolean isAdjacentPoweredTile(anq tile, int side) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.l, tile.m, tile.n, side);
		anq adjTile = tile.k.q(coords[0], coords[1], coords[2]);

		return isPoweredTile(adjTile);
	}

	public static boolean isAdjacentTank(anq tile, int side) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(tile.l, tile.m, tile.n, side);

		anq adjTile = tile.k.q(coords[0], coords[1], coords[2]);

		if (adjTile instanceof ITankContainer) {
			return true;
		}
		return false;
	}

	public static boolean isFakePlayer(qx thePlayer) {

		// Slight inaccuracies of this function should be weighed against the spam it can stop.
		if (thePlayer.bQ.startsWith("[")) {
			// Any player whose bQ string starts with "[" is treated as fake.
			return true;
		}
		return false;
	}

	public static boolean isHoldingWrench(qx player) {

		// If bT() is null there is nothing to test, so the result is false; otherwise the type of
		// its b() decides.
		if (player.bT() == null) {
			return false;
		}

		uk equipped = player.bT().b();
		return equipped instanceof IToolWrench;
	}

	// Works for ALL IPowerReceptor classes.
	public static boolean isPoweredTile(anq tile) {

		if (tile instanceof IPowerReceptor) {
			IPowerProvider provider = ((IPowerReceptor) tile).getPowerProvider();

			// A receptor counts as powered only while it returns a provider.
			return provider == null ? false : true;
		}
		return false;
	}

	// Works for ALL IPowerReceptor classes that use TEs Grid.
	public static boolean isTEGrid(anq tile) {

		if (tile instanceof IPowerReceptor) {
			IPowerProvider provider = ((IPowerReceptor) tile).getPowerProvider();

			// A null provider fails the instanceof test, so it also gives false.
			return provider instanceof PowerProviderGrid ? true : false;
		}
		return false;
	}
}
