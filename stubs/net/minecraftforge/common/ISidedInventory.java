// Stand-in for Forge's inventory that exposes a slot range per side.
package net.minecraftforge.common;

import unnamed.la;

public interface ISidedInventory extends la {

	int getStartInventorySide(ForgeDirection side);

	int getSizeInventorySide(ForgeDirection side);
}
