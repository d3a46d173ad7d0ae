package thermalexpansion.api.core;

/**
 * Tiles whose front can be turned by a wrench.
 */
public interface IReconfigurableFacing {

	public int getFacing();

	public boolean rotateBlock();

	/**
	 * side uses the same numbering that getFacing returns.
	 */
	public boolean setFacing(int side);

}
