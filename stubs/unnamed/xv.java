// Stand-in for the game's world: sparse blocks, metadata, tile entities, entities, players and redstone power.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import cpw.mods.fml.common.registry.GameRegistry;

public class xv implements yf {

	public final Random u = new Random();
	/** Client world flag. */
	public boolean J;
	/** Players (iq). */
	public final List h = new ArrayList();
	public final WorldProvider provider;
	public final List<lq> entities = new ArrayList<lq>();
	public final IChunkProvider chunkProvider;

	private final Map<Long, Integer> ids = new HashMap<Long, Integer>();
	private final Map<Long, Integer> metas = new HashMap<Long, Integer>();
	private final Map<Long, anq> tiles = new LinkedHashMap<Long, anq>();
	/** The client's own copies of the tile entities. */
	private final Map<Long, anq> clientTiles = new HashMap<Long, anq>();
	private final Set<Long> powered = new HashSet<Long>();
	private final Set<Long> chunks = new HashSet<Long>();
	/** Saved tile entities of unloaded chunks. */
	private final Map<Long, List<bq>> unloaded = new HashMap<Long, List<bq>>();
	private long time;

	public xv() {
		this(0);
	}

	public xv(int dimension) {
		provider = new WorldProvider(dimension);
		chunkProvider = new IChunkProvider() {
		};
	}

	private static long key(int x, int y, int z) {
		return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
	}

	private static long chunkKey(int chunkX, int chunkZ) {
		return ((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL);
	}

	/** Height of the world. */
	public int P() {
		return 256;
	}

	// Blocks.
	public int a(int x, int y, int z) {
		Integer id = ids.get(key(x, y, z));
		return id == null ? 0 : id;
	}

	public int h(int x, int y, int z) {
		Integer meta = metas.get(key(x, y, z));
		return meta == null ? 0 : meta;
	}

	private void put(int x, int y, int z, int id, int meta) {
		long k = key(x, y, z);
		if (id == 0) {
			ids.remove(k);
			metas.remove(k);
		} else {
			ids.put(k, id);
			metas.put(k, meta);
		}
	}

	/**
	 * Sets a block: the old block's removal hook runs (its tile entity still there), then the new block's placing
	 * hook, then its tile entity is made if it has none, then the neighbours are told.
	 */
	public boolean setBlockAndMetadataWithNotify(int x, int y, int z, int id, int meta) {
		if (y < 0 || y >= P()) {
			return false;
		}
		int oldId = a(x, y, z), oldMeta = h(x, y, z);
		if (oldId == id && oldMeta == meta) {
			return false;
		}
		put(x, y, z, id, meta);
		if (oldId != id) {
			if (amj.p[oldId] != null) {
				amj.p[oldId].a(this, x, y, z, oldId, oldMeta);
			}
			amj block = amj.p[id];
			if (block != null) {
				block.g(this, x, y, z);
			}
			if (block instanceof aju && tiles.get(key(x, y, z)) == null) {
				a(x, y, z, ((aju) block).createNewTileEntity(this, h(x, y, z)));
			}
		}
		notifyNeighbors(x, y, z, id);
		return true;
	}

	public boolean e(int x, int y, int z, int id) {
		return setBlockAndMetadataWithNotify(x, y, z, id, 0);
	}

	/** Sets the metadata and tells the neighbours. */
	public void c(int x, int y, int z, int meta) {
		int id = a(x, y, z);
		if (id != 0 && h(x, y, z) != meta) {
			put(x, y, z, id, meta);
			notifyNeighbors(x, y, z, id);
		}
	}

	private void notifyNeighbors(int x, int y, int z, int id) {
		for (int side = 0; side < 6; side++) {
			int nx = x + r.b[side], ny = y + r.c[side], nz = z + r.d[side];
			amj block = amj.p[a(nx, ny, nz)];
			if (block != null) {
				block.a(this, nx, ny, nz, id);
			}
		}
	}

	public boolean setBlock(int x, int y, int z, int id) {
		return e(x, y, z, id);
	}

	public boolean setBlockWithNotify(int x, int y, int z, int id) {
		return e(x, y, z, id);
	}

	public int getBlockId(int x, int y, int z) {
		return a(x, y, z);
	}

	public int getBlockMetadata(int x, int y, int z) {
		return h(x, y, z);
	}

	// Tile entities.
	/**
	 * The tile entity here; a block with tile entities gets its tile entity made when it has none. Read as the client
	 * (J), it is the client's own copy, made from the server tile's saved data on first look-up.
	 */
	public anq q(int x, int y, int z) {
		if (J) {
			anq copy = clientTiles.get(key(x, y, z));
			if (copy == null) {
				J = false;
				anq tile = q(x, y, z);
				J = true;
				if (tile != null) {
					bq tag = new bq();
					tile.b(tag);
					copy = anq.createAndLoadEntity(tag);
					copy.k = this;
					clientTiles.put(key(x, y, z), copy);
				}
			}
			return copy;
		}
		anq tile = tiles.get(key(x, y, z));
		amj block = amj.p[a(x, y, z)];
		if (tile == null && block instanceof aju && !unloaded.containsKey(chunkKey(x >> 4, z >> 4))) {
			tile = ((aju) block).createNewTileEntity(this, h(x, y, z));
			a(x, y, z, tile);
		}
		return tile;
	}

	public void a(int x, int y, int z, anq tile) {
		if (tile == null) {
			return;
		}
		tile.k = this;
		tile.l = x;
		tile.m = y;
		tile.n = z;
		tiles.put(key(x, y, z), tile);
		clientTiles.remove(key(x, y, z));
	}

	public void removeBlockTileEntity(int x, int y, int z) {
		tiles.remove(key(x, y, z));
		clientTiles.remove(key(x, y, z));
	}

	public anq getBlockTileEntity(int x, int y, int z) {
		return q(x, y, z);
	}

	public void setTileEntity(int x, int y, int z, anq tile) {
		a(x, y, z, tile);
	}

	// Entities.
	public boolean d(lq entity) {
		// Always accepted, unlike the game, which refuses an entity whose chunk is not loaded.
		entity.p = this;
		entities.add(entity);
		return true;
	}

	public boolean spawnEntityInWorld(lq entity) {
		return d(entity);
	}

	// Redstone.
	public void setRedstonePower(int x, int y, int z, boolean on) {
		if (on ? powered.add(key(x, y, z)) : powered.remove(key(x, y, z))) {
			amj block = amj.p[a(x, y, z)];
			if (block != null) {
				block.a(this, x, y, z, 0);
			}
			notifyNeighbors(x, y, z, 0);
		}
	}

	/** Powered here or next to a powered position. */
	public boolean B(int x, int y, int z) {
		// Power comes only from setRedstonePower, unlike the game, where blocks such as torches or
		// levers give power.
		if (powered.contains(key(x, y, z))) {
			return true;
		}
		for (int side = 0; side < 6; side++) {
			if (powered.contains(key(x + r.b[side], y + r.c[side], z + r.d[side]))) {
				return true;
			}
		}
		return false;
	}

	public boolean isBlockIndirectlyGettingPowered(int x, int y, int z) {
		return B(x, y, z);
	}

	// Time and light.
	public long G() {
		return time;
	}

	public long getWorldTime() {
		return G();
	}

	/** Daylight: 15 by day, 4 by night. */
	public int skyLight() {
		return time % 24000 < 12000 ? 15 : 4;
	}

	public yr a(int x, int z) {
		// A fixed biome per dimension, unlike the game, which reads it from the chunk's biome
		// data.
		return provider.dimensionId == -1 ? yr.j : yr.plains;
	}

	// Client-side effects: the client's copies hear of changes through the mods' own packets, so there is nothing to resend or redraw.
	public void i(int x, int y, int z) {
	}

	public void z(int x, int y, int z) {
	}

	public void markBlockForUpdate(int x, int y, int z) {
		i(x, y, z);
	}

	public void markBlockForRenderUpdate(int x, int y, int z) {
		z(x, y, z);
	}

	public void updateAllLightTypes(int x, int y, int z) {
	}

	/** Sound and particle event (2001: block broken, data id + meta << 12). */
	public void f(int type, int x, int y, int z, int data) {
	}

	public void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ) {
	}

	/** One tick: every tile entity updates, then every open container sends its changes; time advances. */
	public void tick() {
		for (anq tile : new ArrayList<anq>(tiles.values())) {
			if (tiles.get(key(tile.l, tile.m, tile.n)) == tile) {
				tile.g();
			}
		}
		for (Object player : new ArrayList(h)) {
			rp container = ((qx) player).openContainer;
			if (container != null) {
				container.b();
			}
		}
		time++;
	}

	// Chunks.
	/** Generates a chunk once: stone from y 1 to 63 over bedrock, then the registered world generators. */
	public void generateChunk(int chunkX, int chunkZ) {
		if (!chunks.add(chunkKey(chunkX, chunkZ))) {
			return;
		}
		for (int x = chunkX * 16; x < chunkX * 16 + 16; x++) {
			for (int z = chunkZ * 16; z < chunkZ * 16 + 16; z++) {
				put(x, 0, z, amj.C.cm, 0);
				for (int y = 1; y < 64; y++) {
					put(x, y, z, amj.w.cm, 0);
				}
			}
		}
		GameRegistry.generateWorld(chunkX, chunkZ, this, chunkProvider, chunkProvider);
	}

	/** Unloads a chunk's tile entities: each is saved, hears onChunkUnload, and leaves the world. */
	public void unloadChunk(int chunkX, int chunkZ) {
		List<bq> saved = new ArrayList<bq>();
		for (anq tile : new ArrayList<anq>(tiles.values())) {
			if (tile.l >> 4 == chunkX && tile.n >> 4 == chunkZ) {
				bq tag = new bq();
				tile.b(tag);
				saved.add(tag);
				tile.onChunkUnload();
				removeBlockTileEntity(tile.l, tile.m, tile.n);
			}
		}
		unloaded.put(chunkKey(chunkX, chunkZ), saved);
	}

	/** Loads an unloaded chunk's tile entities back from their saved data. */
	public void loadChunk(int chunkX, int chunkZ) {
		List<bq> saved = unloaded.remove(chunkKey(chunkX, chunkZ));
		if (saved != null) {
			for (bq tag : saved) {
				anq tile = anq.createAndLoadEntity(tag);
				if (tile != null) {
					a(tile.l, tile.m, tile.n, tile);
				}
			}
		}
	}
}
