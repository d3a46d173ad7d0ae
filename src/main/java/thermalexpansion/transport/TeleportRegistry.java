/*
 * Tracks teleporter tiles by frequency, with one static map per teleporter kind (item, liquid,
 * energy) from a tile's myFreq to a list of the tiles on it. Tiles enter through the add methods
 * or addUnknown, move with updateTile when their frequency changes, and leave through the remove
 * methods. A frequency's entry is deleted as soon as its list empties, so lookups give null and
 * the size methods give 0 for a frequency with no tiles. clear empties all three maps at once.
 */
package thermalexpansion.transport;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.Configuration;

import thermalexpansion.transport.tileentity.TileTeleportEnergy;
import thermalexpansion.transport.tileentity.TileTeleportItem;
import thermalexpansion.transport.tileentity.TileTeleportLiquid;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

public class TeleportRegistry {

	public static Map item = new HashMap();
	public static Map liquid = new HashMap();
	public static Map energy = new HashMap();

	public static Configuration teleportNames;

	public static Map clientTeleportNames;
	public static Map clientTeleportNamesReversed;

	/**
	 * Moves a tile from oldFreq to its current myFreq, so myFreq must already hold the new value.
	 * For example, a tile changing from 3 to 7 is removed from list 3 (and list 3 is dropped if
	 * that empties it) and is then added to list 7. If oldFreq equals myFreq, the tile is removed
	 * and re-added at the end of its list.
	 */
	public static void updateTile(TileTeleportRoot tile, int oldFreq) {

		if (tile instanceof TileTeleportItem) {
			// A null list means no tile of this kind is on oldFreq, so there is nothing to remove.
			if (item.get(oldFreq) != null) {
				((List) item.get(oldFreq)).remove(tile);
				if (((List) item.get(oldFreq)).size() == 0) {
					item.remove(oldFreq);
				}
			}
			addItem((TileTeleportItem) tile);
		}
		if (tile instanceof TileTeleportLiquid) {
			if (liquid.get(oldFreq) != null) {
				((List) liquid.get(oldFreq)).remove(tile);
				if (((List) liquid.get(oldFreq)).size() == 0) {
					liquid.remove(oldFreq);
				}
			}
			addLiquid((TileTeleportLiquid) tile);
		}
		if (tile instanceof TileTeleportEnergy) {
			if (energy.get(oldFreq) != null) {
				((List) energy.get(oldFreq)).remove(tile);
				if (((List) energy.get(oldFreq)).size() == 0) {
					energy.remove(oldFreq);
				}
			}
			addEnergy((TileTeleportEnergy) tile);
		}
	}

	public static void clear() {

		item.clear();
		liquid.clear();
		energy.clear();
	}

	/**
	 * Chooses the map by runtime type; a tile that is none of the three kinds is ignored.
	 */
	public static void addUnknown(TileTeleportRoot tile) {

		if (tile instanceof TileTeleportItem) {
			addItem((TileTeleportItem) tile);
		} else if (tile instanceof TileTeleportLiquid) {
			addLiquid((TileTeleportLiquid) tile);
		} else if (tile instanceof TileTeleportEnergy) {
			addEnergy((TileTeleportEnergy) tile);
		}
	}

	public static void addItem(TileTeleportItem theTile) {

		// The list is created on the first tile of a frequency. The contains check keeps each tile
		// at most once, so adding the same tile again changes nothing.
		if (item.get(theTile.myFreq) == null) {
			item.put(theTile.myFreq, new LinkedList());
		}
		if (!((List) item.get(theTile.myFreq)).contains(theTile)) {
			((List) item.get(theTile.myFreq)).add(theTile);
		}
	}

	public static void addLiquid(TileTeleportLiquid theTile) {

		if (liquid.get(theTile.myFreq) == null) {
			liquid.put(theTile.myFreq, new LinkedList());
		}
		if (!((List) liquid.get(theTile.myFreq)).contains(theTile)) {
			((List) liquid.get(theTile.myFreq)).add(theTile);
		}
	}

	public static void addEnergy(TileTeleportEnergy theTile) {

		if (energy.get(theTile.myFreq) == null) {
			energy.put(theTile.myFreq, new LinkedList());
		}
		if (!((List) energy.get(theTile.myFreq)).contains(theTile)) {
			((List) energy.get(theTile.myFreq)).add(theTile);
		}
	}

	public static void removeUnknown(TileTeleportRoot tile) {

		if (tile instanceof TileTeleportItem) {
			removeItem((TileTeleportItem) tile);
		} else if (tile instanceof TileTeleportLiquid) {
			removeLiquid((TileTeleportLiquid) tile);
		} else if (tile instanceof TileTeleportEnergy) {
			removeEnergy((TileTeleportEnergy) tile);
		}
	}

	/**
	 * Looks the tile up by its current myFreq, so it finds the right list only if myFreq has not
	 * changed since the tile was added.
	 */
	public static void removeItem(TileTeleportItem theTile) {

		if (item.get(theTile.myFreq) != null) {
			((List) item.get(theTile.myFreq)).remove(theTile);
			// Deleting the empty entry is what lets getItem return null, and itemSize 0, for an
			// unused frequency.
			if (((List) item.get(theTile.myFreq)).size() == 0) {
				item.remove(theTile.myFreq);
			}
		}
	}

	public static void removeLiquid(TileTeleportLiquid theTile) {

		if (liquid.get(theTile.myFreq) != null) {
			((List) liquid.get(theTile.myFreq)).remove(theTile);
			if (((List) liquid.get(theTile.myFreq)).size() == 0) {
				liquid.remove(theTile.myFreq);
			}
		}
	}

	public static void removeEnergy(TileTeleportEnergy theTile) {

		if (energy.get(theTile.myFreq) != null) {
			((List) energy.get(theTile.myFreq)).remove(theTile);
			if (((List) energy.get(theTile.myFreq)).size() == 0) {
				energy.remove(theTile.myFreq);
			}
		}
	}

	/**
	 * Returns the stored list itself, so any change made to it changes the registry. The result is
	 * null when no item teleporter is on that frequency.
	 */
	public static List getItem(TileTeleportItem theTile) {

		return (List) item.get(theTile.myFreq);
	}

	public static List getLiquid(TileTeleportLiquid theTile) {

		return (List) liquid.get(theTile.myFreq);
	}

	public static List getEnergy(TileTeleportEnergy theTile) {

		return (List) energy.get(theTile.myFreq);
	}

	/**
	 * Gives 0 instead of failing when the frequency has no entry.
	 */
	public static int itemSize(TileTeleportItem theTile) {

		if (item.get(theTile.myFreq) == null) {
			return 0;
		}
		return ((List) item.get(theTile.myFreq)).size();
	}

	public static int liquidSize(TileTeleportLiquid theTile) {

		if (liquid.get(theTile.myFreq) == null) {
			return 0;
		}
		return ((List) liquid.get(theTile.myFreq)).size();
	}

	public static int energySize(TileTeleportEnergy theTile) {

		if (energy.get(theTile.myFreq) == null) {
			return 0;
		}
		return ((List) energy.get(theTile.myFreq)).size();
	}

}
