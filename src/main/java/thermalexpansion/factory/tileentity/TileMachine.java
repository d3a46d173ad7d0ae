/*
 * Forms the base for side-configurable machines, holding the facing, a mode for each of the six
 * sides, and progress counters, while leaving the start and finish rules to subclasses. Each
 * side's mode indexes the ConfigMachine arrays to choose that side's texture and which inventory
 * slots it exposes. Side and redstone settings travel in a description packet: incrSide and
 * decrSide send updates toward the server, while setFacing and rotateBlock send them toward
 * clients. The server applies received settings and rebroadcasts them. All of this state is saved
 * to and read back from tag data under fixed keys.
 */
package thermalexpansion.factory.tileentity;

import buildcraft.api.core.SafeTimeTracker;

import cpw.mods.fml.common.Side;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.ISidedInventory;

import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.api.core.IReconfigurableSides;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileInventory;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;

import unnamed.bq;
import unnamed.by;
import unnamed.eg;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;
import unnamed.um;

public abstract class TileMachine extends TileInventory implements IPacketTileHandler, IReconfigurableFacing, IReconfigurableSides, ISidedInventory {

	byte facing;
	/**
	 * The mode of each side, indexed by side number and kept below getNumSides().
	 */
	byte[] sideConfig = { 0, 0, 0, 0, 0, 0 };
	ConfigMachine config;
	um[] processInv;

	public boolean isActive;
	public boolean wasActive;
	/**
	 * Progress toward processEnd, which is reached when the run can finish.
	 */
	float processCur;
	float processEnd;
	SafeTimeTracker tracker = new SafeTimeTracker();

	/**
	 * Settings shared by one machine type. The group arrays and sideTex are indexed by a side's
	 * mode.
	 */
	public static class ConfigMachine {

		String name;
		int guiId;
		int lightValue;

		int processInvSize;

		int numGroup;
		int[] startGroup;
		int[] sizeGroup;
		boolean[] showGroup;

		int[] sideTex;
		int activeTex;
		int inactiveTex;

		float minPower;
		int maxPower;
		public int maxEnergy;
		float energyRamp;
	}

	private static int descPacketId;

	public static boolean setDescPacketId(int id) {

		if (id == 0) {
			return false;
		}
		descPacketId = id;
		return true;
	}

	public eg l() {

		// Seven bytes hold the six side modes and then the facing, and three booleans hold
		// activity and the two redstone flags.
		Payload payload = new Payload(3, 7, 0, 0, 0);
		for (int i = 0; i < 6; i++) {
			payload.bytePayload[i] = sideConfig[i];
		}
		payload.bytePayload[6] = facing;
		payload.boolPayload[0] = isActive;
		payload.boolPayload[1] = redstoneDisable;
		payload.boolPayload[2] = redstoneState;
		PacketTile packet = new PacketTile(descPacketId, l, m, n, payload);
		return packet.getPacket();
	}

	public void handleTilePacket(PacketTile packet) {

		for (int i = 0; i < 6; i++) {
			sideConfig[i] = packet.payload.bytePayload[i];
			// Out-of-range modes fall back to 0, so they cannot index past the config arrays.
			if (sideConfig[i] < 0 || sideConfig[i] >= getNumSides()) {
				sideConfig[i] = 0;
			}
		}
		// Facing and activity are the server's own; a client's packet sets only the sides and
		// redstone settings.
		if (Utils.isClientWorld(k)) {
			facing = packet.payload.bytePayload[6];
			isActive = packet.payload.boolPayload[0];
		}
		redstoneDisable = packet.payload.boolPayload[1];
		redstoneState = packet.payload.boolPayload[2];
		k.i(l, m, n);
		k.z(l, m, n);

		// The server rebroadcasts its resulting description so that other clients see the change.
		if (Utils.isServerWorld(k)) {
			PacketUtils.sendToPlayers(l(), k, l, m, n, 192);
		}
	}

	protected abstract boolean canStart();

	protected abstract boolean canFinish();

	protected abstract void processStart();

	protected abstract void processFinish();

	protected abstract void transferProducts();

	/**
	 * The argument is a mode value, not a side index. The method reports whether any side is set
	 * to it.
	 */
	public boolean hasSide(int side) {

		for (int i = 0; i < 6; i++) {
			if (sideConfig[i] == side) {
				return true;
			}
		}
		return false;
	}

	protected abstract void receiveGuiNetworkData(int id, int value);

	protected abstract void sendGuiNetworkData(rp container, rv iCrafting);

	public void a(bq data) {

		super.a(data);

		sideConfig = data.j("side.array");
		// An empty array, as when the key is absent, falls back to all sides in mode 0.
		if (sideConfig.length == 0) {
			sideConfig = new byte[] { 0, 0, 0, 0, 0, 0 };
		}
		for (int i = 0; i < 6; i++) {
			if (sideConfig[i] >= getNumSides()) {
				sideConfig[i] = 0;
			}
		}
		facing = data.c("side.facing");

		isActive = data.n("flag.active");
		processCur = data.g("process.cur");
		processEnd = data.g("process.end");

		by list = data.m("process.inv");
		processInv = new um[config.processInvSize];
		for (int i = 0; i < list.c(); i++) {
			bq compound = (bq) list.b(i);
			int slot = compound.e("slot");
			// Saved entries whose slot lies outside the configured size are ignored.
			if (slot >= 0 && slot < processInv.length) {
				processInv[slot] = um.a(compound);
			}
		}
	}

	public void b(bq data) {

		super.b(data);

		data.a("side.array", sideConfig);
		data.a("side.facing", facing);

		data.a("flag.active", isActive);
		data.a("process.cur", processCur);
		data.a("process.end", processEnd);

		by list = new by();
		for (int i = 0; i < config.processInvSize; i++) {
			if (processInv[i] != null) {
				bq compound = new bq();
				compound.a("slot", i);
				processInv[i].b(compound);
				list.a(compound);
			}
		}
		data.a("process.inv", list);
	}

	public int getScaledProgress(int scale) {

		// Zero until a run is set, which avoids dividing by zero. Otherwise, for example, 20 of 40
		// at scale 24 gives 12.
		if (processEnd == 0) {
			return 0;
		}
		return (int) (processCur * scale / processEnd);
	}

	public int getBlockTexture(int side) {

		if (side == 0) {
			return config.sideTex[sideConfig[0]];
		} else if (side == 1) {
			return config.sideTex[sideConfig[1]] + 16;
		}
		// The bottom uses sideTex, the top adds 16 and other non-facing sides add 32, while the
		// facing side shows the active or inactive front. For the ice generator, a top side in
		// mode 2 gives 4 + 16 = 20.
		return side != facing ? config.sideTex[sideConfig[side]] + 32 : isActive ? config.activeTex : config.inactiveTex;
	}

	@Override
	public String b() {

		return config.name;
	}

	public int getLightValue() {

		return isActive ? config.lightValue : 0;
	}

	public boolean openGui(qx player) {

		player.openGui(ThermalExpansionFactory.instance, config.guiId, k, l, m, n);
		return true;
	}

	@Override
	public int getFacing() {

		return facing;
	}

	@Override
	public boolean rotateBlock() {

		// Refused while running. Otherwise the modes on sides 2 to 5 cycle (2 to 5, 5 to 3, 3 to
		// 4, 4 to 2) and the facing turns with them.
		if (isActive) {
			return false;
		}

		byte tempWest = sideConfig[4];
		sideConfig[4] = sideConfig[3];
		sideConfig[3] = sideConfig[5];
		sideConfig[5] = sideConfig[2];
		sideConfig[2] = tempWest;
		facing = (byte) BlockUtils.SIDE_LEFT[facing];

		sendUpdatePacket(Side.CLIENT);
		return true;
	}

	@Override
	public boolean setFacing(int side) {

		// The front becomes mode 0 and the sides opposite and to its left become mode 1, while the
		// other three keep their modes.
		sideConfig[side] = 0;
		sideConfig[BlockUtils.SIDE_OPPOSITE[side]] = 1;
		sideConfig[BlockUtils.SIDE_LEFT[side]] = 1;

		facing = (byte) side;

		sendUpdatePacket(Side.CLIENT);
		return true;
	}

	@Override
	public boolean decrSide(int side) {

		// The front's mode cannot be changed. Adding numGroup - 1 and taking the remainder steps
		// the mode down with wrap, so with 4 modes 0 becomes 3.
		if (side == facing) {
			return false;
		}
		sideConfig[side] += getNumSides() - 1;
		sideConfig[side] %= getNumSides();

		sendUpdatePacket(Side.SERVER);
		return true;
	}

	@Override
	public boolean incrSide(int side) {

		if (side == facing) {
			return false;
		}
		// With 4 modes, 3 wraps back to 0.
		sideConfig[side]++;
		sideConfig[side] %= getNumSides();

		sendUpdatePacket(Side.SERVER);
		return true;
	}

	@Override
	public int getNumSides() {

		return config.numGroup;
	}

	@Override
	public int getStartInventorySide(ForgeDirection side) {

		if (side == ForgeDirection.UNKNOWN) {
			return 0;
		}
		return config.startGroup[sideConfig[side.ordinal()]];
	}

	@Override
	public int getSizeInventorySide(ForgeDirection side) {

		if (side == ForgeDirection.UNKNOWN) {
			return 0;
		}
		// Only modes flagged in showGroup expose slots, and UNKNOWN exposes none.
		if (config.showGroup[sideConfig[side.ordinal()]]) {
			return config.sizeGroup[sideConfig[side.ordinal()]];
		} else {
			return 0;
		}
	}

}
