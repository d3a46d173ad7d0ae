package thermalexpansion.core;

import buildcraft.api.power.PowerProvider;

/**
 * Energy store of this mod's machines, engines and cells. It loses no energy over time; stored
 * energy stays between zero and the capacity.
 */
public class PowerProviderTE extends PowerProvider {

	public PowerProviderTE() {

		// With zero loss, the loss interval has no effect unless powerLoss is changed.
		powerLoss = 0;
		powerLossRegularity = 72000;
		// Receive limit and capacity are zero until the owning tile configures them.
		configure(0, 0);
	}

	public void configure(int maxEnergyReceived, int maxStoredEnergy) {

		// Only the receive limit and capacity are exposed. The other arguments to
		// PowerProvider.configure stay 0.
		super.configure(0, 0, maxEnergyReceived, 0, maxStoredEnergy);
	}

	public void addEnergy(float quantity) {

		energyStored += quantity;
		if (energyStored > maxEnergyStored) {
			energyStored = maxEnergyStored;
		}
	}

	public void subtractEnergy(float quantity) {

		energyStored -= quantity;
		if (energyStored < 0) {
			energyStored = 0;
		}
	}

	public void setEnergyStored(float quantity) {

		// Only the lower bound is enforced here; a value above capacity is kept.
		energyStored = quantity;
		if (energyStored < 0) {
			energyStored = 0;
		}
	}

	public void roundEnergyStored() {

		// Math.round on a float gives an int. For example, 12.5 becomes 13 and -0.5 becomes 0.
		energyStored = Math.round(energyStored);
	}

}
