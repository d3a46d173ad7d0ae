// Stand-in for BuildCraft's tile that tells pipes on which sides they may connect.
package buildcraft.api.transport;

import net.minecraftforge.common.ForgeDirection;

public interface IPipeConnection {

	boolean isPipeConnected(ForgeDirection with);
}
