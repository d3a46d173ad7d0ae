/*
 * Extends sq with the same constructor arguments, and overrides a(um) to return false for any
 * argument.
 */
package thermalexpansion.core.gui;

import unnamed.la;
import unnamed.sq;
import unnamed.um;

public class SlotOutput extends sq {

	public SlotOutput(la inventory, int slotIndex, int xDisplayPosition, int yDisplayPosition) {

		super(inventory, slotIndex, xDisplayPosition, yDisplayPosition);
	}

	public boolean a(um itemstack) {
		return false;
	}
}
