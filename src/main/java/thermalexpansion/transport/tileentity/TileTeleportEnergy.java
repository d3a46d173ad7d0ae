/*
 * Moves stored power from this teleport to the other energy teleports that TeleportRegistry lists
 * for it and that may act as outputs, and from each receiver into powered blocks beside it. Power
 * comes in through the IPowerReceptor methods, which expose the internal provider and ask for
 * power only while redstone allows and at least one output exists. Each update, g calls sendEnergy
 * while anything is stored. Targets are taken in round-robin order: outputTrackerRemote picks the
 * first remote output and outputTrackerAdjacent picks the first side, and both move on after each
 * pass.
 */
package thermalexpansion.transport.tileentity;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import java.util.LinkedList;
import java.util.List;

import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PropsTransport;
import thermalexpansion.transport.TeleportRegistry;

public class TileTeleportEnergy extends TileTeleportRoot implements IPowerReceptor {

	public PowerProviderTE myProvider = new PowerProviderTE();

	public TileTeleportEnergy() {

		super("energy");
		myProvider.configure(PropsTransport.teleportMaxEnergy, PropsTransport.teleportMaxEnergy);
	}

	@Override
	public String b() {

		return "teleport.energy";
	}

	@Override
	public List getValidOutputs() {

		List theTeleports = TeleportRegistry.getEnergy(this);
		List validOutputs = new LinkedList();

		for (int i = 0; i < TeleportRegistry.energySize(this); i++) {
			TileTeleportEnergy curTile = (TileTeleportEnergy) theTeleports.get(i);
			// A tile never sends to itself, and a tile whose isOutput is false is never a target.
			if (curTile.equals(this) || !curTile.isOutput) {
				continue;
			} else if (curTile.myOwner.equalsIgnoreCase(myOwner)) {
				validOutputs.add(curTile);
				continue;
			} else if (isPublic && curTile.isPublic) {
				validOutputs.add(curTile);
			}
		}
		return validOutputs;
	}

	@Override
	public void incrementOutputTrackerAdjacent() {

		// Steps past the current side, then searches later sides and wraps to earlier ones. For
		// example, a pointer of 4 with only side 1 powered checks 5, then 0 to 4, and settles on
		// 1; with no powered side it falls back to 0.
		outputTrackerAdjacent++;
		for (int theSide = outputTrackerAdjacent; theSide < 6; theSide++) {
			if (Utils.isAdjacentPoweredTile(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}
		for (int theSide = 0; theSide < outputTrackerAdjacent && theSide < 6; theSide++) {
			if (Utils.isAdjacentPoweredTile(this, theSide)) {
				outputTrackerAdjacent = theSide;
				return;
			}
		}
		outputTrackerAdjacent = 0;
	}

	public void sendEnergy() {

		List validOutputs = getValidOutputs();

		// Each output is offered the whole remaining store and what it accepts is subtracted; the
		// second loop wraps to the outputs before the tracker.
		for (int i = outputTrackerRemote; i < validOutputs.size() && myProvider.getEnergyStored() > 0; i++) {
			myProvider.subtractEnergy(((TileTeleportEnergy) validOutputs.get(i)).receiveEnergy(myProvider.getEnergyStored()));
		}
		for (int i = 0; i < validOutputs.size() && i < outputTrackerRemote && myProvider.getEnergyStored() > 0; i++) {
			myProvider.subtractEnergy(((TileTeleportEnergy) validOutputs.get(i)).receiveEnergy(myProvider.getEnergyStored()));
		}
		// With 3 outputs and the tracker at 2 the next pass starts at 0; with no outputs the max
		// is -1 and the tracker stays 0.
		incrementOutputTrackerRemote(validOutputs.size() - 1);
	}

	public float receiveEnergy(float maxAdd) {

		// Returns how much the sides took: offering 100 to sides that accept 30 and 50 returns 80,
		// and the sender keeps 20.
		float wasMax = maxAdd;
		for (int theSide = outputTrackerAdjacent; theSide < 6 && maxAdd > 0; theSide++) {
			maxAdd = maxAdd - Utils.addToAdjPowerProvider(this, theSide, maxAdd);
		}
		for (int theSide = 0; theSide < outputTrackerAdjacent && maxAdd > 0; theSide++) {
			maxAdd = maxAdd - Utils.addToAdjPowerProvider(this, theSide, maxAdd);
		}
		incrementOutputTrackerAdjacent();
		return wasMax - maxAdd;
	}

	/* UPDATES */
	@Override
	public void g() {

		if (redstoneControlOrDisable()) {
			if (myProvider.getEnergyStored() > 0) {
				sendEnergy();
			}
		}
	}

	/* IPowerReceptor */
	@Override
	public void setPowerProvider(IPowerProvider provider) {

	}

	@Override
	public IPowerProvider getPowerProvider() {

		// Without outputs a dummy provider is returned, so power sources have nowhere to put
		// energy here.
		if (redstoneControlOrDisable() && getValidOutputs().size() > 0) {
			return myProvider;
		}
		return Utils.dummyProvider;
	}

	@Override
	public void doWork() {

	}

	@Override
	public int powerRequest() {

		if (redstoneControlOrDisable() && myProvider.getEnergyStored() != myProvider.getMaxEnergyStored() && getValidOutputs().size() != 0) {
			// Requests the free space rounded down, e.g. max 1000 and stored 250.5 gives 749.
			return (int) Math.floor(myProvider.getMaxEnergyStored() - myProvider.getEnergyStored());
		} else {
			return 0;
		}
	}
}
