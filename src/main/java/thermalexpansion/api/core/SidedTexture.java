package thermalexpansion.api.core;

/**
 * One icon of a texture sheet.
 */
public class SidedTexture {

	public String myTexture;
	public int myIndex;

	/**
	 * textureIndex is the icon's position on the sheet named by textureFile.
	 */
	public SidedTexture(String textureFile, int textureIndex) {

		myTexture = textureFile;
		myIndex = textureIndex;
	}

}
