/*
 * Item form of the ore block. It names each variant "ore." plus PropsCore.nameOre[itemstack.j()]
 * and passes that through Utils.localize.
 */
package thermalexpansion.core.block;

import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.Utils;

import unnamed.um;
import unnamed.vl;

public class ItemBlockOre extends vl {

	public ItemBlockOre(int i) {

		super(i);
		a(true);
		e(0);
	}

	public String j(um itemstack) {

		return Utils.localize(c_(itemstack));
	}

	public String c_(um itemstack) {

		// A j() value outside nameOre throws ArrayIndexOutOfBoundsException.
		return "ore." + PropsCore.nameOre[itemstack.j()];
	}

	public int a(int i) {

		return i;
	}

}
