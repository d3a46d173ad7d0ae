package thermalexpansion.energy.block;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.PropsEnergy;

import unnamed.ItemBlock;
import unnamed.ItemStack;

public class ItemBlockEngine extends ItemBlock {

    public ItemBlockEngine(int i) {

        super(i);
        setHasSubtypes(true);
        setMaxDamage(0);
    }

    @Override
    public String getItemDisplayName(ItemStack itemstack) {

        return Utils.localize(getItemNameIS(itemstack));
    }

    @Override
    public String getItemNameIS(ItemStack itemstack) {

        // Damage indexes nameEngine, so it must be a valid engine ordinal.
        return "engine." + PropsEnergy.nameEngine[itemstack.getItemDamage()];
    }

    @Override
    public int getMetadata(int damage) {

        // Item damage becomes block metadata, which selects the engine type.
        return damage;
    }

}
