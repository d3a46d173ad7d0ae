// Stand-in for the game's network packet.
package unnamed;

public abstract class eg {

	/** Chunk-data packet flag. */
	public boolean r;
}
