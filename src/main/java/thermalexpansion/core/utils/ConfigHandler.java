/*
 * Hands out block and item ids through a Forge Configuration and keeps small helpers for reading,
 * renaming and removing config entries. Modules register entry names at one of three priority
 * levels, and init then walks the levels in order and fills blockIds and itemIds with the
 * properties the config returns. The calls must come in order: setConfiguration before anything
 * that reads the config, every add...Entry call before init, and cleanUp last, since it drops the
 * entry lists and the configuration. After cleanUp, getBlockId and getItemId return -1 for every
 * name.
 */
package thermalexpansion.core.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

public class ConfigHandler {

	// Block and item entry names, one list per level.
	// Populated by calling addBlockEntry and addItemEntry from modules as initialization occurs.
	@SuppressWarnings("unchecked")
	private static ArrayList[] blockEntries = new ArrayList[3];
	@SuppressWarnings("unchecked")
	private static ArrayList[] itemEntries = new ArrayList[3];
	// Maps entry names to their config properties.
	private static TreeMap blockIds;
	private static TreeMap itemIds;
	/**
	 * The counters advance once for every registered entry, existing or new, so the first entry
	 * handled is offered 2001 for blocks or 20001 for items as its default.
	 */
	private static int blockIdCounter;
	private static int itemIdCounter;
	public static Configuration mainConfiguration;

	static {
		for (int i = 0; i < blockEntries.length; i++) {
			blockEntries[i] = new ArrayList<String>();
		}
		for (int i = 0; i < itemEntries.length; i++) {
			itemEntries[i] = new ArrayList<String>();
		}

		blockIds = new TreeMap<String, Property>();
		itemIds = new TreeMap<String, Property>();

		blockIdCounter = 2000;
		itemIdCounter = 20000;
	}

	/**
	 * Loads the file straight away, so the get helpers below see stored values from then on.
	 */
	public static void setConfiguration(Configuration config) {

		mainConfiguration = config;
		mainConfiguration.load();
	}

	public static void addBlockEntry(String name) {

		blockEntries[0].add(name);
	}

	public static void addItemEntry(String name) {

		itemEntries[0].add(name);
	}

	/**
	 * The priority indexes the level lists directly, so it must be 0, 1 or 2, and any other value
	 * throws ArrayIndexOutOfBoundsException. Level 0 is handled first in init.
	 */
	public static void addBlockEntry(String name, int priority) {

		blockEntries[priority].add(name);
	}

	public static void addItemEntry(String name, int priority) {

		itemEntries[priority].add(name);
	}

	/**
	 * Returns -1 for a name that was never registered or when called before init; otherwise
	 * returns the int held by the property stored in init.
	 */
	public static int getBlockId(String name) {

		Property ret = (Property) blockIds.get(name);

		if (ret == null) {
			return -1;
		}
		return ret.getInt();
	}

	public static int getItemId(String name) {

		Property ret = (Property) itemIds.get(name);

		if (ret == null) {
			return -1;
		}
		return ret.getInt();
	}

	/**
	 * Forge's get creates the key with defValue when it is absent, so reading a setting also adds
	 * it to the file on the next save.
	 */
	public static int get(String category, String key, int defValue) {

		return mainConfiguration.get(category, key, defValue).getInt();
	}

	public static boolean get(String category, String key, boolean defValue) {

		return mainConfiguration.get(category, key, defValue).getBoolean(defValue);
	}

	public static String get(String category, String key, String defValue) {

		return mainConfiguration.get(category, key, defValue).value;
	}

	// Entries already present in the config are registered before new ones.
	@SuppressWarnings("unchecked")
	public static void init() {

		// Walks levels 0 to 2 twice for each kind: the first pass takes keys already in the file
		// and the second takes new ones. New entries therefore draw their default ids only after
		// every existing entry has advanced the counter. Example: with block A (in the file) at
		// level 1 and block B (new) at level 0, A is offered 2001 and B 2002, even though B's
		// level comes first.
		for (int i = 0; i < blockEntries.length; i++) {
			for (Iterator iterator = blockEntries[i].iterator(); iterator.hasNext();) {
				String entry = (String) iterator.next();

				if (mainConfiguration.hasKey("block", entry)) {
					// A name added twice is processed twice: the counter advances for both, and
					// the map keeps the later property.
					blockIds.put(entry, mainConfiguration.getBlock(entry, ++blockIdCounter));
				}
			}
		}
		for (int i = 0; i < blockEntries.length; i++) {
			for (Iterator iterator = blockEntries[i].iterator(); iterator.hasNext();) {
				String entry = (String) iterator.next();

				if (!mainConfiguration.hasKey("block", entry)) {
					blockIds.put(entry, mainConfiguration.getBlock(entry, ++blockIdCounter));
				}
			}
		}
		for (int i = 0; i < itemEntries.length; i++) {
			for (Iterator iterator = itemEntries[i].iterator(); iterator.hasNext();) {
				String entry = (String) iterator.next();

				if (mainConfiguration.hasKey("item", entry)) {
					itemIds.put(entry, mainConfiguration.getItem(entry, ++itemIdCounter));
				}
			}
		}
		for (int i = 0; i < itemEntries.length; i++) {
			for (Iterator iterator = itemEntries[i].iterator(); iterator.hasNext();) {
				String entry = (String) iterator.next();

				if (!mainConfiguration.hasKey("item", entry)) {
					itemIds.put(entry, mainConfiguration.getItem(entry, ++itemIdCounter));
				}
			}
		}
		// Writes out any keys that the getBlock and getItem calls added.
		mainConfiguration.save();
	}

	/**
	 * Moves a value to a new category and key while keeping its type: int, boolean and double are
	 * checked in that order, and anything else is copied as the raw string. Returns false and
	 * changes nothing when the old key is absent.
	 */
	public static boolean renameEntry(String category, String oldKey, String newCategory, String newKey, boolean forceCreation) {

		if (mainConfiguration.hasKey(category, oldKey)) {
			Property prop = mainConfiguration.categories.get(category).get(oldKey);

			if (prop.isIntValue()) {
				// The value is read before removeEntry runs, because removing the old key first
				// would lose it.
				int value = mainConfiguration.categories.get(category).getValues().get(oldKey).getInt();

				removeEntry(category, oldKey);

				if (forceCreation) {
					// With forceCreation, any entry already at the new key is dropped, so the
					// following get creates it from the old value.
					removeEntry(newCategory, newKey);
				}
				mainConfiguration.get(newCategory, newKey, value);
			} else if (prop.isBooleanValue()) {
				boolean value = mainConfiguration.categories.get(category).getValues().get(oldKey).getBoolean(false);

				removeEntry(category, oldKey);

				if (forceCreation) {
					removeEntry(newCategory, newKey);
				}
				mainConfiguration.get(newCategory, newKey, value);
			} else if (prop.isDoubleValue()) {
				double value = mainConfiguration.categories.get(category).getValues().get(oldKey).getDouble(0.0D);

				removeEntry(category, oldKey);

				if (forceCreation) {
					removeEntry(newCategory, newKey);
				}
				mainConfiguration.get(newCategory, newKey, value);
			} else {
				String value = mainConfiguration.categories.get(category).getValues().get(oldKey).value;

				removeEntry(category, oldKey);

				if (forceCreation) {
					removeEntry(newCategory, newKey);
				}
				mainConfiguration.get(newCategory, newKey, value);
			}
			return true;
		}
		return false;
	}

	/**
	 * Deletes straight from the category's value map and returns whether the key was there; a
	 * second call for the same key returns false.
	 */
	public static boolean removeEntry(String category, String key) {

		if (mainConfiguration.hasKey(category, key)) {
			mainConfiguration.categories.get(category).getValues().remove(key);

			return true;
		}
		return false;
	}

	public static boolean pruneOutdatedEntries() {

		// Remove all outdated or unused kinds of entries.
		removeEntry("block", "block.energy.conduit");
		removeEntry("block", "block.factory.conduit");
		removeEntry("block", "block.machine");
		removeEntry("block", "block.ore");
		removeEntry("block", "block.rockwool");

		removeEntry("block.feature", "machine.crucible");
		removeEntry("block.feature", "machine.filler");
		removeEntry("block.feature", "machine.furnace");
		removeEntry("block.feature", "machine.iceGen");
		removeEntry("block.feature", "machine.pulverizer");
		removeEntry("block.feature", "machine.rockGen");
		removeEntry("block.feature", "machine.sawmill");
		removeEntry("block.feature", "machine.smelter");
		removeEntry("block.feature", "machine.waterGen");
		removeEntry("block.feature", "energy.conduit");
		removeEntry("block.feature", "energy.storage");

		removeEntry("item", "item.alloy");
		removeEntry("item", "item.component");
		removeEntry("item", "item.mineral");
		removeEntry("item", "item.pulverized");
		removeEntry("item", "item.reconfigTool");
		removeEntry("item", "item.factory.component");
		removeEntry("item", "item.energy.component");
		removeEntry("item", "item.energy.mjreader");

		removeEntry("tweak", "lava.mj");
		removeEntry("tweak", "machine.crucible.recipe.netherrack.mj");
		removeEntry("tweak", "energy.grid.loss");
		removeEntry("tweak", "energy.grid.allowRedstoneEngines");

		removeEntry("world.gen", "ore.copper");
		removeEntry("world.gen", "ore.tin");
		removeEntry("world.gen", "ore.silver");
		removeEntry("world.gen", "ore.lead");

		// The result of each removal is ignored, and the method returns true whether or not any
		// key was present.
		return true;
	}

	// Remove config "clutter"
	@SuppressWarnings("unchecked")
	public static void cleanUp() {

		// Removes the stored version and then reads it back with the current version as the
		// default, so the saved file holds this build's version string.
		pruneOutdatedEntries();

		removeEntry("general", "version");

		get("general", "version", VersionUtils.getCurrentVersion());

		mainConfiguration.save();

		// After the save, the entry lists are emptied and set to null, so a later addBlockEntry,
		// addItemEntry or init call throws NullPointerException; the configuration is released as
		// well.
		for (int i = 0; i < blockEntries.length; i++) {
			blockEntries[i].clear();
		}
		blockEntries = null;
		for (int i = 0; i < itemEntries.length; i++) {
			itemEntries[i].clear();
		}
		itemEntries = null;

		blockIds.clear();
		itemIds.clear();
		mainConfiguration = null;
	}
}
