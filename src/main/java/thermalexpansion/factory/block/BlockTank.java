/*
 * Defines a portable tank block backed by a TilePortableTank that trades liquid with held
 * containers and can be packed into an item. A right-click tries, in order: sneak-wrench
 * dismantling, emptying a filled container into the tank, filling an empty container from it, and
 * a wrench mode change. dismantleBlock writes the tank's liquid into the dropped item's tag under
 * liquid.itemID, liquid.amount and liquid.itemMeta, the keys ItemBlockTank reads back. The static
 * enable flag decides whether the creative list offers the block.
 */
package thermalexpansion.factory.block;

import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory;
import thermalexpansion.factory.ProxyFactory;
import thermalexpansion.factory.tileentity.TilePortableTank;

import unnamed.amj;
import unnamed.agb;
import unnamed.anq;
import unnamed.bq;
import unnamed.px;
import unnamed.qx;
import unnamed.th;
import unnamed.um;
import unnamed.xv;

public class BlockTank extends BlockTERoot {

	public static boolean enable = false;

	public BlockTank(int id) {

		super(id, agb.glass);
		// An inset of 0.125 on X and Z gives a full-height column 0.75 wide.
		setBlockBounds(0.125F, 0.0F, 0.125F, 0.875F, 1.0F, 0.875F);
		setHardness(3.0F);
		setResistance(150.0F);
		setStepSound(amj.soundGlassFootstep);
		setTextureFile(PropsCore.textureBlocks);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	@Override
	public anq a(xv world) {

		return new TilePortableTank();
	}

	public void a(int itemId, th tab, List list) {

		if (enable) {
			list.add(new um(itemId, 1, 0));
		}
	}

	@Override
	public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {

		// While sneaking only the wrench counts; any other sneaking click returns false before
		// liquid handling.
		if (player.isSneaking()) {
			if (Utils.isHoldingWrench(player)) {
				if (Utils.isServerWorld(world)) {
					dismantleBlock(world, x, y, z, false);
				}
				return true;
			}
			return false;
		}
		um theContainer = player.getCurrentEquippedItem();
		LiquidStack theLiquid = LiquidContainerRegistry.getLiquidForFilledItem(theContainer);
		TilePortableTank theTile = (TilePortableTank) world.getTileEntity(x, y, z);

		if (theLiquid != null) {
			// The simulated fill (false) must accept the whole amount, so a partial fit moves
			// nothing, though true is still returned.
			if (theTile.fill(ForgeDirection.UNKNOWN, theLiquid, false) == theLiquid.amount) {
				theTile.fill(ForgeDirection.UNKNOWN, theLiquid, true);
				um returnStack = Utils.consumeItem(theContainer);
				// In creative mode the slot keeps the original container.
				if (!player.capabilities.isCreativeMode) {
					player.bI.setInventorySlotContents(player.bI.currentItem, returnStack);
				}
			}
			return true;
		} else if (LiquidContainerRegistry.isEmptyContainer(theContainer)) {
			// Builds the filled container from the tank's current liquid; null means nothing could
			// be filled and only true is returned.
			um returnStack = LiquidContainerRegistry.fillLiquidContainer(theTile.myTank.getLiquid(), theContainer);
			if (returnStack != null) {
				if (theContainer.a == 1) {
					theContainer = theContainer.copy();
					player.bI.setInventorySlotContents(player.bI.currentItem, null);
				}
				// If the filled container cannot be stored, the held container goes back in its
				// slot, the tank is not drained, and false is returned.
				if (!player.bI.addItemStackToInventory(returnStack)) {
					player.bI.setInventorySlotContents(player.bI.currentItem, theContainer);
					return false;
				} else {
					theLiquid = LiquidContainerRegistry.getLiquidForFilledItem(returnStack);
					// The drained amount is taken from the liquid in the filled container, not
					// from the tank's own level.
					theTile.drain(ForgeDirection.UNKNOWN, theLiquid.amount, true);
					theContainer.a -= 1;
					if (theContainer.a <= 0) {
						theContainer = null;
					}
				}
			}
			return true;
		
		} else if (Utils.isHoldingWrench(player)) {
			if (Utils.isServerWorld(world)) {
				theTile = (TilePortableTank) world.getTileEntity(x, y, z);
				theTile.changeMode(player);
			}
			return true;
		}

		return false;
	}

	public void g(xv world, int x, int y, int z) {

		// Installs a fresh tile explicitly and then calls placeBlock on it.
		world.setTileEntity(x, y, z, new TilePortableTank());
		TilePortableTank tile = (TilePortableTank) world.getTileEntity(x, y, z);
		tile.placeBlock();
	}

	@Override
	public int a(int side, int metadata) {

		return PropsFactory.GLASS_SPR_ID;
	}
	
	public int d(){
		 return ProxyFactory.modelTank;
	}
	
    public boolean c()
    {
        return false;
    }
	
	public boolean isBlockNormalCube()
    {
        return false;
    }

	@Override
	public um dismantleBlock(xv world, int x, int y, int z, boolean returnBlock) {

		TilePortableTank tile = (TilePortableTank) world.getTileEntity(x, y, z);

		// Stays null when no tile exists; the block is then left in place and null is returned.
		um dropBlock = null;
		if (tile != null) {
			dropBlock = ThermalExpansionFactory.portableTank.copy();
			// The three liquid keys are written only when the tank holds liquid;
			// ItemBlockTank.placeBlockAt restores them only if liquid.itemID is above 0.
			if (tile.myTank.getLiquid() != null) {
				if (!(dropBlock.d != null)) {
					dropBlock.setTagCompound(new bq());
				}
				LiquidStack myLiquid = (tile.myTank.getLiquid()).copy();
				dropBlock.d.setInteger("liquid.itemID", myLiquid.itemID);
				dropBlock.d.setInteger("liquid.amount", myLiquid.amount);
				dropBlock.d.setInteger("liquid.itemMeta", myLiquid.itemMeta);
			}

			world.setBlock(x, y, z, 0);
			if (dropBlock != null && !returnBlock) {
				// The smaller 0.3 spread keeps the item nearer the centre: a draw of 0 gives 0.35
				// and a draw near 1 gives about 0.65.
				float offset = 0.3F;
				double offsetX = world.u.nextFloat() * offset + (1.0F - offset) * 0.5D;
				double offsetY = world.u.nextFloat() * offset + (1.0F - offset) * 0.5D;
				double offsetZ = world.u.nextFloat() * offset + (1.0F - offset) * 0.5D;

				px entity = new px(world, x + offsetX, y + offsetY, z + offsetZ, dropBlock);
				entity.c = 10;
				world.spawnEntityInWorld(entity);
			}

		}
		return dropBlock;
	}

	@Override
	public boolean canDismantle(xv world, int x, int y, int z) {

		return true;
	}

}
