package thermalexpansion.api.core;

import unnamed.um;
import unnamed.xv;

/**
 * Blocks that a wrench (or a turtle) can take apart.
 */
public interface IDismantleable {

	/**
	 * With returnBlock set nothing is dropped and the stack is returned instead.
	 */
	public um dismantleBlock(xv world, int x, int y, int z, boolean returnBlock);

	/**
	 * Whether the block at these coordinates may be taken apart.
	 */
	public boolean canDismantle(xv world, int x, int y, int z);

}
