/*
 * Stores the energy of a GridEnergy as a BuildCraft PowerProvider whose capacity is set per node,
 * and overrides update to do nothing and return false. Energy arriving through receiveEnergy loses
 * a share that grows with how full the store is. Energy moved within grids goes in through
 * addEnergyWithoutLoss instead.
 */
package thermalexpansion.transport;

import buildcraft.api.power.IPowerReceptor;
import buildcraft.api.power.PowerProvider;

import net.minecraftforge.common.ForgeDirection;

public class PowerProviderGrid extends PowerProvider {

	
	public static int maxGridLoss = 5;
	public static int maxNodeStorage = 1000;
	public static int minEnergyReceived = 2;
	
	public PowerProviderGrid() {

		powerLoss = 0;
		powerLossRegularity = 72000;
		configure(0, 0);
	}

	public void configure(int maxEnergyReceived, int maxStoredEnergy) {

		super.configure(0, minEnergyReceived, maxEnergyReceived, 0,
				maxStoredEnergy);
	}
	
	
	public void setMaxEnergyStored(int nodeCount) {
		maxEnergyStored = nodeCount * maxNodeStorage;
	}

	@Override
	public void receiveEnergy(float quantity, ForgeDirection from) {
		addEnergy(quantity);
	}

	@Override
	public boolean update(IPowerReceptor receptor) {

		return false;
	}
	
	public void addEnergy(float quantity) {
		if (maxEnergyStored > 0) {
			// The loss is maxGridLoss percent of the fill percentage: 500 stored of 1000 is 50%,
			// so 2.5 is taken off. A store with no capacity loses nothing.
			quantity -= energyStored / maxEnergyStored * 100 * (maxGridLoss / 100F);
		}
		this.energyStored += quantity;
	}

	public void addEnergyWithoutLoss(float quantity) {

		this.energyStored += quantity;
	}
	
	public void subtractEnergy(float quantity) {

		this.energyStored -= quantity;
		// Clamped so the store never goes below 0.
		if (energyStored < 0) {
			energyStored = 0;
		}
	}

	public void setEnergyStored(float quantity) {

		this.energyStored = quantity;
		if (energyStored < 0) {
			energyStored = 0;
		}
	}

	public void roundEnergyStored() {

		this.energyStored = Math.round(energyStored);
	}
}
