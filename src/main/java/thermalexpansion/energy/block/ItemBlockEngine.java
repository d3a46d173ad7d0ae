/*
 * Item form of the engine block: damage is the Engines ordinal, used as placement metadata and to
 * pick the name key.
 */
package thermalexpansion.energy.block;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.PropsEnergy;

import unnamed.vl;
import unnamed.um;

public class ItemBlockEngine extends vl {

    public ItemBlockEngine(int i) {

        super(i);
        setHasSubtypes(true);
        setMaxDamage(0);
    }

    @Override
    public String j(um itemstack) {

        return Utils.localize(c_(itemstack));
    }

    @Override
    public String c_(um itemstack) {

        // Damage outside nameEngine throws ArrayIndexOutOfBoundsException.
        return "engine." + PropsEnergy.nameEngine[itemstack.getItemDamage()];
    }

    @Override
    public int a(int damage) {

        return damage;
    }

}
