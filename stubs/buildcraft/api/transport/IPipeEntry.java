// Stand-in for BuildCraft's pipe that takes items in.
package buildcraft.api.transport;

import net.minecraftforge.common.ForgeDirection;

import unnamed.um;

public interface IPipeEntry {

	boolean acceptItems();

	void entityEntering(um stack, ForgeDirection orientation);
}
