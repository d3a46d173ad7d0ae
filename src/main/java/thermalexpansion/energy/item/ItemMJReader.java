/*
 * Handles using the reader item on a block, and acts only on the server side. On an energy
 * conduit, two uses work as a pair. The first use creates a fresh sampling buffer and turns on the
 * tile's tracking. The second use prints the sample count and average transfer, then turns
 * tracking off and drops the buffer. On any other powered block it prints how much energy the
 * block would accept right now.
 */
package thermalexpansion.energy.item;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import java.util.LinkedList;

import thermalexpansion.core.item.ItemTE;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.tileentity.TileConduitEnergy;

import unnamed.anq;
import unnamed.qx;
import unnamed.um;
import unnamed.xv;

public class ItemMJReader extends ItemTE {

	public ItemMJReader(int i) {

		super(i);
		d(1);
	}

	@Override
	public boolean n_() {

		return true;
	}

	@Override
	public boolean onItemUseFirst(um stack, qx player, xv world, int x, int y, int z, int side, float hitX, float hitY,
			float hitZ) {

		// The client side returns here without acting, so each message is sent only once, by the
		// server.
		if (Utils.isClientWorld(world)) {
			return false;
		}
		anq theTile = world.q(x, y, z);

		if (Utils.isPoweredTile(theTile)) {
			TileConduitEnergy tile;
			IPowerReceptor tilePowered;
			IPowerProvider tilePP;
			if (theTile instanceof TileConduitEnergy) {
				tile = (TileConduitEnergy) theTile;
				// A non-null buffer means an earlier use started monitoring, so this use reports
				// and resets; the size shows how many samples were actually collected.
				if (tile.energySent != null) {
					player.a("Average Distribution (" + tile.energySent.size() + " ticks): " + tile.getAverageTransfer());
					tile.trackEnergy = false;
					tile.energySent = null;
				} else {
					tile.energySent = new LinkedList();
					tile.trackEnergy = true;
					player.a("Monitoring for 20 ticks...");
				}
				return true;
			}
			// Any powered tile that is not a conduit is treated as an IPowerReceptor.
			tilePowered = (IPowerReceptor) theTile;
			tilePP = tilePowered.getPowerProvider();
			// Prints the smaller of the request and the free storage: a request of 100 with 950 of
			// 1000 stored prints 50.
			player.a("Energy Requested: " + Math.min(tilePowered.powerRequest(), tilePP.getMaxEnergyStored() - tilePP.getEnergyStored()));
			return true;
		}
		return true;
	}

}
