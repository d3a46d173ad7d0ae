package thermalexpansion.factory.block;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;

import unnamed.ItemStack;
import unnamed.ItemBlock;

public class ItemBlockMachine extends ItemBlock {

	public ItemBlockMachine(int id) {

		super(id);
		setHasSubtypes(true);
		setMaxDamage(0);
	}

	public String getItemDisplayName(ItemStack itemstack) {

		return Utils.localize(getUnlocalizedName(itemstack));
	}

	public String getUnlocalizedName(ItemStack itemstack) {

		// Damage indexes nameMachine directly; a value outside that array throws.
		return "machine." + PropsFactory.nameMachine[itemstack.getItemDamage()];
	}

	public int getIconFromDamage(int damage) {

		return damage;
	}

}
