/*
 * Item form of teleporters, where stack damage is the Teleporters ordinal, used unchanged as the
 * name index; every stack gets uw.b.
 */
package thermalexpansion.transport.block;

import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PropsTransport;

import unnamed.um;
import unnamed.uw;
import unnamed.vl;

public class ItemBlockTeleport extends vl {

	public ItemBlockTeleport(int id) {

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

		// Damage indexes nameTeleport directly, so it must stay within that array's length.
		return "teleport." + PropsTransport.nameTeleport[itemstack.j()];
	}

	@Override
	public int a(int meta) {

		return meta;
	}

	@Override
	public uw e(um itemstack) {

		return uw.b;
	}
}
