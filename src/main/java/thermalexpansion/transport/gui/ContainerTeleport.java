/*
 * Casts the given entity to TileTeleportRoot and keeps it, so a(qx) can hand the player to that
 * tile; b(qx, int) returns null for every slot index.
 */
package thermalexpansion.transport.gui;

import thermalexpansion.transport.tileentity.TileTeleportRoot;

import unnamed.anq;
import unnamed.qw;
import unnamed.qx;
import unnamed.rp;
import unnamed.um;

public class ContainerTeleport extends rp
{
	TileTeleportRoot tile;

	public ContainerTeleport(qw inventory, anq entity)
	{
		tile = (TileTeleportRoot)entity;
	}

	public boolean a(qx player)
	{
		return tile.a_(player);
	}

	public um b(qx player, int slot)
	{
		return null;
	}

}
