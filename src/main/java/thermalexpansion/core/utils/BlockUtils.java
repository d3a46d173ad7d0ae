package thermalexpansion.core.utils;

import unnamed.amj;
import unnamed.qx;
import unnamed.uk;
import unnamed.xv;

/**
 * Side and block helpers. Sides follow ForgeDirection order: 0 down, 1 up, 2 north (-z),
 * 3 south (+z), 4 west (-x), 5 east (+x).
 */
public class BlockUtils {

	public static final int[] SIDE_OPPOSITE = { 1, 0, 3, 2, 5, 4 };

	/**
	 * Left and right of a front facing the given side, as seen by someone looking at that front.
	 */
	public static final int[] SIDE_LEFT = { 4, 5, 5, 4, 2, 3 };
	public static final int[] SIDE_RIGHT = { 5, 4, 4, 5, 3, 2 };

	/**
	 * Offset to the neighbour across each side: side 4 is x - 1.
	 */
	public static final int[][] SIDE_COORD_MOD = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };

	/* Vanilla blocks the wrench can turn, by block id */
	static final int LOG = 17;
	static final int DISPENSER = 23;
	static final int PISTON_STICKY = 29;
	static final int PISTON = 33;
	static final int FURNACE = 61;
	static final int FURNACE_LIT = 62;
	static final int PUMPKIN = 86;
	static final int PUMPKIN_LIT = 91;
	static final int[] STAIRS = { 53, 67, 108, 109, 114, 128, 134, 135, 136 };

	/* Horizontal facings turned clockwise when seen from above: north, east, south, west */
	static final int[] ROTATE_FACING = { 0, 1, 5, 4, 2, 3 };
	/**
	 * The other way round: north, west, south, east. Up and down map to themselves.
	 */
	static final int[] ROTATE_FACING_ALT = { 0, 1, 4, 5, 3, 2 };

	/* Stair metadata 0 east, 1 west, 2 south, 3 north, turned clockwise */
	static final int[] ROTATE_STAIRS = { 2, 3, 1, 0 };

	public static int[] getAdjacentCoordinatesForSide(int x, int y, int z, int side) {

		// side must be 0 to 5.
		return new int[] { x + SIDE_COORD_MOD[side][0], y + SIDE_COORD_MOD[side][1], z + SIDE_COORD_MOD[side][2] };
	}

	static boolean isStairs(int blockId) {

		for (int i = 0; i < STAIRS.length; i++) {
			if (STAIRS[i] == blockId) {
				return true;
			}
		}
		return false;
	}

	public static boolean canRotate(int blockId) {

		switch (blockId) {
		case LOG:
		case DISPENSER:
		case PISTON_STICKY:
		case PISTON:
		case FURNACE:
		case FURNACE_LIT:
		case PUMPKIN:
		case PUMPKIN_LIT:
			return true;
		}
		return isStairs(blockId);
	}

	/**
	 * Returns the block's metadata after one turn. Logs change axis, furnaces, dispensers and
	 * pumpkins turn clockwise, pistons step through all six facings (not while extended) and stairs
	 * turn clockwise.
	 */
	public static int rotateVanillaBlock(xv world, int blockId, int meta, int x, int y, int z) {

		switch (blockId) {
		case LOG:
			// Bits 4 and 8 hold the axis: up, east-west, north-south.
			return (meta & 3) | ((meta & 12) + 4) % 12;
		case DISPENSER:
		case FURNACE:
		case FURNACE_LIT:
			return ROTATE_FACING[meta];
		case PISTON_STICKY:
		case PISTON:
			// With bit 8 set, an extended piston keeps its metadata.
			if ((meta & 8) != 0) {
				return meta;
			}
			// Facing 5 wraps to 0.
			return (meta + 1) % 6;
		case PUMPKIN:
		case PUMPKIN_LIT:
			return (meta + 1) % 4;
		}
		if (isStairs(blockId)) {
			// Bit 4 marks upside-down stairs and is kept.
			return (meta & 4) | ROTATE_STAIRS[meta & 3];
		}
		return meta;
	}

	/**
	 * The sneaking turn: the other way round, except that stairs flip upside down.
	 */
	public static int rotateVanillaBlockAlt(xv world, int blockId, int meta, int x, int y, int z) {

		switch (blockId) {
		case LOG:
			// Plus 8 modulo 12 is one step back: 0 to 8, 8 to 4, 4 to 0.
			return (meta & 3) | ((meta & 12) + 8) % 12;
		case DISPENSER:
		case FURNACE:
		case FURNACE_LIT:
			return ROTATE_FACING_ALT[meta];
		case PISTON_STICKY:
		case PISTON:
			if ((meta & 8) != 0) {
				return meta;
			}
			// Plus 5 modulo 6 steps back one: facing 0 goes to 5.
			return (meta + 5) % 6;
		case PUMPKIN:
		case PUMPKIN_LIT:
			// Plus 3 modulo 4 steps back one: 0 goes to 3.
			return (meta + 3) % 4;
		}
		if (isStairs(blockId)) {
			// Only the upside-down bit flips; the facing is kept.
			return meta ^ 4;
		}
		return meta;
	}

	/**
	 * Icon index of a block (its side 0 icon) or an item, for the id and metadata.
	 */
	public static int getBlockOrItemTexture(int id, int meta) {

		// An id with an entry in amj.p is taken as a block; any other id must be in uk.itemsList.
		if (id < amj.p.length && amj.p[id] != null) {
			return amj.p[id].a(0, meta);
		}
		return uk.itemsList[id].b(meta);
	}

	public static String getBlockOrItemTextureFile(int id) {

		if (id < amj.p.length && amj.p[id] != null) {
			return amj.p[id].getTextureFile();
		}
		return uk.itemsList[id].getTextureFile();
	}

	/**
	 * The side through which the player's line of sight enters the first block within reach (5
	 * blocks), or -1 when there is none.
	 */
	public static int getCurrentMousedOverSide(xv world, qx player) {

		double yaw = Math.toRadians(player.rotationYaw);
		double pitch = Math.toRadians(player.rotationPitch);
		// Steps of 0.05 along the look; 100 steps reach 5 blocks. Yaw 0 and pitch 0 step by (0, 0,
		// 0.05).
		double stepX = -Math.sin(yaw) * Math.cos(pitch) * 0.05D;
		double stepY = -Math.sin(pitch) * 0.05D;
		double stepZ = Math.cos(yaw) * Math.cos(pitch) * 0.05D;

		// The eyes are 1.62 above the player's feet.
		double x = player.t;
		double y = player.u + 1.62D;
		double z = player.v;
		int blockX = (int) Math.floor(x);
		int blockY = (int) Math.floor(y);
		int blockZ = (int) Math.floor(z);

		for (int i = 0; i < 100; i++) {
			x += stepX;
			y += stepY;
			z += stepZ;
			int nextX = (int) Math.floor(x);
			int nextY = (int) Math.floor(y);
			int nextZ = (int) Math.floor(z);

			// A step that stays in the same block tests nothing.
			if (nextX == blockX && nextY == blockY && nextZ == blockZ) {
				continue;
			}
			// Moving up enters the next block through its bottom, and so on.
			int side;
			// Where one step crosses several axes, x is counted before y, and y before z.
			if (nextX != blockX) {
				side = nextX > blockX ? 4 : 5;
			} else if (nextY != blockY) {
				side = nextY > blockY ? 0 : 1;
			} else {
				side = nextZ > blockZ ? 2 : 3;
			}
			blockX = nextX;
			blockY = nextY;
			blockZ = nextZ;

			if (world.a(blockX, blockY, blockZ) != 0) {
				return side;
			}
		}
		return -1;
	}

}
