/*
 * Adds an energy store to the machine base and runs the processing loop on each server tick.
 * Energy drawn at a rate set by how full the store is accumulates in processCur until it reaches
 * processEnd. Finishing a run calls the subclass's processFinish and transferProducts, then either
 * chains straight into the next run or goes idle. A GUI packet carries activity, progress and
 * stored energy to clients, and the stored energy is saved with the rest of the state.
 */
package thermalexpansion.factory.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;

import cpw.mods.fml.common.Side;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.network.PacketTile;
import thermalexpansion.core.network.PacketUtils;
import thermalexpansion.core.network.Payload;
import thermalexpansion.core.utils.Utils;

import unnamed.bq;
import unnamed.eg;
import unnamed.qx;
import unnamed.rp;
import unnamed.rv;

public abstract class TileMachinePower extends TileMachine implements IPowerReceptor {

	/**
	 * Created by the subclass constructor before any tick or read.
	 */
	PowerProviderTE myProvider;

	private static int guiPacketId;

	public static boolean setGuiPacketId(int id) {

		if (id == 0) {
			return false;
		}
		guiPacketId = id;
		return true;
	}

	public eg getGuiPacket() {

		// One boolean and three floats: active flag, progress, end and stored energy.
		Payload payload = new Payload(1, 0, 0, 3, 0);
		payload.boolPayload[0] = isActive;
		payload.floatPayload[0] = processCur;
		payload.floatPayload[1] = processEnd;
		payload.floatPayload[2] = myProvider.getEnergyStored();
		PacketTile packet = new PacketTile(guiPacketId, l, m, n, payload);
		return packet.getPacket();
	}

	public void handleTilePacket(PacketTile packet) {

		if (packet.getPacketId() == guiPacketId) {
			isActive = packet.payload.boolPayload[0];
			processCur = packet.payload.floatPayload[0];
			processEnd = packet.payload.floatPayload[1];
			myProvider.setEnergyStored(packet.payload.floatPayload[2]);
		} else {
			super.handleTilePacket(packet);
		}
	}

	public void g() {

		if (Utils.isClientWorld(k)) {
			return;
		}
		boolean curActive = isActive;
		if (isActive) {
			if (processCur < processEnd) {
				// Progress grows by whatever useEnergy returns for the current getPower() rate.
				processCur += myProvider.useEnergy(0.0f, getPower(), true);
			}
			if (canFinish()) {
				processFinish();
				transferProducts();
				// Return progress beyond the process end to the provider
				myProvider.addEnergy(processCur % processEnd);
				myProvider.roundEnergyStored();
				processCur = 0;
				// Chaining into the next run here avoids an idle tick between runs.
				if (redstoneControlOrDisable() && canStart()) {
					processStart();
					processCur += myProvider.useEnergy(0.0f, getPower(), true);
				} else {
					processCur = 0;
					isActive = false;
					// Going idle is not sent at once. The tracker check below sends it later.
					wasActive = true;
					tracker.markTime(k);
				}
			}
		} else {
			if (redstoneControlOrDisable()) {
				// While idle, products are pushed out only when k.G() is a multiple of 40.
				if (k.G() % 40 == 0) {
					transferProducts();
				}
				if (canStart()) {
					processStart();
					processCur += myProvider.useEnergy(0.0f, getPower(), true);
					isActive = true;
				}
			}
		}
		// Becoming active is sent at once, while going idle waits for markTimeIfDelay with 200 to
		// report true.
		if (curActive != isActive && isActive) {
			sendUpdatePacket(Side.CLIENT);
		} else if (tracker.markTimeIfDelay(k, 200) && wasActive) {
			wasActive = false;
			sendUpdatePacket(Side.CLIENT);
		}
	}

	public void receiveGuiNetworkData(int id, int value) {

	}

	public void sendGuiNetworkData(rp container, rv iCrafting) {

		// Only when iCrafting is a qx, and only from the server.
		if (iCrafting instanceof qx) {
			if (Utils.isServerWorld(k)) {
				PacketUtils.sendToPlayer((qx) iCrafting, getGuiPacket());
			}
		}
	}

	public void a(bq data) {

		super.a(data);
		// If reading the energy as a float fails, it is read as a string
		// and parsed instead; a NaN result is reset to 0.
		try {
			myProvider.setEnergyStored(data.g("energy.stored"));
			if (Float.isNaN(myProvider.getEnergyStored())) {
				myProvider.setEnergyStored(0.0f);
			}
		}
		catch (Exception e) {
			myProvider.setEnergyStored(Float.parseFloat(data.i("energy.stored")));
			if (Float.isNaN(myProvider.getEnergyStored())) {
				myProvider.setEnergyStored(0.0f);
			}
		}
	}

	public void b(bq data) {

		super.b(data);
		data.a("energy.stored", myProvider.getEnergyStored());
	}

	public int getScaledEnergyStored(int scale) {

		// For example, 1200 of 2400 stored at scale 50 gives 25.
		return Math.round(myProvider.getEnergyStored() * scale / myProvider.getMaxEnergyStored());
	}

	public int getScaledSpeed(int scale) {

		// Stored energy divided by energyRamp, clamped between minPower and maxPower. For the ice
		// generator, 480 stored gives 0.5, which is 25 at scale 100.
		float power = myProvider.getEnergyStored() / config.energyRamp;

		if (power < config.minPower) {
			power = config.minPower;
		}
		if (power > config.maxPower) {
			power = config.maxPower;
		}
		return Math.round(power * scale / config.maxPower);
	}

	public float getEnergy() {

		return myProvider.getEnergyStored();
	}

	public float getMaxEnergy() {

		return config.maxEnergy;
	}

	public float getPower() {

		if (!isActive) {
			return 0.0f;
		}

		// The rate is truncated to tenths. For the ice generator, 1000 stored gives 10 * 1000 /
		// 960 = 10.4, truncated to 10, so a rate of 1.0.
		int intPower = (int) (10.0f * myProvider.getEnergyStored() / config.energyRamp);
		float power = intPower / 10.0f;

		if (power < config.minPower) {
			power = config.minPower;
		}
		if (power > config.maxPower) {
			power = config.maxPower;
		}
		return power;
	}

	public float getMaxPower() {

		return config.maxPower;
	}

	/* IPowerReceptor */
	@Override
	public void setPowerProvider(IPowerProvider provider) {

	}

	@Override
	public PowerProvider getPowerProvider() {

		return myProvider;
	}

	@Override
	public void doWork() {

	}

	@Override
	public int powerRequest() {

		// No request when full. Otherwise the request is the smaller of the receive limit and the
		// free space, rounded up.
		if (myProvider.getEnergyStored() == myProvider.getMaxEnergyStored()) {
			return 0;
		}
		return (int) Math.ceil(Math.min(myProvider.getMaxEnergyReceived(), myProvider.getMaxEnergyStored() - myProvider.getEnergyStored()));
	}

}
