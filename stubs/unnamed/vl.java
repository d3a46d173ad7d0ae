// Stand-in for the game's block item (places its block).
package unnamed;

import java.util.List;

public class vl extends uk {

	private final int blockID;

	public vl(int id) {
		super(id);
		blockID = id + 256;
	}

	public int getBlockID() {
		return blockID;
	}

	public int b(int damage) {
		return amj.p[blockID].a(2, damage);
	}

	public String c_(um stack) {
		return amj.p[blockID].getBlockName();
	}

	/** The block's creative-tab list. */
	public void a(int id, th tab, List list) {
		amj.p[blockID].a(blockID, tab, list);
	}

	/** Places the block on the clicked side, if that spot is free (air or liquid). */
	public boolean a(um stack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		x += r.b[side];
		y += r.c[side];
		z += r.d[side];
		int id = world.a(x, y, z);
		// Only air or liquid is replaced, unlike the game, which also checks for replaceable
		// blocks, the player's edit rights and the block's placement rules.
		if (stack.a == 0 || y < 0 || y >= world.P() || (id != 0 && amj.p[id] != null && !amj.p[id].cB.isLiquid())) {
			return false;
		}
		if (placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, a(stack.j()))) {
			stack.a--;
		}
		return true;
	}

	public boolean placeBlockAt(um stack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {
		if (!world.setBlockAndMetadataWithNotify(x, y, z, blockID, metadata)) {
			return false;
		}
		if (world.a(x, y, z) == blockID) {
			amj.p[blockID].a(world, x, y, z, player);
		}
		return true;
	}
}
