/*
 * Item form of the energy storage block. Item damage from 1 to 151 is a charge gauge, and NBT
 * holds the exact energy and send and receive rates. A stack without NBT gets values derived from
 * its damage, both in the tooltip and when placed.
 */
package thermalexpansion.energy.block;

import java.util.List;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEnergyStorage;

import unnamed.amj;
import unnamed.uw;
import unnamed.qx;
import unnamed.vl;
import unnamed.um;
import unnamed.bq;
import unnamed.xv;

public class ItemBlockEnergyStorage extends vl {

    /**
     * Charge is measured in 150 steps; one step is 4000 MJ in the conversions below.
     */
    public static final int ENERGY_SCALE = 150;

    public ItemBlockEnergyStorage(int i) {

        super(i);
        // 151 is allowed so damage 151 can mean empty.
        setMaxDamage(ENERGY_SCALE + 1);
        setMaxStackSize(1);
        setNoRepair();
    }

    @Override
    public String j(um itemstack) {

        return Utils.localize(c_(itemstack));
    }

    @Override
    public String c_(um itemstack) {

        return "energy.storage";
    }

    @Override
    public int a(int damage) {

        return 0;
    }

    @Override
    public uw e(um itemstack) {

        return uw.uncommon;
    }

    @Override
    public boolean hasEffect(um itemstack) {

        return false;
    }

    @Override
    public void addInformation(um stack, qx player, List list, boolean check) {

        int energy = 0, send = 0, receive = 0;

        if (stack.d == null) {
            // Showing the tooltip also attaches a tag to a stack that has none. Damage 76 gives
            // (151 - 76) * 4000 = 300000 MJ.
            stack.setTagCompound(new bq());

            stack.d.setFloat("energy.stored", (ENERGY_SCALE + 1 - stack.getItemDamage()) * 4000);

            stack.d.setInteger("energy.send", TileEnergyStorage.DEFAULT_SEND);
            stack.d.setInteger("energy.receive", TileEnergyStorage.DEFAULT_RECEIVE);
        }
        energy = (int)stack.d.getFloat("energy.stored");

        send = stack.d.getInteger("energy.send");
        receive = stack.d.getInteger("energy.receive");

        list.add("Charge: " + energy + " MJ");
        list.add("Send/Receive: " + send + "/" + receive);
    }

    @Override
    public boolean placeBlockAt(um stack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {

        // The block is always placed with metadata 0, whatever the stack's damage.
        if (!world.setBlockAndMetadataWithNotify(x, y, z, getBlockID(), 0)) {
            return false;
        }

        // Energy is applied only if the block really landed here; true is returned even when it
        // did not.
        if (world.getBlockId(x, y, z) == getBlockID()) {
            amj.p[getBlockID()].onBlockPlacedBy(world, x, y, z, player);
            TileEnergyStorage tile = (TileEnergyStorage)world.getBlockTileEntity(x, y, z);

            // NBT, when present, overrides these damage-based defaults, so dismantled cells keep
            // their exact charge.
            int energy = (ENERGY_SCALE + 1 - stack.getItemDamage()) * 4000, send = TileEnergyStorage.DEFAULT_SEND, recv = TileEnergyStorage.DEFAULT_RECEIVE;

            if (stack.d != null) {
                energy = (int)stack.d.getFloat("energy.stored");

                send = stack.d.getInteger("energy.send");
                recv = stack.d.getInteger("energy.receive");
            }
            tile.setEnergyStored(energy);
            tile.energySend = send;
            tile.energyReceive = recv;
        }
        return true;
    }

}
