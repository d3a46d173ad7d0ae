package thermalexpansion.api.core;

/**
 * Tiles whose sides can take another block's texture from the painter.
 */
public interface IPaintableTile {

	/**
	 * side indexes the six faces, as in PaintableInfo.textures.
	 */
	public void setSideTexture(String textureFile, int textureIndex, int side);

	public SidedTexture getSideTexture(int side);

	public void removeFrame();

	public boolean isPaintable();

	public boolean applyFrame();

}
