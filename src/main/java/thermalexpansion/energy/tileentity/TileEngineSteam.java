/*
 * Runs a steam engine that burns fuel items from slot 0 into fuelMJ, costing a fifth of each
 * item's energy value in water from myTank. Heat builds while active and sets the power fed into
 * myProvider. On the server, g first pours a water container from that same slot into the tank
 * when all of it fits. canProcess, processActive and processIdle override TileEngine hooks. The
 * tank amount is synced as GUI value 0 and saved under "qty.water".
 */
package thermalexpansion.energy.tileentity;

import cpw.mods.fml.common.registry.GameRegistry;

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

import unnamed.amj;
import unnamed.rp;
import unnamed.rv;
import unnamed.uk;
import unnamed.vl;
import unnamed.um;
import unnamed.agb;
import unnamed.bq;

public class TileEngineSteam extends TileEngine implements ITankContainer {
	
	static ConfigEngine steamConfig;
	static um coal = new um(uk.coal, 1, 0);
    static um charcoal = new um(uk.coal, 1, 1);
	
    public static int maxLiquid = 4000;
    
    LiquidTankSingle myTank = new LiquidTankSingle(PropsCore.WATER_ID, 0, maxLiquid);
    
	/**
	 * Returns 0 for null, 4800 for coal, 3200 for charcoal, and fixed values for a few other
	 * items; anything else gets 1.5 times GameRegistry's fuel value, so a value of 1600 gives
	 * 2400.
	 */
	public static int getItemEnergyValue(um fuel) {
		
		if (fuel == null)
			return 0;
		
		if (fuel.isItemEqual(coal))
			return 4800;
		
		if (fuel.isItemEqual(charcoal))
			return 3200;
		
		int itemId = fuel.getItem().cg;
		// Items of type vl whose amj.p entry has material agb.wood are worth 450.
		if (fuel.getItem() instanceof vl && amj.p[itemId].cB == agb.wood)
			return 450;

		if (itemId == uk.D.cg)
			return 150;
		
		if (itemId == amj.B.cm)
			return 150;
		
		return (GameRegistry.getFuelValue(fuel) * 3) / 2;
	}
	static {
		// maxCycleEnergy works out to 2.0 * 100 = 200.
		steamConfig = new ConfigEngine();

		steamConfig.name = "engine." + PropsEnergy.nameEngine[PropsEnergy.Engines.STEAM.ordinal()];
		steamConfig.maxEnergy = 5000;
		steamConfig.limitEnergy = 4000;
		steamConfig.minPower = 0.2F;
		steamConfig.maxPower = 2.0F;
		steamConfig.maxCycleEnergy = (int) (steamConfig.maxPower * 100.0F);
        steamConfig.maxHeat = 600.0F;
	}
	
	public TileEngineSteam() {

		config = steamConfig;
		inventory = new um[1];
		myProvider = new PowerProviderTE();
		// The provider is set up with 200 / 2 = 100 and a capacity of 5000.
		myProvider.configure(config.maxCycleEnergy / 2, config.maxEnergy);
	}

	/**
	 * Zero means unset, so only the first nonzero id is kept and any later call returns false.
	 */
	public static boolean setGuiId(int id) {

		if (steamConfig.guiId != 0) {
			return false;
		}
		steamConfig.guiId = id;
		return true;
	}

	@Override
	public void g() {

		if (Utils.isClientWorld(k)) {
			super.g();
			return;
		}
		// The fill is simulated first, so a container is only used up when its whole amount fits
		// in the tank.
		if (LiquidContainerRegistry.containsLiquid(inventory[0], LiquidRegistry.WATER)) {
			LiquidStack theLiquid = LiquidContainerRegistry.getLiquidForFilledItem(inventory[0]);
			if (fill(ForgeDirection.UNKNOWN, theLiquid, false) == theLiquid.amount) {
				fill(ForgeDirection.UNKNOWN, theLiquid, true);
				a(0, Utils.consumeItem(inventory[0]));
			}
		}
		super.g();
	}

	@Override
	protected boolean canProcess() {

		if (fuelMJ <= 0 && inventory[0] == null) {
			return false;
		}
		// A new item is only allowed once fuelMJ is spent, and the tank must hold strictly more
		// than value / 5; coal needs more than 960 water.
		if (fuelMJ <= 0) {
			
			int fuel = getItemEnergyValue(inventory[0]);
			if (fuel <= 0)
				return false;
			if (myTank.getLiquid().amount <= fuel / 5)
				return false;
		}
		return true;
	}

	@Override
	public void processActive() {

		// canProcess has already checked slot 0 in this case. Adding to fuelMJ rather than setting
		// it carries any overshoot below zero into the next item.
		if (fuelMJ <= 0) {
			fuelMJ += getItemEnergyValue(inventory[0]);
			myTank.getLiquid().amount -= getItemEnergyValue(inventory[0]) / 5;
			if (--inventory[0].a <= 0) {
				inventory[0] = null;
			}
		}
		if (heat < config.maxHeat) {
			// The rise shrinks as heat nears the cap. From 0 it is 0.75, while at 500 it is 0.75 *
			// 100 / 600 = 0.125, raised to 0.2.
			float heatChange = 0.75F * (config.maxHeat - heat) / config.maxHeat;
			if (heatChange < 0.2F) {
				heatChange = 0.2F;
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
			// At 600 heat, cooling is 600 / 3000 = 0.2 per call. The 0.05 floor lets heat reach 0.
			float heatChange = heat / (5.0F * config.maxHeat);
			if (heatChange < 0.05) {
				heatChange = 0.05F;
			}
			heat -= heatChange;
			if (heat <= 0) {
				heat = 0;
			}
		}
		// Idle calls also drain 0.2 from the provider.
		myProvider.subtractEnergy(0.2F);
	}

	@Override
	public float getCycleSpeed() {

		// Speed rises in steps with stored energy; above 80% of the maximum it is 0.1.
		float energy = getEnergy();
		float maxEnergy = getMaxEnergy();
		if (energy > 0.8F * maxEnergy) {
			return 0.1F;
		} else if (energy > 0.5F * maxEnergy) {
			return 0.08F;
		} else if (energy > 0.25F * maxEnergy) {
			return 0.06F;
		} else {
			return 0.04F;
		}
	}

	@Override
	public float getPower() {

		if (isActive && !isShutdown) {
			// At full heat with energy at or below 4000, power is the full 2.0. Otherwise it
			// scales with heat, so 300 heat gives 1.0. Above 4000 it is reduced: 4500 subtracts
			// 2.0 * 500 / 1000 = 1.0, and the result never drops below 0.2.
			if (heat == config.maxHeat && getEnergy() <= config.limitEnergy) {
				return config.maxPower;
			}
			float power = (heat * config.maxPower / config.maxHeat);
			if (getEnergy() >= config.limitEnergy) {
				power -= config.maxPower * (getEnergy() - config.limitEnergy) / (config.maxEnergy - config.limitEnergy);
			}
			if (power < config.minPower) {
				power = config.minPower;
			}
			return power;
		}
		return 0.0F;
	}

	@Override
	public int getStage() {

		float energy =  myProvider.getEnergyStored();
		// Stages above 4000, 2000 and 1000 stored energy. With less energy, heat over 480 still
		// shows stage 1.
		if (energy > config.limitEnergy) {
			return 3;
		} else if (energy > 0.4F * config.maxEnergy) {
			return 2;
		} else if (energy > 0.2F * config.maxEnergy) {
			return 1;
		} else if (heat > 0.8F * config.maxHeat) {
			return 1;
		} else {
			return 0;
		}
	}

	/*ITankContainer */
	@Override
	public int getScaledLiquid(int id, int scale) {

		if (id == PropsCore.WATER_ID) {
			if (myTank.getLiquid().amount >= maxLiquid) {
				return scale;
			}
			// Integer result; 2000 water at scale 50 gives 25.
			return ((myTank.getLiquid().amount * scale) / (maxLiquid));
		} else {
			return 0;
		}
	}
	
	@Override
    public int fill(ForgeDirection from, LiquidStack resource, boolean doFill) {
		
        // Water is refused from the facing side. UNKNOWN, used internally by g, is always
        // accepted.
        if (from != ForgeDirection.UNKNOWN && from.ordinal() == facing) {
        	return 0;
        }
        return myTank.fill(resource, doFill);
    }

    @Override
    public int fill(int tankIndex, LiquidStack resource, boolean doFill) {
    	
        // tankIndex is ignored because there is a single tank.
        return myTank.fill(resource, doFill);
    }

    @Override
    public LiquidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		
		// Neither drain method returns water, so the tank only empties through processActive.
		return null;
    }

    public LiquidStack drain(int tankIndex, int maxDrain, boolean doDrain) {
    	
        return null;
    }

    @Override
    public ILiquidTank[] getTanks(ForgeDirection direction){
    	
        return new ILiquidTank[] {myTank};
    }

    public ILiquidTank getTank(ForgeDirection direction, LiquidStack type) {
    	
    	// Unlike fill, UNKNOWN and the facing side both get null here.
    	if (direction != ForgeDirection.UNKNOWN && direction.ordinal() != facing) {
    		 return myTank;
    	}
    	return null;
    }

	/* GUI METHODS */
    @Override
    public void receiveGuiNetworkData(int id, int value) {

		// Only id 0 is handled; it overwrites the tank amount, and other ids are ignored here.
		switch (id) {
		case 0:
			myTank.getLiquid().amount = value;
			return;
		}
	}

    @Override
    public void sendGuiNetworkData(rp container, rv iCrafting) {

    	// Sent as id 0 to match receiveGuiNetworkData.
    	iCrafting.sendProgressBarUpdate(container, 0, myTank.getLiquid().amount);
		super.sendGuiNetworkData(container, iCrafting);
	}
	
	/* SAVING & LOADING */

	@Override
	public void a(bq data) {

		super.a(data);
		// Reads the same "qty.water" key that b writes.
		myTank.getLiquid().amount = data.getInteger("qty.water");
	}

	@Override
	public void b(bq data) {

		super.b(data);
		data.setInteger("qty.water", myTank.getLiquid().amount);
	}
}
