/*
 * Stores up to 600000 units in a PowerProviderTE. On each server call of g(), it pushes energy out
 * of all six sides to powered neighbours, capped per side by energySend, while powerRequest caps
 * intake by energyReceive. The send and receive settings, redstone flags and stored energy travel
 * in one description packet built by l(). handleTilePacket clamps incoming settings and, on the
 * server, rebroadcasts the result. a and b read and write the stored energy and both rates under
 * the energy.stored, energy.send and energy.receive keys.
 */
package thermalexpansion.energy.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;

import cpw.mods.fml.common.Side;

import net.minecraftforge.common.ForgeDirection;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.network.IPacketTileHandler;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.tileentity.TileInventory;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;

import unnamed.anq;
import unnamed.bq;
import unnamed.eg;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;

public class TileEnergyStorage extends TileInventory implements IPacketTileHandler, IPowerReceptor {

	public static final int MAX_SEND = 100;
	public static final int MAX_RECEIVE = 100;

	public static final int DEFAULT_SEND = 50;
	public static final int DEFAULT_RECEIVE = 100;

	public static final int STORAGE = 600000;

	PowerProviderTE myProvider = new PowerProviderTE();

	public int energyReceive;
	public int energySend;

	/**
	 * Holds the last value of getScaledEnergyStored(10), so g() sends a client update only when
	 * stored energy crosses a tenth of capacity; for example, 59999 gives 0 and 60000 gives 1.
	 */
	int energyTracker;

	private static int guiId = 0;
	private static int descPacketId = 0;

	public TileEnergyStorage() {

		myProvider.configure(MAX_RECEIVE, STORAGE);
	}

	/**
	 * Only the first call, while guiId is still 0, takes effect; later calls return false and keep
	 * the existing id.
	 */
	public static boolean setGuiId(int id) {

		if (guiId != 0) {
			return false;
		}
		guiId = id;
		return true;
	}

	public static boolean setDescPacketId(int id) {

		if (id == 0) {
			return false;
		}
		descPacketId = id;
		return true;
	}

	/* NETWORK METHODS */
	@Override
	public eg l() {

		Payload payload = new Payload(2, 0, 2, 1, 0);
		payload.boolPayload[0] = redstoneDisable;
		payload.boolPayload[1] = redstoneState;
		payload.intPayload[0] = energySend;
		payload.intPayload[1] = energyReceive;
		payload.floatPayload[0] = myProvider.getEnergyStored();

		PacketTile packet = new PacketTile(descPacketId, l, m, n, payload);

		return packet.getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		redstoneDisable = packet.payload.boolPayload[0];
		redstoneState = packet.payload.boolPayload[1];
		// Packet values are clamped into 0..MAX, so a send of 250 becomes 100 and -5 becomes 0.
		energySend = Math.max(0, Math.min(packet.payload.intPayload[0], MAX_SEND));
		energyReceive = Math.max(0, Math.min(packet.payload.intPayload[1], MAX_RECEIVE));
		// Stored energy is taken from the packet only on the client, so a packet cannot overwrite
		// the server's amount.
		if (Utils.isClientWorld(k)) {
			myProvider.setEnergyStored(packet.payload.floatPayload[0]);
		}
		k.i(l, m, n);
		k.z(l, m, n);

		// The server answers with its own description from l(), so clients see the clamped
		// settings.
		if (Utils.isServerWorld(k)) {
			PacketUtils.sendToPlayers(l(), k, l, m, n, 192);
		}
	}

	/* UPDATE */
	@Override
	public void g() {

		if (Utils.isClientWorld(k)) {
			return;
		}
		if (redstoneControlOrDisable()) {
			for (int i = 0; i < 6; i++) {
				transferEnergy(i);
			}
		}
		if (energyTracker != getScaledEnergyStored(10)) {
			energyTracker = getScaledEnergyStored(10);
			sendUpdatePacket(Side.CLIENT);
		}
	}

	/* HELPERS */
	public void setEnergyStored(int quantity) {

		myProvider.setEnergyStored(quantity);
	}

	/**
	 * Sends this tile's description toward the server, where handleTilePacket clamps and applies
	 * the send and receive settings.
	 */
	public void setEnergyConfig() {

		sendUpdatePacket(Side.SERVER);
	}

	/* HELPERS */
	protected void transferEnergy(int side) {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, side);
		anq tile = k.q(coords[0], coords[1], coords[2]);

		// Neighbouring storage blocks are skipped, so two of these never push energy into each
		// other.
		if (!(tile instanceof TileEnergyStorage) && Utils.isPoweredTile(tile)) {
			IPowerProvider tilePP = ((IPowerReceptor) tile).getPowerProvider();

			float powerRequested = ((IPowerReceptor) tile).powerRequest();

			if (powerRequested > 0) {
				// Example: a request of 80, neighbour room of 30 and energySend of 50 give min(80,
				// 30) = 30, then min(30, 50) = 30. The amount useEnergy returns enters the
				// neighbour from the side facing this block.
				float adjustedEnergyRequest = Math.min(powerRequested, tilePP.getMaxEnergyStored() - tilePP.getEnergyStored());
				float energyMax = Math.min(adjustedEnergyRequest, energySend);
				float energy = myProvider.useEnergy(0, energyMax, true);
				tilePP.receiveEnergy(energy, ForgeDirection.values()[side].getOpposite());
			}
		}
	}

	/* GUI METHODS */
	public void receiveGuiNetworkData(int id, int value) {

	}

	public void sendGuiNetworkData(rp container, rv iCrafting) {

		if (iCrafting instanceof qx && Utils.isServerWorld(k)) {
			PacketUtils.sendToPlayer((qx) iCrafting, l());
		}
	}

	/* NBT METHODS */
	@Override
	public void a(bq data) {

		super.a(data);

		try {
			// If the first read throws, the catch parses data.i of the same key with
			// Float.parseFloat; NaN is reset to 0 on both paths.
			myProvider.setEnergyStored(data.g("energy.stored"));
			if (Float.isNaN(myProvider.getEnergyStored())) {
				myProvider.setEnergyStored(0);
			}
		} catch (Exception e) {
			myProvider.setEnergyStored(Float.parseFloat(data.i("energy.stored")));
			if (Float.isNaN(myProvider.getEnergyStored())) {
				myProvider.setEnergyStored(0);
			}
		}
		energySend = data.e("energy.send");
		energyReceive = data.e("energy.receive");

		// Loaded rates above the maxima are lowered to them, so a saved send of 150 loads as 100.
		if (energySend > MAX_SEND) {
			energySend = MAX_SEND;
		}
		if (energyReceive > MAX_RECEIVE) {
			energyReceive = MAX_RECEIVE;
		}
	}

	@Override
	public void b(bq data) {

		super.b(data);

		data.a("energy.stored", myProvider.getEnergyStored());
		data.a("energy.send", energySend);
		data.a("energy.receive", energyReceive);
	}

	/* CAPABILITIES */
	public int getScaledEnergyStored(int scale) {

		return (int) (myProvider.getEnergyStored() * scale / myProvider.getMaxEnergyStored());
	}

	public float getEnergy() {

		return myProvider.getEnergyStored();
	}

	public float getMaxEnergy() {

		return myProvider.getMaxEnergyStored();
	}

	/* IInventory */
	@Override
	public String b() {

		return "energy.storage";
	}

	@Override
	public int getLightValue() {

		// A full store at scale 16 gives 16, which is clamped to 15.
		return Math.min(15, getScaledEnergyStored(16));
	}

	@Override
	public boolean openGui(qx player) {

		player.openGui(ThermalExpansionEnergy.instance, guiId, k, l, m, n);
		return true;
	}

	/* IPowerReceptor */
	@Override
	public void setPowerProvider(IPowerProvider provider) {

		myProvider = (PowerProviderTE) provider;
	}

	@Override
	public PowerProvider getPowerProvider() {

		return myProvider;
	}

	@Override
	public void doWork() {

		;
	}

	@Override
	public int powerRequest() {

		// Asks for nothing when full; otherwise it asks for the lesser of energyReceive and the
		// free room, rounded up. For example, 599950 stored with energyReceive 100 gives 50.
		if (myProvider.getEnergyStored() == myProvider.getMaxEnergyStored()) {
			return 0;
		}
		return (int) Math.ceil(Math.min(energyReceive, myProvider.getMaxEnergyStored() - myProvider.getEnergyStored()));
	}

}
