// Stand-in for the game's tile entity, with the registry of tile-entity names.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class anq {

	private static final Map<String, Class> nameToClass = new HashMap<String, Class>();
	private static final Map<Class, String> classToName = new HashMap<Class, String>();

	static {
		addMapping(ank.class, "Chest");
	}

	public xv k;
	public int l, m, n;

	public static void addMapping(Class c, String name) {
		if (nameToClass.containsKey(name)) {
			throw new IllegalArgumentException("Duplicate id: " + name);
		}
		nameToClass.put(name, c);
		classToName.put(c, name);
	}

	public static String getMappedName(Class c) {
		return classToName.get(c);
	}

	/** Builds a saved tile entity from its mapped name and reads it back; null for an unknown name. */
	public static anq createAndLoadEntity(bq tag) {
		Class c = nameToClass.get(tag.i("id"));
		if (c == null) {
			return null;
		}
		try {
			anq tile = (anq) c.newInstance();
			tile.a(tag);
			return tile;
		} catch (Exception e) {
			// A class that fails to build or load throws here; the game prints the error and skips
			// the tile.
			throw new RuntimeException("Cannot load tile entity " + tag.i("id"), e);
		}
	}

	/** Read from saved data. */
	public void a(bq tag) {
		l = tag.e("x");
		m = tag.e("y");
		n = tag.e("z");
	}

	/** Write to saved data. */
	public void b(bq tag) {
		String name = classToName.get(getClass());
		if (name == null) {
			throw new RuntimeException(getClass() + " is missing a mapping");
		}
		tag.a("id", name);
		tag.a("x", l);
		tag.a("y", m);
		tag.a("z", n);
	}

	/** Update tick. */
	public void g() {
	}

	/** Packet describing this tile to clients, or null. */
	public eg l() {
		return null;
	}

	/** Contents changed. */
	public void d() {
	}

	/** The tile's chunk is unloading (the world has saved the tile just before). */
	public void onChunkUnload() {
	}
}
