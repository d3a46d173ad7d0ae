/*
 * The energy storage block. It creates a TileEnergyStorage, handles wrench and GUI clicks, and
 * when dismantled it drops an item that carries the stored energy and the send and receive rates.
 * The drop's damage encodes the charge level, so ItemBlockEnergyStorage can restore energy even
 * without NBT.
 */
package thermalexpansion.energy.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.ProxyEnergy;
import thermalexpansion.energy.tileentity.TileEnergyStorage;

import unnamed.th;
import unnamed.px;
import unnamed.qx;
import unnamed.um;
import unnamed.agb;
import unnamed.bq;
import unnamed.anq;
import unnamed.xv;

public class BlockEnergyStorage extends BlockTERoot {

    public static boolean enable;

    public BlockEnergyStorage(int i) {

        super(i, agb.iron);

        setHardness(20.0F);
        setResistance(150.0F);
        setStepSound(h);
        setTextureFile(PropsCore.textureBlocks);
        setCreativeTab(ThermalExpansion.tabTE);
    }

    @Override
    public anq a(xv world) {

        return new TileEnergyStorage();
    }

    @Override
    public void a(int blockId, th tab, List list) {

        if (enable) {
            // Damage 151 is the empty cell and damage 1 the full one, because the item turns
            // damage into (151 - damage) * 4000 MJ: 0 and 600000.
            list.add(new um(blockId, 1, 151));
            list.add(new um(blockId, 1, 1));
        }
    }

    @Override
    public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {

        // A sneaking player with a wrench dismantles the block, but only on the server; both sides
        // still report the click as handled. Sneaking without a wrench passes the click on.
        if (player.isSneaking()) {
            if (Utils.isHoldingWrench(player)) {
                if (Utils.isServerWorld(world)) {
                    dismantleBlock(world, x, y, z, false);
                }
                return true;
            }
            return false;
        } else if (Utils.isClientWorld(world)) {
            // The client claims the click without opening anything; the server opens the GUI.
            return true;
        } else if (Utils.isHoldingWrench(player) && Utils.isFakePlayer(player)) {
            dismantleBlock(world, x, y, z, false);
            return true;
        }

        TileEnergyStorage tile = (TileEnergyStorage)world.getBlockTileEntity(x, y, z);
        return tile.openGui(player);
    }

    @Override
    public int b(int metadata) {

        // Returns 151 for every metadata, matching the empty-cell damage.
        return 151;
    }

    @Override
    public int d() {

        return ProxyEnergy.modelEnergyStorage;
    }

    @Override
    public boolean c() {

        return false;
    }

    @Override
    public boolean b() {

        return false;
    }

    @Override
    public um dismantleBlock(xv world, int posX, int posY, int posZ, boolean returnBlock) {

        TileEnergyStorage tile = (TileEnergyStorage)world.getBlockTileEntity(posX, posY, posZ);

        um dropBlock = null;

        // If there is no tile, the block is left in place and null is returned.
        if (tile != null) {
            int energy = tile.getScaledEnergyStored(ItemBlockEnergyStorage.ENERGY_SCALE);

            // A scaled charge of 0 to 150 becomes damage 151 down to 1; a half-full cell (75)
            // gives 76.
            dropBlock = new um(cm, 1, ItemBlockEnergyStorage.ENERGY_SCALE - energy + 1);

            if (dropBlock.d == null) {
                dropBlock.setTagCompound(new bq());
            }
            // The exact values go into NBT because the damage only holds a 1/150 resolution of the
            // charge.
            dropBlock.d.a("energy.stored", tile.getEnergy());
            dropBlock.d.setInteger("energy.send", tile.energySend);
            dropBlock.d.setInteger("energy.receive", tile.energyReceive);

            // The block is cleared before the drop is spawned.
            world.setBlockWithNotify(posX, posY, posZ, 0);

            if (dropBlock != null && !returnBlock) {
                float offset = 0.3F;
                // 0.35 plus up to 0.3 keeps each coordinate between 0.35 and 0.65, near the block
                // center.
                double dx = (world.u.nextFloat() * offset) + (1.0F - offset) * 0.5D;
                double dy = (world.u.nextFloat() * offset) + (1.0F - offset) * 0.5D;
                double dz = (world.u.nextFloat() * offset) + (1.0F - offset) * 0.5D;
                px entity = new px(world, posX + dx, posY + dy, posZ + dz, dropBlock);
                entity.c = 10;
                world.spawnEntityInWorld(entity);
            }

        }
        return dropBlock;
    }

}
