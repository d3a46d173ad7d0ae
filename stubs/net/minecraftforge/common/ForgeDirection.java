// Stand-in for Forge's block side directions.
package net.minecraftforge.common;

public enum ForgeDirection {
	DOWN, UP, NORTH, SOUTH, WEST, EAST, UNKNOWN;

	public static final ForgeDirection[] OPPOSITES = { UP, DOWN, SOUTH, NORTH, EAST, WEST, UNKNOWN };

	public ForgeDirection getOpposite() {

		return OPPOSITES[ordinal()];
	}

	public static ForgeDirection getOrientation(int id) {

		if (id >= 0 && id < values().length) {
			return values()[id];
		}
		return UNKNOWN;
	}
}
