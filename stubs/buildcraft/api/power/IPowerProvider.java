// Stand-in for BuildCraft's energy store of a powered tile.
package buildcraft.api.power;

import net.minecraftforge.common.ForgeDirection;

public interface IPowerProvider {

	float getEnergyStored();

	int getMaxEnergyStored();

	void receiveEnergy(float quantity, ForgeDirection from);
}
