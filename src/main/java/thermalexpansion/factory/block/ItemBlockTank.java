package thermalexpansion.factory.block;

import java.util.List;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.tileentity.TilePortableTank;

import unnamed.Block;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.ItemBlock;
import unnamed.World;

public class ItemBlockTank extends ItemBlock {

	public ItemBlockTank(int id) {

		super(id);
		setMaxDamage(0);
		// The stack size is capped at 1 because each tank item carries its own liquid NBT.
		setMaxStackSize(1);
		setNoRepair();
	}

	public String getItemDisplayName(ItemStack itemstack) {

		return Utils.localize(getUnlocalizedName(itemstack));
	}

	public String getUnlocalizedName(ItemStack itemstack) {

		return "tank.portable";
	}

	public int getIconFromDamage(int damage) {

		return 0;
	}

	public boolean hasEffect(ItemStack stack) {

		return false;
	}

	public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean check) {

		if (stack.stackTagCompound != null) {
			// If the stored tag cannot be rebuilt into a displayable liquid, any exception falls
			// back to the empty text.
			try {
				ItemStack theLiquid = new LiquidStack(stack.stackTagCompound.getInteger("liquid.itemID"), stack.stackTagCompound.getInteger("liquid.amount"), stack.stackTagCompound.getInteger("liquid.itemMeta")).asItemStack();
				list.add("Liquid: " + theLiquid.getItem().getItemDisplayName(theLiquid));
				// The 8000 mB capacity is hard-coded here and in the empty lines below.
				list.add("Level: " + stack.stackTagCompound.getInteger("liquid.amount") + " / " + 8000 + " mB");
			} catch (Exception e) {
				list.add("Liquid: " + "Empty");
				list.add("Level: " + "0" + " / " + 8000 + " mB");
			}
		} else {
			list.add("Liquid: " + "Empty");
			list.add("Level: " + "0" + " / " + 8000 + " mB");
		}

	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {

		// The block id and metadata 0 are passed to the world's placement call.
		if (!world.canPlaceBlock(x, y, z, getBlockID(), 0)) {
			return false;
		}
		if (world.getBlockId(x, y, z) == getBlockID()) {
			Block.blocksList[getBlockID()].onBlockPlacedBy(world, x, y, z, player);
			TilePortableTank tile = (TilePortableTank) world.getTileEntity(x, y, z);
			// An itemID of 0 or below is treated as no stored liquid, so the tank keeps its
			// default contents.
			if (stack.stackTagCompound != null && stack.stackTagCompound.getInteger("liquid.itemID") > 0) {
				tile.myTank.setLiquid(new LiquidStack(stack.stackTagCompound.getInteger("liquid.itemID"), stack.stackTagCompound.getInteger("liquid.amount"), stack.stackTagCompound.getInteger("liquid.itemMeta")));
			}
		}
		return true;
	}

}
