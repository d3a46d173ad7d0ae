package thermalexpansion.core.render;

import org.lwjgl.opengl.GL11;

import unnamed.Tessellator;
import unnamed.xv;

public class RenderUtils {

	static final float PI = (float) Math.PI;
	static final float HALF_PI = (float) (Math.PI / 2);

	/**
	 * Model rotations (x, y, z, in radians) per side. angleBaseYNeg turns a model whose base lies
	 * toward -Y so that it points to the side (its base lies opposite); angleBaseYPos turns a part
	 * lying toward -Y onto the side; angleBaseXPos turns a part lying toward -Z onto the side.
	 */
	public static float[][] angleBaseYNeg = { { PI, 0, 0 }, { 0, 0, 0 }, { -HALF_PI, 0, 0 }, { HALF_PI, 0, 0 }, { 0, 0, HALF_PI }, { 0, 0, -HALF_PI } };
	public static float[][] angleBaseYPos = { { 0, 0, 0 }, { PI, 0, 0 }, { HALF_PI, 0, 0 }, { -HALF_PI, 0, 0 }, { 0, 0, -HALF_PI }, { 0, 0, HALF_PI } };
	public static float[][] angleBaseXPos = { { -HALF_PI, 0, 0 }, { HALF_PI, 0, 0 }, { 0, 0, 0 }, { 0, PI, 0 }, { 0, HALF_PI, 0 }, { 0, -HALF_PI, 0 } };

	/**
	 * Corners of each face (0 = min, 1 = max on x, y, z), counter-clockwise seen from outside.
	 */
	static final int[][][] FACE_CORNERS = {
			{ { 0, 0, 1 }, { 0, 0, 0 }, { 1, 0, 0 }, { 1, 0, 1 } },
			{ { 1, 1, 1 }, { 1, 1, 0 }, { 0, 1, 0 }, { 0, 1, 1 } },
			{ { 0, 1, 0 }, { 1, 1, 0 }, { 1, 0, 0 }, { 0, 0, 0 } },
			{ { 0, 1, 1 }, { 0, 0, 1 }, { 1, 0, 1 }, { 1, 1, 1 } },
			{ { 0, 1, 1 }, { 0, 1, 0 }, { 0, 0, 0 }, { 0, 0, 1 } },
			{ { 1, 0, 1 }, { 1, 0, 0 }, { 1, 1, 0 }, { 1, 1, 1 } } };

	/**
	 * Draws the cuboid of the RenderBlock at x, y, z with its textures; the caller binds the
	 * texture file. doLight shades it by the block's brightness in the world (world may be null
	 * when doLight is false); doTessellating starts and draws the tessellator batch.
	 */
	public static void renderBlock(RenderBlock block, xv world, int x, int y, int z, boolean doLight, boolean doTessellating) {

		Tessellator tessellator = Tessellator.instance;

		if (doLight) {
			// The colour is left set for whatever draws next.
			float light = block.getBlockBrightness(world, x, y, z);
			GL11.glColor4f(light, light, light, 1.0F);
		}
		// When false, the caller starts and draws the batch, so several blocks can share one.
		if (doTessellating) {
			tessellator.b();
		}
		// Side 0 is y min, 1 is y max, 2 and 3 are z min and max, 4 and 5 are x min and max, as in
		// FACE_CORNERS.
		for (int side = 0; side < 6; side++) {
			int texture = block.getBlockTextureFromSide(side);

			for (int i = 0; i < 4; i++) {
				int[] corner = FACE_CORNERS[side][i];
				// With bounds within 0 to 1, u and v stay inside one 16 pixel icon.
				double posX = corner[0] == 0 ? block.minX : block.maxX;
				double posY = corner[1] == 0 ? block.minY : block.maxY;
				double posZ = corner[2] == 0 ? block.minZ : block.maxZ;

				// The part of the icon under the face: top and bottom map x and z, the other
				// faces their horizontal axis and y (the icon's top at the block's top).
				double u = side < 4 ? posX : posZ;
				double v = side < 2 ? posZ : 1 - posY;

				// Icon 17 with u 0.5, v 0 gives 24/256 and 16/256: column 1, row 1 of the sheet.
				tessellator.addVertexWithUV(x + posX, y + posY, z + posZ, (texture % 16 * 16 + u * 16) / 256.0D, (texture / 16 * 16 + v * 16) / 256.0D);
			}
		}
		if (doTessellating) {
			tessellator.a();
		}
	}

}
