package thermalexpansion.core;

import unnamed.qx;
import unnamed.um;
import unnamed.xv;

/**
 * A player for machines (such as turtles) that use blocks. Its name starts with "[", so
 * Utils.isFakePlayer knows it.
 */
public class PlayerTE extends qx {

	public PlayerTE(xv world) {

		// Utils.isFakePlayer relies on the leading "[", so keep it if the name changes.
		super(world, "[ThermalExpansion]");
	}

	public void setItemInHand(um stack) {

		bI.a(bI.currentItem, stack);
	}

}
