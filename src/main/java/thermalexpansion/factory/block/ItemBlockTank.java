/*
 * Item form of the portable tank: an unrepairable item that stacks to 1. Its tag may carry
 * liquid.itemID, liquid.amount and liquid.itemMeta, as written by BlockTank.dismantleBlock.
 * addInformation turns those keys into Liquid and Level tooltip lines. placeBlockAt puts the block
 * down with metadata 0, then loads the stored liquid into the new tile's tank.
 */
package thermalexpansion.factory.block;

import java.util.List;

import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.tileentity.TilePortableTank;

import unnamed.amj;
import unnamed.qx;
import unnamed.um;
import unnamed.vl;
import unnamed.xv;

public class ItemBlockTank extends vl {

	public ItemBlockTank(int id) {

		super(id);
		setMaxDamage(0);
		setMaxStackSize(1);
		setNoRepair();
	}

	public String j(um itemstack) {

		return Utils.localize(c_(itemstack));
	}

	public String c_(um itemstack) {

		return "tank.portable";
	}

	public int b(int damage) {

		// Returns 0 for any damage.
		return 0;
	}

	public boolean hasEffect(um stack) {

		return false;
	}

	public void addInformation(um stack, qx player, List list, boolean check) {

		if (stack.d != null) {
			// Any exception while rebuilding the liquid or its display name falls back to the
			// Empty lines.
			try {
				um theLiquid = new LiquidStack(stack.d.getInteger("liquid.itemID"), stack.d.getInteger("liquid.amount"), stack.d.getInteger("liquid.itemMeta")).asItemStack();
				list.add("Liquid: " + theLiquid.getItem().getItemDisplayName(theLiquid));
				// The 8000 mB maximum is fixed text here, not read from the tank.
				list.add("Level: " + stack.d.getInteger("liquid.amount") + " / " + 8000 + " mB");
			} catch (Exception e) {
				list.add("Liquid: " + "Empty");
				list.add("Level: " + "0" + " / " + 8000 + " mB");
			}
		} else {
			list.add("Liquid: " + "Empty");
			list.add("Level: " + "0" + " / " + 8000 + " mB");
		}

	}

	public boolean placeBlockAt(um stack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {

		// If the block cannot be set, placement fails and nothing else runs.
		if (!world.setBlockAndMetadataWithNotify(x, y, z, getBlockID(), 0)) {
			return false;
		}
		// Checking the id again confirms the block is still present before onBlockPlacedBy runs
		// and the tile is cast.
		if (world.getBlockId(x, y, z) == getBlockID()) {
			amj.p[getBlockID()].onBlockPlacedBy(world, x, y, z, player);
			TilePortableTank tile = (TilePortableTank) world.getTileEntity(x, y, z);
			// With no tag, or an itemID of 0 or less, the tank stays as the new tile created it.
			if (stack.d != null && stack.d.getInteger("liquid.itemID") > 0) {
				tile.myTank.setLiquid(new LiquidStack(stack.d.getInteger("liquid.itemID"), stack.d.getInteger("liquid.amount"), stack.d.getInteger("liquid.itemMeta")));
			}
		}
		return true;
	}

}
