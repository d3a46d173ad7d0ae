/*
 * Engine that burns lava from a single tank. On the server, g() first empties a lava container
 * from slot 0 into the tank when it fits fully, then runs the shared engine cycle. Each refuel
 * takes 10 lava into fuelMJ, and every active call turns getPower() of that fuel into stored
 * energy while heat climbs toward 1100. Idle calls cool it and subtract 0.4 energy. Output falls
 * as stored energy rises past limitEnergy, and a full store shuts the engine down.
 */
package thermalexpansion.energy.tileentity;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ILiquidTank;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.LiquidTankSingle;
import thermalexpansion.core.PowerProviderTE;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.PropsEnergy;

import unnamed.bq;
import unnamed.rp;
import unnamed.rv;
import unnamed.um;

public class TileEngineMagmatic extends TileEngine implements ITankContainer {

	static ConfigEngine magmaticConfig = new ConfigEngine();
	static {
		magmaticConfig.name = "engine." + PropsEnergy.nameEngine[PropsEnergy.Engines.MAGMATIC.ordinal()];
		magmaticConfig.maxEnergy = 10000;
		magmaticConfig.limitEnergy = 8000;
		magmaticConfig.minPower = 0.4F;
		magmaticConfig.maxPower = 4.0F;
		// 4.0 * 100 gives 400 per transfer; the constructor configures the provider with half of
		// that, 200, and a capacity of 10000.
		magmaticConfig.maxCycleEnergy = (int) (magmaticConfig.maxPower * 100);
		magmaticConfig.maxHeat = 1100;
	}

	public static int maxLiquid = 4000;

	LiquidTankSingle myTank = new LiquidTankSingle(PropsCore.LAVA_ID, 0, maxLiquid);

	static int lavaPerProcess;
	static int energyPerProcess;
	static {
		lavaPerProcess = 10;
		energyPerProcess = (PropsCore.lavaMJ * 90) / 10000;
	}

	public TileEngineMagmatic() {

		config = magmaticConfig;
		inventory = new um[1];
		myProvider = new PowerProviderTE();
		myProvider.configure(config.maxCycleEnergy / 2, config.maxEnergy);
	}

	public static boolean setGuiId(int id) {

		if (magmaticConfig.guiId != 0) {
			return false;
		}
		magmaticConfig.guiId = id;
		return true;
	}

	@Override
	public void g() {

		if (Utils.isClientWorld(k)) {
			super.g();
			return;
		}
		if (LiquidContainerRegistry.containsLiquid(inventory[0], LiquidRegistry.LAVA)) {
			LiquidStack theLiquid = LiquidContainerRegistry.getLiquidForFilledItem(inventory[0]);

			// A simulated fill must accept the whole container amount before the real fill and the
			// item consumption, so no partial loads happen.
			if (fill(ForgeDirection.UNKNOWN, theLiquid, false) == theLiquid.amount) {
				fill(ForgeDirection.UNKNOWN, theLiquid, true);
				a(0, Utils.consumeItem(inventory[0]));
			}
		}
		super.g();
	}

	/* HELPERS */
	@Override
	protected boolean canProcess() {

		if (myTank.getLiquid().amount < lavaPerProcess) {
			return false;
		}
		return true;
	}

	@Override
	public void processActive() {

		// New fuel is drawn only once the last batch is spent; any negative remainder from the
		// previous subtraction carries into it.
		if (fuelMJ <= 0) {
			fuelMJ += energyPerProcess;
			myTank.getLiquid().amount -= lavaPerProcess;
		}
		if (heat < config.maxHeat) {
			// Heating slows as heat nears the cap but never drops below 0.25 per call. From 0 it
			// gains 0.75; at 1000 the formula gives about 0.068, which is raised to 0.25.
			float heatChange = 0.75F * (config.maxHeat - heat) / config.maxHeat;
			if (heatChange < 0.25F) {
				heatChange = 0.25F;
			}
			heat += heatChange;
			if (heat > config.maxHeat) {
				heat = config.maxHeat;
			}
		}
		if (fuelMJ > 0) {
			float energyToAdd = getPower();
			myProvider.addEnergy(energyToAdd);
			fuelMJ -= energyToAdd;
		}
		if (myProvider.getEnergyStored() >= myProvider.getMaxEnergyStored()) {
			shutdownEngine();
		}
	}

	@Override
	protected void processIdle() {

		if (heat > 0) {
			// Cooling is a fifth of heat relative to the cap, with a floor of 0.05, so 1100 cools
			// by 0.2 and 100 by 0.05.
			float heatChange = heat / (5 * config.maxHeat);
			if (heatChange < 0.05) {
				heatChange = 0.05F;
			}
			heat -= heatChange;
			if (heat <= 0) {
				heat = 0;
			}
		}
		myProvider.subtractEnergy(0.4F);
	}

	/* GUI METHODS */
	@Override
	public void receiveGuiNetworkData(int id, int value) {

		switch (id) {
		case 0:
			myTank.getLiquid().amount = value;
			return;
		default:
		}
	}

	@Override
	public void sendGuiNetworkData(rp container, rv iCrafting) {

		iCrafting.a(container, 0, myTank.getLiquid().amount);

		super.sendGuiNetworkData(container, iCrafting);
	}

	/* NBT METHODS */
	@Override
	public void a(bq data) {

		super.a(data);

		myTank.getLiquid().amount = data.e("qty.lava");
	}

	@Override
	public void b(bq data) {

		super.b(data);

		data.a("qty.lava", myTank.getLiquid().amount);
	}

	/* CAPABILITIES */
	@Override
	public float getCycleSpeed() {

		float energy = getEnergy();
		float maxEnergy = config.maxEnergy;

		// Speed steps with the fill level, so 6000 of 10000 is above half and gives 0.07.
		if (energy > 0.8F * maxEnergy) {
			return 0.08F;
		}
		if (energy > 0.5F * maxEnergy) {
			return 0.07F;
		}
		if (energy > 0.25F * maxEnergy) {
			return 0.06F;
		} else {
			return 0.05F;
		}
	}

	@Override
	public float getPower() {

		if (isActive && !isShutdown) {
			// Full output needs full heat and energy at or below limitEnergy. Otherwise power
			// scales with heat and drops linearly above limitEnergy: heat 550 and 9000 stored give
			// 2.0 minus 4.0 * 1000 / 2000 = 0, which is raised to minPower 0.4.
			if (heat == config.maxHeat && getEnergy() <= config.limitEnergy) {
				return config.maxPower;
			} else {
				float power = heat * config.maxPower / config.maxHeat;
				if (getEnergy() >= config.limitEnergy) {
					power -= config.maxPower * (getEnergy() - config.limitEnergy) / (config.maxEnergy - config.limitEnergy);
				}
				if (power < config.minPower) {
					power = config.minPower;
				}
				return power;
			}
		}
		return 0;
	}

	@Override
	public int getStage() {

		float energy = myProvider.getEnergyStored();
		// The thresholds are 8000, 4000 and 2000 stored; below them, an engine above 880 heat
		// still reports stage 1.
		if (energy > config.limitEnergy) {
			return 3;
		} else if (energy > 0.4F * config.maxEnergy) {
			return 2;
		} else if (energy > 0.2F * config.maxEnergy) {
			return 1;
		}
		if (heat > 0.8F * config.maxHeat) {
			return 1;
		}
		return 0;
	}

	@Override
	public int getScaledLiquid(int id, int scale) {

		if (id == PropsCore.LAVA_ID) {
			if (myTank.getLiquid().amount >= maxLiquid) {
				return scale;
			} else {
				// Integer division, so 2000 of 4000 lava at scale 50 gives 25.
				return myTank.getLiquid().amount * scale / maxLiquid;
			}
		}
		return 0;
	}

	/* ITankContainer */
	@Override
	public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {

		// Liquid enters from any side except the facing one, or from UNKNOWN, which g() uses for
		// slot items.
		if (from == ForgeDirection.UNKNOWN || from.ordinal() != facing) {
			return myTank.fill(resource, doFill);
		} else {
			return 0;
		}
	}

	@Override
	public int fill(int tankIndex, LiquidStack resource, boolean doFill) {

		return myTank.fill(resource, doFill);
	}

	@Override
	public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {

		return null;
	}

	public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {

		return null;
	}

	@Override
	public ILiquidTank[] getTanks(ForgeDirection direction) {

		return new ILiquidTank[] { myTank };
	}

	public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {

		if (direction != ForgeDirection.UNKNOWN && direction.ordinal() != facing) {
			return myTank;
		}
		return null;
	}

}
