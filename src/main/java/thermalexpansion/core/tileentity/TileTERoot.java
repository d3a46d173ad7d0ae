/*
 * Base tile that keeps two redstone flags, saves them to tag data, and sends its state between
 * sides when the flags change. redstoneControl compares the powered state at l, m, n with
 * redstoneState, and redstoneDisable can bypass that test.
 */
package thermalexpansion.core.tileentity;

import cpw.mods.fml.common.Side;

import thermalexpansion.api.core.IRedstoneControl;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.utils.Utils;

import unnamed.qx;
import unnamed.bq;
import unnamed.anq;

public abstract class TileTERoot extends anq implements IRedstoneControl {

	protected boolean redstoneDisable;
	protected boolean redstoneState;

	public int getLightValue() {

		return 0;
	}

	public void onNeighborBlockChange() {

	}

	public boolean openGui(qx player) {

		return false;
	}

	public boolean rotateBlock() {

		return false;
	}

	/* PACKET HANDLING */
	public void sendUpdatePacket(Side side) {

		// On a server world with a CLIENT target, the l() result is sent to players and the block
		// is marked for update and re-render; on a client world with a SERVER target, it is sent
		// to the server; any other pairing does nothing.
		if (Utils.isServerWorld(k) && side == Side.CLIENT) {
			PacketUtils.sendToPlayers(l(), k, l, m, n, 192);
			k.markBlockForUpdate(l, m, n);
			k.markBlockForRenderUpdate(l, m, n);
		} else if (Utils.isClientWorld(k) && side == Side.SERVER) {
			PacketUtils.sendToServer(l());
		}
	}

	/* OVERRIDES */
	@Override
	public boolean equals(Object other) {

		// Equal to any anq with the same l, m and n values, whatever its class.
		return other instanceof anq ? ((anq) other).l == l && ((anq) other).m == m && ((anq) other).n == n : false;
	}

	/* LOAD / SAVE */
	@Override
	public void a(bq data) {

		super.a(data);
		redstoneDisable = data.getBoolean("red.disable");
		redstoneState = data.getBoolean("red.state");
	}

	@Override
	public void b(bq data) {

		super.b(data);
		data.setBoolean("red.disable", redstoneDisable);
		data.setBoolean("red.state", redstoneState);
		// A fixed version string is written with each save.
		data.setString("version", "2.1.1.0");
	}

	/* IRedstoneControl */
	@Override
	public boolean getRedstoneDisable() {

		return redstoneDisable;
	}

	@Override
	public boolean getRedstoneState() {

		return redstoneState;
	}

	@Override
	public boolean redstoneControl() {

		// Example: with redstoneState false, an unpowered block returns true and a powered one
		// returns false.
		return k.isBlockIndirectlyGettingPowered(l, m, n) == redstoneState;
	}

	@Override
	public boolean redstoneControlOrDisable() {

		// When redstoneDisable is set, this returns true without checking power.
		return redstoneDisable || k.isBlockIndirectlyGettingPowered(l, m, n) == redstoneState;
	}

	@Override
	public boolean toggleRedstoneDisable() {

		redstoneDisable = !redstoneDisable;
		// Passing SERVER means a packet is sent only from a client world; on a server world the
		// toggle changes just the local flag.
		sendUpdatePacket(Side.SERVER);
		return true;
	}

	@Override
	public boolean toggleRedstoneState() {

		redstoneState = !redstoneState;
		sendUpdatePacket(Side.SERVER);
		return true;
	}

	@Override
	public boolean setRedstoneInfo(boolean disable, boolean state) {

		redstoneDisable = disable;
		redstoneState = state;
		sendUpdatePacket(Side.SERVER);
		return true;
	}

}
