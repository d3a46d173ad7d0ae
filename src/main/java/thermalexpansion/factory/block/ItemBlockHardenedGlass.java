package thermalexpansion.factory.block;

import thermalexpansion.core.utils.Utils;

import unnamed.ItemStack;
import unnamed.ItemBlock;

public class ItemBlockHardenedGlass extends ItemBlock {

	public ItemBlockHardenedGlass(int id) {

		super(id);
		setHasSubtypes(true);
		// Damage carries the subtype, so durability is disabled.
		setMaxDamage(0);
	}

	public String getItemDisplayName(ItemStack itemstack) {

		return Utils.localize(getUnlocalizedName(itemstack));
	}

	public String getUnlocalizedName(ItemStack itemstack) {

		// Every damage value shares one name.
		return "glass.hardened";
	}

	public int getIconFromDamage(int damage) {

		return damage;
	}

}
