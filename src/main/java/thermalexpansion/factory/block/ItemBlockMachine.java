/*
 * Item form of the machine block, whose name key is machine. followed by PropsFactory.nameMachine
 * at the stack's damage, then localized; a and b both return the damage unchanged.
 */
package thermalexpansion.factory.block;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;

import unnamed.um;
import unnamed.vl;

public class ItemBlockMachine extends vl {

	public ItemBlockMachine(int id) {

		super(id);
		setHasSubtypes(true);
		setMaxDamage(0);
	}

	public String j(um itemstack) {

		return Utils.localize(c_(itemstack));
	}

	public String c_(um itemstack) {

		// Damage must be a valid index into nameMachine, or the lookup throws.
		return "machine." + PropsFactory.nameMachine[itemstack.getItemDamage()];
	}

	public int b(int damage) {

		return damage;
	}

	public int a(int damage) {

		return damage;
	}

}
