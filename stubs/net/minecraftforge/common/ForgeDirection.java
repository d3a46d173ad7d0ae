// Stand-in for Forge's block side directions.
package net.minecraftforge.common;

public enum ForgeDirection {
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN;

	/** The opposite side number of each side. */
	public static final int[] OPPOSITES = { 1, 0, 3, 2, 5, 4, 6 };

	public ForgeDirection getOpposite() {

		return getOrientation(OPPOSITES[ordinal()]);
	}

	public static ForgeDirection getOrientation(int id) {

		if (id >= 0 && id < values().length) {
			return values()[id];
		}
		return UNKNOWN;
	}
}
