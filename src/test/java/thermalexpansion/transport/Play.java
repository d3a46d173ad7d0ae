package thermalexpansion.transport;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.utils.BlockUtils;

import unnamed.iq;
import unnamed.um;

/** The player's hands for the transport tests: places blocks from items and uses held items, as the game does. */
public final class Play {

	public static final int Y = 80;

	public static um conduit(boolean liquid) {

		Game.world();
		return new um(ThermalExpansionTransport.blockConduit, 1, liquid ? 4096 : 0);
	}

	/** Places the stack's block at x,y,z by clicking the bottom of the air above it, standing near and facing south. */
	public static void place(um stack, int x, int y, int z) {

		iq player = Game.player();
		player.t = x + 0.5;
		player.u = y + 3;
		player.v = z - 2.5;
		player.rotationYaw = 0;
		use(stack.l(), x, y + 1, z, 0);
	}

	/** Right-clicks side of x,y,z with the stack in hand (null: empty hand). */
	public static boolean use(um stack, int x, int y, int z, int side) {

		iq player = Game.player();
		player.bI.currentItem = 0;
		player.bI.a(0, stack);
		boolean used = player.rightClickBlock(x, y, z, side);
		player.bI.a(0, null);
		return used;
	}

	/** Wrenches side of x,y,z, looking at it from the block beyond that side. */
	public static boolean wrench(int x, int y, int z, int side, boolean sneak) {

		iq player = Game.player();
		double[] at = { player.t, player.u, player.v };
		int[] d = BlockUtils.SIDE_COORD_MOD[side];
		player.t = x + 0.5 + d[0];
		player.u = y + 0.5 + d[1] - 1.62;
		player.v = z + 0.5 + d[2];
		player.rotationPitch = -90 * d[1];
		player.rotationYaw = d[2] < 0 ? 0 : d[2] > 0 ? 180 : d[0] < 0 ? -90 : d[0] > 0 ? 90 : 0;
		player.setSneaking(sneak);
		try {
			return use(ThermalExpansion.wrench.l(), x, y, z, side);
		} finally {
			player.setSneaking(false);
			player.t = at[0];
			player.u = at[1];
			player.v = at[2];
		}
	}
}
