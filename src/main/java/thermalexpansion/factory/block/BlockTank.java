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
import thermalexpansion.factory.ProxyFactory;
import thermalexpansion.factory.tileentity.TilePortableTank;

import unnamed.Block;
import unnamed.Material;
import unnamed.TileEntity;
import unnamed.NBTTagCompound;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.CreativeTabs;
import unnamed.ItemStack;
import unnamed.World;

public class BlockTank extends BlockTERoot {

	public static boolean enable = false;

	public BlockTank(int id) {

		super(id, Material.glass);
		// The bounds are inset by 1/8 on X and Z, making the collision box narrower than a full
		// block.
		setBlockBounds(0.125F, 0.0F, 0.125F, 0.875F, 1.0F, 0.875F);
		setHardness(3.0F);
		setResistance(150.0F);
		setStepSound(Block.soundGlassFootstep);
		setTextureFile(PropsCore.textureBlocks);
		setCreativeTab(ThermalExpansion.tabTE);
	}

	@Override
	public TileEntity createTileEntity(World world) {

		return new TilePortableTank();
	}

	public void getSubBlocks(int itemId, CreativeTabs tab, List list) {

		if (enable) {
			list.add(new ItemStack(itemId, 1, 0));
		}
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {

		// When sneaking, only the wrench does anything; a sneak-click with any other item is left
		// unhandled.
		if (player.isSneaking()) {
			if (Utils.isHoldingWrench(player)) {
				if (Utils.isServerWorld(world)) {
					dismantleBlock(world, x, y, z, false);
				}
				return true;
			}
			return false;
		}
		ItemStack theContainer = player.getCurrentEquippedItem();
		LiquidStack theLiquid = LiquidContainerRegistry.getLiquidForFilledItem(theContainer);
		TilePortableTank theTile = (TilePortableTank) world.getTileEntity(x, y, z);

		if (theLiquid != null) {
			// The tank is filled only if a simulated fill accepts the whole amount, so a partial
			// fill never empties the container.
			if (theTile.fill(ForgeDirection.UNKNOWN, theLiquid, false) == theLiquid.amount) {
				theTile.fill(ForgeDirection.UNKNOWN, theLiquid, true);
				ItemStack returnStack = Utils.consumeItem(theContainer);
				// In creative mode the held item is kept unchanged.
				if (!player.capabilities.isCreativeMode) {
					player.inventory.setInventorySlotContents(player.inventory.currentItem, returnStack);
				}
			}
			return true;
		} else if (LiquidContainerRegistry.isEmptyContainer(theContainer)) {
			ItemStack returnStack = LiquidContainerRegistry.fillLiquidContainer(theTile.myTank.getLiquid(), theContainer);
			if (returnStack != null) {
				// With the last container in hand the slot is cleared first, so the filled item
				// can go back into that slot.
				if (theContainer.stackSize == 1) {
					theContainer = theContainer.getContainerItem();
					player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
				}
				// If the inventory is full the original container is put back and nothing is
				// drained.
				if (!player.inventory.addItemStackToInventory(returnStack)) {
					player.inventory.setInventorySlotContents(player.inventory.currentItem, theContainer);
					return false;
				} else {
					theLiquid = LiquidContainerRegistry.getLiquidForFilledItem(returnStack);
					// The tank is drained only after the filled item has been placed in the
					// inventory.
					theTile.drain(ForgeDirection.UNKNOWN, theLiquid.amount, true);
					theContainer.stackSize -= 1;
					if (theContainer.stackSize <= 0) {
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

	public void onBlockAdded(World world, int x, int y, int z) {

		// The tile entity is set explicitly and then placeBlock runs on the instance read back
		// from the world.
		TileEntity theTile = new TilePortableTank();
		world.setTileEntity(x, y, z, theTile);
		TilePortableTank tile = (TilePortableTank) world.getTileEntity(x, y, z);
		tile.placeBlock();
	}

	@Override
	public int getIcon(int side, int metadata) {

		return 224;
	}
	
	public int getRenderType(){
		 return ProxyFactory.modelTank;
	}
	
    public boolean isOpaqueCube()
    {
        return false;
    }
	
	public boolean isBlockNormalCube()
    {
        return false;
    }

	@Override
	public ItemStack dismantleBlock(World world, int x, int y, int z, boolean returnBlock) {

		TilePortableTank tile = (TilePortableTank) world.getTileEntity(x, y, z);

		ItemStack dropBlock = null;
		if (tile != null) {
			dropBlock = ThermalExpansionFactory.portableTank.createStack();
			// The liquid is stored in the item's NBT under three keys that ItemBlockTank reads
			// back when placing and for its tooltip.
			if (tile.myTank.getLiquid() != null) {
				if (!(dropBlock.stackTagCompound != null)) {
					dropBlock.setTagCompound(new NBTTagCompound());
				}
				LiquidStack myLiquid = (tile.myTank.getLiquid()).copy();
				dropBlock.stackTagCompound.setInteger("liquid.itemID", myLiquid.itemID);
				dropBlock.stackTagCompound.setInteger("liquid.amount", myLiquid.amount);
				dropBlock.stackTagCompound.setInteger("liquid.itemMeta", myLiquid.itemMeta);
			}

			world.setBlock(x, y, z, 0);
			if (dropBlock != null && !returnBlock) {
				// The scatter range is 0.35 to 0.65, tighter than the hardened glass drop.
				float offset = 0.3F;
				double offsetX = world.rand.nextFloat() * offset + (1.0F - offset) * 0.5D;
				double offsetY = world.rand.nextFloat() * offset + (1.0F - offset) * 0.5D;
				double offsetZ = world.rand.nextFloat() * offset + (1.0F - offset) * 0.5D;

				EntityItem entity = new EntityItem(world, x + offsetX, y + offsetY, z + offsetZ, dropBlock);
				entity.delayBeforeCanPickup = 10;
				world.spawnEntityInWorld(entity);
			}

		}
		// This returns null when there is no tile entity; the block is then left in place.
		return dropBlock;
	}

	@Override
	public boolean canDismantle(World world, int x, int y, int z) {

		return true;
	}

}
