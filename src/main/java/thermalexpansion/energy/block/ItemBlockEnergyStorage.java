package thermalexpansion.energy.block;

import java.util.List;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.tileentity.TileEnergyStorage;

import unnamed.Block;
import unnamed.EnumRarity;
import unnamed.EntityPlayer;
import unnamed.ItemBlock;
import unnamed.ItemStack;
import unnamed.NBTTagCompound;
import unnamed.World;

public class ItemBlockEnergyStorage extends ItemBlock {

    /**
     * Damage runs from 1 (full) to 151 (empty), which is why the maximum damage is the scale plus
     * one.
     */
    public static final int ENERGY_SCALE = 150;

    public ItemBlockEnergyStorage(int i) {

        super(i);
        setMaxDamage(ENERGY_SCALE + 1);
        setMaxStackSize(1);
        setNoRepair();
    }

    @Override
    public String getItemDisplayName(ItemStack itemstack) {

        return Utils.localize(getItemNameIS(itemstack));
    }

    @Override
    public String getItemNameIS(ItemStack itemstack) {

        return "energy.storage";
    }

    @Override
    public int getMetadata(int damage) {

        return 0;
    }

    @Override
    public EnumRarity getRarity(ItemStack itemstack) {

        return EnumRarity.uncommon;
    }

    @Override
    public boolean hasEffect(ItemStack par1ItemStack) {

        return false;
    }

    @Override
    public void addInformation(ItemStack stack, EntityPlayer player, List list, boolean check) {

        int energy = 0, send = 0, receive = 0;

        if (stack.stackTagCompound == null) {
            stack.setTagCompound(new NBTTagCompound());

            // A stack with no tag gets a charge derived from its damage, e.g. damage 1 gives 150 *
            // 4000 = 600000.
            stack.stackTagCompound.setFloat("energy.stored", (float) ((ENERGY_SCALE + 1 - stack.getItemDamage()) * 4000));

            stack.stackTagCompound.setInteger("energy.send", 50);
            stack.stackTagCompound.setInteger("energy.receive", 100);
        }
        energy = (int)stack.stackTagCompound.getFloat("energy.stored");

        send = stack.stackTagCompound.getInteger("energy.send");
        receive = stack.stackTagCompound.getInteger("energy.receive");

        list.add("Charge: " + energy + " MJ");
        list.add("Send/Receive: " + send + "/" + receive);
    }

    @Override
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int metadata) {

        // Always placed with metadata 0; the charge comes from the tag, not from damage.
        if (!world.setBlockAndMetadataWithNotify(x, y, z, getBlockID(), 0)) {
            return false;
        }

        if (world.getBlockId(x, y, z) == getBlockID()) {
            Block.blocksList[getBlockID()].onBlockPlacedBy(world, x, y, z, player);
            TileEnergyStorage tile = (TileEnergyStorage)world.getBlockTileEntity(x, y, z);

            // These defaults match those in addInformation for stacks that have no tag.
            int energy = 0, send = 50, recv = 100;

            if (stack.stackTagCompound != null) {
                energy = (int)stack.stackTagCompound.getFloat("energy.stored");

                send = stack.stackTagCompound.getInteger("energy.send");
                recv = stack.stackTagCompound.getInteger("energy.receive");
            }
            tile.setEnergyStored(energy);
            tile.energySend = send;
            tile.energyReceive = recv;
        }
        return true;
    }

}
