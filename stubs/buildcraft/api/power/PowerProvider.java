// Stand-in for BuildCraft's energy store: receives, keeps, loses and hands out energy.
package buildcraft.api.power;

import net.minecraftforge.common.ForgeDirection;

public class PowerProvider implements IPowerProvider {

	public int latency;
	public int maxEnergyReceived;
	public int minActivationEnergy;
	public int maxEnergyStored;
	public float energyStored;
	public int powerLoss;
	public int powerLossRegularity;

	private int ticks;
	private int ticksSinceWork;

	public void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy) {

		this.latency = latency;
		this.maxEnergyReceived = maxEnergyReceived;
		this.minActivationEnergy = minActivationEnergy;
		this.maxEnergyStored = maxStoredEnergy;
	}

	@Override
	public float getEnergyStored() {

		return energyStored;
	}

	@Override
	public int getMaxEnergyStored() {

		return maxEnergyStored;
	}

	public int getMaxEnergyReceived() {

		return maxEnergyReceived;
	}

	/** Stores what comes in, up to the capacity. */
	@Override
	public void receiveEnergy(float quantity, ForgeDirection from) {

		if (quantity > 0) {
			energyStored = Math.min(energyStored + quantity, maxEnergyStored);
		}
	}

	/** Takes up to max, or nothing when less than min is stored; only takes it when doUse. */
	public float useEnergy(float min, float max, boolean doUse) {

		if (energyStored < min) {
			return 0;
		}
		float used = Math.min(max, energyStored);
		if (doUse) {
			energyStored -= used;
		}
		return used;
	}

	/** One tick: loses powerLoss every powerLossRegularity ticks, and has the receptor work when enough is stored. */
	public boolean update(IPowerReceptor receptor) {

		ticks++;
		ticksSinceWork++;
		if (powerLoss > 0 && powerLossRegularity > 0 && ticks % powerLossRegularity == 0) {
			energyStored = Math.max(energyStored - powerLoss, 0);
		}
		if (energyStored > 0 && energyStored >= minActivationEnergy && ticksSinceWork >= latency) {
			ticksSinceWork = 0;
			receptor.doWork();
			return true;
		}
		return false;
	}
}
