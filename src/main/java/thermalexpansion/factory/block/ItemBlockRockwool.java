/*
 * Item form of the rockwool block that names each stack rockwool. plus a colour name and localizes
 * it; a and b return the damage unchanged.
 */
package thermalexpansion.factory.block;

import thermalexpansion.core.utils.Utils;

import unnamed.BlockCloth;
import unnamed.DyeColor;
import unnamed.um;
import unnamed.vl;

public class ItemBlockRockwool extends vl {

	public ItemBlockRockwool(int id) {

		super(id);
		setHasSubtypes(true);
		setMaxDamage(0);
	}

	public String j(um itemstack) {

		return Utils.localize(c_(itemstack));
	}

	public String c_(um itemstack) {

		// Damage passes through BlockCloth.getColorFromDamage before indexing DyeColor.colorNames,
		// so the name follows that mapping rather than the raw damage.
		return "rockwool." + DyeColor.colorNames[BlockCloth.getColorFromDamage(itemstack.getItemDamage())];
	}

	public int b(int damage) {

		return damage;
	}

	public int a(int damage) {

		return damage;
	}
}
