package thermalexpansion.factory.block;

import thermalexpansion.core.utils.Utils;

import unnamed.BlockCloth;
import unnamed.DyeColor;
import unnamed.ItemStack;
import unnamed.ItemBlock;

public class ItemBlockRockwool extends ItemBlock {

	public ItemBlockRockwool(int id) {

		super(id);
		setHasSubtypes(true);
		setMaxDamage(0);
	}

	public String getItemDisplayName(ItemStack itemstack) {

		return Utils.localize(getUnlocalizedName(itemstack));
	}

	public String getUnlocalizedName(ItemStack itemstack) {

		// Damage is mapped to a colour index through the wool helper before the name lookup, so
		// rockwool names follow the wool colour order.
		return "rockwool." + DyeColor.colorNames[BlockCloth.getColorFromDamage(itemstack.getItemDamage())];
	}

	public int getIconFromDamage(int damage) {

		return damage;
	}
}
