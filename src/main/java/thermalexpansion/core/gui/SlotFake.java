/*
 * Extends sq and passes the inventory, index and position to it unchanged.
 */
package thermalexpansion.core.gui;

import unnamed.la;
import unnamed.sq;

public class SlotFake extends sq {

	public SlotFake(la inventory, int slotIndex, int xDisplayPosition, int yDisplayPosition) {

		super(inventory, slotIndex, xDisplayPosition, yDisplayPosition);
	}

}
