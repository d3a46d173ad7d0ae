/*
 * Describes a render box by its six bounds, plus optional texture index, brightness and texture
 * file that override the wrapped block's own values. Each getter returns the override when it is
 * set (-1 for the ints, null for the file) and asks myBlock otherwise.
 */
package thermalexpansion.core.render;

import unnamed.amj;
import unnamed.yf;

public class RenderBlock {

	public double minX;
	public double minY;
	public double minZ;
	public double maxX;
	public double maxY;
	public double maxZ;

	public amj myBlock = amj.air;

	/**
	 * The value -1 means no override; any other value replaces the block's texture for every side.
	 */
	public int texture = -1;
	public int brightness = -1;
	public String textureFile = null;

	public RenderBlock() {

	}

	public RenderBlock(amj aBlock) {

		myBlock = aBlock;

	}

	public int getBlockTextureFromSide(int side) {

		return texture == -1 ? myBlock.getTextureFromSide(side) : texture;
	}

	public float getBlockBrightness(yf world, int x, int y, int z) {

		// The int brightness override is widened to float, so a set override always yields a whole
		// number.
		return brightness == -1 ? myBlock.getBlockBrightness(world, x, y, z) : brightness;
	}

	public String getBlockTexture(yf world, int x, int y, int z) {

		// The world and coordinate arguments are not used; only the override or the block's file
		// decides the result.
		return textureFile == null ? myBlock.getTextureFile() : textureFile;
	}

	/**
	 * Arguments come in min/max pairs per axis (x, then y, then z), not as one corner followed by
	 * the other.
	 */
	public void setBlockBounds(double aX1, double aX2, double aY1, double aY2, double aZ1, double aZ2) {

		minX = aX1;
		maxX = aX2;
		minY = aY1;
		maxY = aY2;
		minZ = aZ1;
		maxZ = aZ2;
	}

}
