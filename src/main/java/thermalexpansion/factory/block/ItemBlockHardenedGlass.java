/*
 * Item form of the hardened glass block: every stack gets the key glass.hardened, localized
 * through Utils, and b returns the damage unchanged.
 */
package thermalexpansion.factory.block;

import thermalexpansion.core.utils.Utils;

import unnamed.um;
import unnamed.vl;

public class ItemBlockHardenedGlass extends vl {

	public ItemBlockHardenedGlass(int id) {

		super(id);
		setHasSubtypes(true);
		setMaxDamage(0);
	}

	public String j(um itemstack) {

		return Utils.localize(c_(itemstack));
	}

	public String c_(um itemstack) {

		return "glass.hardened";
	}

	public int b(int damage) {

		return damage;
	}

}
