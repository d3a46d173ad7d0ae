/*
 * Abstract engine that, on the server, advances a work cycle and, halfway through each cycle,
 * hands energy to the neighbour on its facing side. Subclasses supply canProcess, processActive,
 * processIdle and the speed, power and stage values. g() calls processActive while redstone, a
 * receptor in front and canProcess all allow it, and processIdle otherwise. The client only
 * animates cycleProgress from the flags in l()'s description packet. A change in activity, cycle,
 * speed or stage, or a shutdown, sends a fresh packet to clients; config and myProvider are left
 * to subclasses to assign.
 */
package thermalexpansion.energy.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;
import buildcraft.api.transport.IPipeConnection;

import cpw.mods.fml.common.Side;

import net.minecraftforge.common.ForgeDirection;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.api.core.IReconfigurableFacing;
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

public abstract class TileEngine extends TileInventory implements IPacketTileHandler, IPipeConnection, IPowerReceptor, IReconfigurableFacing {

	/**
	 * Index 0..5 of the side that faces the energy target; that same side takes no pipe
	 * connection.
	 */
	byte facing;
	ConfigEngine config;

	PowerProviderTE myProvider;

	public boolean isActive;
	public boolean isShutdown;

	/**
	 * canCycle caches whether a power receptor sits in front; stageCycle marks that this cycle's
	 * transfer has already happened.
	 */
	boolean canCycle;
	boolean stageCycle;

	float fuelMJ;
	float cycleProgress;
	float heat;

	private static int descPacketId = 0;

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

		Payload payload = new Payload(5, 1, 0, 4, 0);
		// Calling canCycle() here refreshes the cached flag from the current neighbour before it
		// is sent.
		payload.boolPayload[0] = canCycle();
		payload.boolPayload[1] = isActive;
		payload.boolPayload[2] = isShutdown;
		payload.boolPayload[3] = redstoneDisable;
		payload.boolPayload[4] = redstoneState;
		payload.bytePayload[0] = facing;
		payload.floatPayload[0] = fuelMJ;
		payload.floatPayload[1] = myProvider.getEnergyStored();
		payload.floatPayload[2] = heat;

		PacketTile packet = new PacketTile(descPacketId, l, m, n, payload);

		return packet.getPacket();
	}

	@Override
	public void handleTilePacket(PacketTile packet) {

		redstoneDisable = packet.payload.boolPayload[3];
		redstoneState = packet.payload.boolPayload[4];
		// A client's packet sets only the redstone settings; the rest is the server's own.
		if (Utils.isClientWorld(k)) {
			canCycle = packet.payload.boolPayload[0];
			isActive = packet.payload.boolPayload[1];
			isShutdown = packet.payload.boolPayload[2];
			facing = packet.payload.bytePayload[0];
			fuelMJ = packet.payload.floatPayload[0];
			myProvider.setEnergyStored(packet.payload.floatPayload[1]);
			heat = packet.payload.floatPayload[2];
		}

		// A shut-down engine has its cycle parked at 0.25, and g() then only calls processIdle, so
		// the cycle does not advance until repairEngine resets it.
		if (isShutdown) {
			cycleProgress = 0.25F;
		}
		k.i(l, m, n);
		k.z(l, m, n);

		if (Utils.isServerWorld(k)) {
			PacketUtils.sendToPlayers(l(), k, l, m, n, 192);
		}
	}

	/* UPDATE */
	@Override
	public void g() {

		if (isShutdown) {
			processIdle();
			return;
		}
		if (Utils.isClientWorld(k)) {
			// Once started, a cycle finishes even if the engine stops, because any progress above
			// 0 keeps it running.
			if (cycleProgress > 0 || (isActive && canCycle)) {
				cycleProgress += getCycleSpeed();
				if (cycleProgress >= 1) {
					cycleProgress = 0f;
				}
			}
			return;
		} else {
			if (cycleProgress > 0 || (isActive && canCycle)) {
				cycleProgress += getCycleSpeed();
				if (cycleProgress >= 1) {
					cycleProgress = 0f;
					stageCycle = false;
				} else if (cycleProgress >= 0.5 && !stageCycle) {
					transferEnergy();
					stageCycle = true;
				}
			}
			boolean curActive = isActive;
			boolean curCycle = canCycle;
			float curCycleSpeed = getCycleSpeed();
			int curStage = getStage();

			if (redstoneControlOrDisable() && canCycle()) {
				if (canProcess()) {
					isActive = true;
					processActive();
				} else {
					isActive = false;
				}
			} else {
				isActive = false;
			}
			if (!isActive) {
				processIdle();
			}
			// isShutdown forces a packet on the call where processActive shuts the engine down;
			// later calls return early at the top.
			if (curActive != isActive || curCycle != canCycle || curCycleSpeed != getCycleSpeed() || curStage != getStage() || isShutdown) {
				sendUpdatePacket(Side.CLIENT);
			}
		}
	}

	/* HELPERS */
	protected abstract boolean canProcess();

	protected abstract void processActive();

	protected abstract void processIdle();

	/**
	 * Sets and returns canCycle, which is true only when the tile on the facing side is an
	 * IPowerReceptor.
	 */
	protected boolean canCycle() {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, facing);
		anq tile = k.q(coords[0], coords[1], coords[2]);

		if (tile != null && tile instanceof IPowerReceptor) {
			canCycle = true;
		} else {
			canCycle = false;
		}
		return canCycle;
	}

	/**
	 * Clears fuel and keeps 80% of stored energy, so 10000 drops to 8000.
	 */
	public void shutdownEngine() {

		isActive = false;
		isShutdown = true;
		fuelMJ = 0;
		myProvider.setEnergyStored(myProvider.getEnergyStored() * 0.8F);
	}

	protected void transferEnergy() {

		int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, facing);
		anq tile = k.q(coords[0], coords[1], coords[2]);

		if (Utils.isTEGrid(tile)) {
			IPowerProvider tilePP = ((IPowerReceptor) tile).getPowerProvider();

			// For a TE grid, the request is raised to at least 16 times minPower and capped by
			// maxCycleEnergy. With minPower 0.4 and maxCycleEnergy 400, a request of 0 becomes
			// 6.4.
			float adjustedEnergyRequest = Math.max(((IPowerReceptor) tile).powerRequest(), 16 * config.minPower);
			float energyMax = Math.min(adjustedEnergyRequest, config.maxCycleEnergy);

			float energy = myProvider.useEnergy(0, energyMax, true);
			tilePP.receiveEnergy(energy, ForgeDirection.values()[facing].getOpposite());
		} else if (Utils.isPoweredTile(tile)) {
			IPowerProvider tilePP = ((IPowerReceptor) tile).getPowerProvider();

			float powerRequested = ((IPowerReceptor) tile).powerRequest();

			// Other powered tiles get at most their own request, their free room and
			// maxCycleEnergy, and nothing when they ask for 0.
			if (powerRequested > 0) {
				float adjustedEnergyRequest = Math.min(powerRequested, tilePP.getMaxEnergyStored() - tilePP.getEnergyStored());
				float energyMax = Math.min(adjustedEnergyRequest, config.maxCycleEnergy);
				float energy = myProvider.useEnergy(0, energyMax, true);
				tilePP.receiveEnergy(energy, ForgeDirection.values()[facing].getOpposite());
			}
		}
	}

	public boolean repairEngine() {

		isShutdown = false;
		cycleProgress = 0F;
		return true;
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
			// Here the string parse is tried first and data.g is the fallback, the reverse of
			// TileEnergyStorage; only the fallback resets NaN to 0.
			myProvider.setEnergyStored(Float.parseFloat(data.i("energy.stored")));
		} catch (Exception e) {
			myProvider.setEnergyStored(data.g("energy.stored"));
			if (Float.isNaN(myProvider.getEnergyStored())) {
				myProvider.setEnergyStored(0);
			}
		}
		facing = data.c("side.facing");
		isActive = data.n("flag.active");
		isShutdown = data.n("flag.shutdown");
		fuelMJ = data.g("qty.fuel");
		heat = data.g("qty.heat");
		canCycle = data.n("flag.cycle");
	}

	@Override
	public void b(bq data) {

		super.b(data);

		data.a("energy.stored", myProvider.getEnergyStored());
		data.a("side.facing", facing);
		data.a("flag.active", isActive);
		data.a("flag.shutdown", isShutdown);
		data.a("qty.fuel", fuelMJ);
		data.a("qty.heat", heat);
		data.a("flag.cycle", canCycle);
	}

	/* CAPABILITIES */
	public int getScaledEnergyStored(int scale) {

		return (int) (myProvider.getEnergyStored() * scale / myProvider.getMaxEnergyStored());
	}

	public int getScaledLiquid(int id, int scale) {

		return 0;
	}

	public int getScaledSpeed(int scale) {

		// getPower is scaled against config.maxPower and truncated, so power 2.0 of 4.0 at scale
		// 10 gives 5.
		return (int) (getPower() * scale / getMaxPower());
	}

	/* ENGINE METHODS */
	public abstract float getCycleSpeed();

	public abstract float getPower();

	public abstract int getStage();

	public float getCycleProgress() {

		return cycleProgress;
	}

	public float getEnergy() {

		return myProvider.getEnergyStored();
	}

	public float getHeat() {

		return heat;
	}

	public float getMaxEnergy() {

		return config.maxEnergy;
	}

	public float getMaxPower() {

		return config.maxPower;
	}

	/* IInventory */
	@Override
	public String b() {

		return config.name;
	}

	@Override
	public int getLightValue() {

		return isActive ? 7 : 0;
	}

	@Override
	public boolean openGui(qx player) {

		player.openGui(ThermalExpansionEnergy.instance, config.guiId, k, l, m, n);
		return true;
	}

	/* IPipeConnection */
	@Override
	public boolean isPipeConnected(ForgeDirection with) {

		// Pipes connect on every side except the facing one, where transferEnergy sends energy
		// out.
		return with.ordinal() != facing;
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

		;
	}

	@Override
	public int powerRequest() {

		// Engines take no energy from others, and the empty setPowerProvider likewise leaves
		// myProvider unchanged.
		return 0;
	}

	/* IReconfigurableFacing */
	@Override
	public int getFacing() {

		return facing;
	}

	@Override
	public boolean rotateBlock() {

		// Tries the other five sides in order after the current one, wrapping with i % 6, so
		// facing 4 checks 5, 0, 1, 2, 3. The first powered tile found becomes the new facing and
		// is pushed to clients.
		for (int i = facing + 1; i < facing + 6; i++) {
			int[] coords = BlockUtils.getAdjacentCoordinatesForSide(l, m, n, i % 6);
			anq tile = k.q(coords[0], coords[1], coords[2]);

			if (Utils.isPoweredTile(tile)) {
				facing = (byte) (i % 6);
				sendUpdatePacket(Side.CLIENT);
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setFacing(int i) {

		return false;
	}

	/* HELPERS */
	protected static class ConfigEngine {

		String name;
		int guiId;
		int maxEnergy;
		int limitEnergy;
		float minPower;
		float maxPower;
		int maxCycleEnergy;
		float maxHeat;
	}

}
