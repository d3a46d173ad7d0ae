package thermalexpansion.energy.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.ProxyEnergy;
import thermalexpansion.energy.tileentity.TileEnergyStorage;

import unnamed.CreativeTabs;
import unnamed.EntityItem;
import unnamed.EntityPlayer;
import unnamed.ItemStack;
import unnamed.Material;
import unnamed.NBTTagCompound;
import unnamed.TileEntity;
import unnamed.World;

public class BlockEnergyStorage extends BlockTERoot {

    public static boolean enable;

    public BlockEnergyStorage(int i) {

        super(i, Material.iron);

        setHardness(20.0F);
        setResistance(150.0F);
        setStepSound(h);
        setTextureFile(PropsCore.textureBlocks);
        setCreativeTab(ThermalExpansion.tabTE);
    }

    @Override
    public TileEntity createNewTileEntity(World world) {

        return new TileEnergyStorage();
    }

    @Override
    public void getSubBlocks(int blockId, CreativeTabs tab, List list) {

        if (enable) {
            // Damage 151 is an empty cell and damage 1 is a full one.
            list.add(new ItemStack(blockId, 1, 151));
            list.add(new ItemStack(blockId, 1, 1));
        }
    }

    @Override
    public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int par6, float par7, float par8, float par9) {

        // A sneak-click with a wrench dismantles the block, but only on the server; a sneak-click
        // without a wrench is passed on.
        if (player.isSneaking()) {
            if (Utils.isHoldingWrench(player)) {
                if (Utils.isServerWorld(world)) {
                    dismantleBlock(world, x, y, z, false);
                }
                return true;
            }
            return false;
        } else if (Utils.isClientWorld(world)) {
            return true;
        } else if (Utils.isHoldingWrench(player) && Utils.isFakePlayer(player)) {
            dismantleBlock(world, x, y, z, false);
            return true;
        }

        TileEnergyStorage tile = (TileEnergyStorage)world.getBlockTileEntity(x, y, z);
        return tile.openGui(player);
    }

    @Override
    public int damageDropped(int metadata) {

        // A plain break always drops an empty cell; the charge is kept only through dismantling.
        return 151;
    }

    @Override
    public int getRenderType() {

        return ProxyEnergy.modelEnergyStorage;
    }

    @Override
    public boolean isOpaqueCube() {

        return false;
    }

    @Override
    public boolean renderAsNormalBlock() {

        return false;
    }

    @Override
    public ItemStack dismantleBlock(World world, int posX, int posY, int posZ, boolean returnBlock) {

        TileEnergyStorage tile = (TileEnergyStorage)world.getBlockTileEntity(posX, posY, posZ);

        ItemStack dropBlock = null;

        if (tile != null) {
            // The charge is scaled to 0 to 150, and damage is 151 minus that value: full gives 1
            // and empty gives 151.
            int energy = tile.getScaledEnergyStored(150);

            dropBlock = new ItemStack(blockID, 1, 150 - energy + 1);

            if (dropBlock.stackTagCompound == null) {
                dropBlock.setTagCompound(new NBTTagCompound());
            }
            dropBlock.stackTagCompound.a("energy.stored", tile.getEnergy());
            dropBlock.stackTagCompound.setInteger("energy.send", tile.energySend);
            dropBlock.stackTagCompound.setInteger("energy.receive", tile.energyReceive);

            // The block is removed only after all values have been read from the tile.
            world.setBlockWithNotify(posX, posY, posZ, 0);

            if (dropBlock != null && !returnBlock) {
                float offset = 0.3F;
                // Each offset falls between 0.35 and 0.65, which keeps the drop near the center of
                // the block.
                double dx = (world.rand.nextFloat() * offset) + (1.0F - offset) * 0.5D;
                double dy = (world.rand.nextFloat() * offset) + (1.0F - offset) * 0.5D;
                double dz = (world.rand.nextFloat() * offset) + (1.0F - offset) * 0.5D;
                EntityItem entity = new EntityItem(world, posX + dx, posY + dy, posZ + dz, dropBlock);
                entity.delayBeforeCanPickup = 10;
                world.spawnEntityInWorld(entity);
            }

        }
        return dropBlock;
    }

}
