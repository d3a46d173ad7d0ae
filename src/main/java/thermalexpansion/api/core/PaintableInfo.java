package thermalexpansion.api.core;

/**
 * Paint of an IPaintableTile: one texture per side, and whether it has a frame.
 */
public class PaintableInfo {

	/**
	 * Indexed by side, 0 to 5. Entries stay null until a side is set.
	 */
	public SidedTexture[] textures = new SidedTexture[6];
	public boolean hasFrame;

}
