/*
 * Item form of conduits: stack damage divided by CONDUIT_GROUPING gives the conduit type, which
 * selects the name key and the rarity.
 */
package thermalexpansion.transport.block;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PropsTransport;

import unnamed.um;
import unnamed.uw;
import unnamed.vl;

public class ItemBlockConduit extends vl {

	/**
	 * Indexed by conduit ordinal; each value indexes uw.values(), 1 for energy and 0 for liquid.
	 */
	private static int[] rarity = new int[PropsTransport.Conduits.values().length];
	static {
		rarity[PropsTransport.Conduits.ENERGY.ordinal()] = 1;
		rarity[PropsTransport.Conduits.LIQUID.ordinal()] = 0;
	}

	public ItemBlockConduit(int id) {

		super(id);
		a(true);
		e(0);
	}

	@Override
	public String j(um itemstack) {

		return Utils.localize(c_(itemstack));
	}

	@Override
	public String c_(um itemstack) {

		return "conduit." + PropsTransport.nameConduit[itemstack.j() / PropsTransport.CONDUIT_GROUPING];
	}

	@Override
	public int a(int meta) {

		// Integer division maps every damage from k*CONDUIT_GROUPING up to the next group onto
		// type k.
		return meta / PropsTransport.CONDUIT_GROUPING;
	}

	@Override
	public uw e(um itemstack) {

		return uw.values()[rarity[itemstack.j() / PropsTransport.CONDUIT_GROUPING]];
	}
}
