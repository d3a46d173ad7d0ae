/*
 * Block for teleporters whose metadata is the Teleporters ordinal and selects an item, liquid or
 * energy tile. Breaking and dismantling both pass the tile to TeleportRegistry.removeUnknown
 * before the superclass handling runs. Placement stores the placer's name as the tile's owner.
 * Clicks without a wrench open the tile's GUI on the server, or print the tile's frequency, owner
 * and output state when player.bI.g() matches uk.D.
 */
package thermalexpansion.transport.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.block.BlockTERoot;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PropsTransport;
import thermalexpansion.transport.ProxyTransport;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.tileentity.TileTeleportEnergy;
import thermalexpansion.transport.tileentity.TileTeleportItem;
import thermalexpansion.transport.tileentity.TileTeleportLiquid;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

import unnamed.agb;
import unnamed.anq;
import unnamed.md;
import unnamed.qx;
import unnamed.th;
import unnamed.uk;
import unnamed.um;
import unnamed.xv;

public class BlockTeleport extends BlockTERoot {

	/**
	 * One flag per Teleporters value, indexed by ordinal; only enabled types appear in the
	 * creative list.
	 */
	public static boolean[] enable = new boolean[PropsTransport.Teleporters.values().length];

	public BlockTeleport(int id) {

		super(id, agb.f);

		c(15.0F);
		b(75.0F);
		a(h);

		setTextureFile(PropsCore.textureBlocks);
		a(ThermalExpansion.tabTE);
	}

	@Override
	public anq createNewTileEntity(xv world, int metadata) {

		if (metadata == PropsTransport.Teleporters.ITEM.ordinal()) {
			return new TileTeleportItem();
		} else if (metadata == PropsTransport.Teleporters.LIQUID.ordinal()) {
			return new TileTeleportLiquid();
		} else if (metadata == PropsTransport.Teleporters.ENERGY.ordinal()) {
			return new TileTeleportEnergy();
		}
		return null;
	}

	@Override
	public void a(int itemId, th creativeTab, List list) {

		// Unlike conduits there is no CONDUIT_GROUPING scaling, so the damage is the ordinal
		// itself.
		for (int meta = 0; meta < PropsTransport.Teleporters.values().length; meta++)
			if (enable[meta]) {
				list.add(new um(itemId, 1, meta));
			}
	}

	@Override
	public void a(xv world, int x, int y, int z, int oldID, int md) {

		TileTeleportRoot theTile = (TileTeleportRoot) world.q(x, y, z);
		TeleportRegistry.removeUnknown(theTile);
		super.a(world, x, y, z, oldID, md);
	}

	@Override
	public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {

		if (player.ah()) {
			if (Utils.isHoldingWrench(player)) {
				if (Utils.isServerWorld(world)) {
					dismantleBlock(world, x, y, z, false);
				}
				return true;
			} else {
				return false;
			}
		}
		// The client returns true at once; tile lookup, the uk.D check and the GUI call run only
		// on the server, so the isServerWorld check below always holds when reached.
		if (Utils.isClientWorld(world)) {
			return true;
		}

		TileTeleportRoot theTile = (TileTeleportRoot) world.q(x, y, z);
		if (theTile == null) {
			return false;
		}

		if (Utils.isServerWorld(world)) {
			// When the held object's b() equals uk.D, the tile's state is sent to the player as
			// text and the click returns false without opening the GUI.
			if (player.bI.g() != null && player.bI.g().b().equals(uk.D)) {
				player.a("Freq: " + theTile.myFreq + " - Owner: " + theTile.myOwner + "Output: " + theTile.isOutput
						+ " - Outputs: " + theTile.getValidOutputs().size());
				return false;
			}

		}
		return theTile.openGui(player);
	}

	@Override
	public void a(xv world, int x, int y, int z, md living) {

		// Records the placer's bQ as owner; the instanceof check skips positions without a
		// teleporter tile.
		anq theTile = world.q(x, y, z);
		if ((theTile instanceof TileTeleportRoot)) {
			((TileTeleportRoot) theTile).setOwnerName(((qx) living).bQ);
		}
	}

	@Override
	public int d() {

		return ProxyTransport.modelTeleport;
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
	public um dismantleBlock(xv world, int x, int y, int z, boolean returnBlock) {

		// Removes the tile from the registry before the shared dismantle logic in BlockTERoot.
		TileTeleportRoot theTile = (TileTeleportRoot) world.q(x, y, z);
		TeleportRegistry.removeUnknown(theTile);
		return super.dismantleBlock(world, x, y, z, returnBlock);
	}
}
