// Stand-in for FML's fuel handler interface.
package cpw.mods.fml.common.registry;

import unnamed.um;

public interface IFuelHandler {

	int getBurnTime(um fuel);
}
