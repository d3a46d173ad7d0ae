// Stand-in for the game's block with a tile entity.
package unnamed;

public abstract class aju extends amj {

	public aju(int id, agb material) {
		super(id, material);
	}

	/** Creates the block's tile entity. */
	public abstract anq a(xv world);

	/** Creates the tile entity for a metadata; the world calls this one. */
	public anq createNewTileEntity(xv world, int meta) {
		return a(world);
	}

	/** Removing the block removes its tile entity. */
	public void a(xv world, int x, int y, int z, int id, int meta) {
		super.a(world, x, y, z, id, meta);
		world.removeBlockTileEntity(x, y, z);
	}
}
