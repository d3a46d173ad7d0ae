// Stand-in for NEI's hook through which a container screen adjusts NEI's overlay.
package codechicken.nei.api;

import java.util.List;

import codechicken.nei.VisiblityData;

import unnamed.auy;
import unnamed.um;

public interface INEIGuiHandler {

	VisiblityData modifyVisiblity(auy gui, VisiblityData currentVisibility);

	int getItemSpawnSlot(auy gui, um item);

	List getInventoryAreas(auy gui);
}
