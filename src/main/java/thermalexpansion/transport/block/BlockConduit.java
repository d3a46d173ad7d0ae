/*
 * Block for conduits whose metadata is the PropsTransport.Conduits ordinal, from which it picks an
 * energy or a liquid tile. Most work is passed to the TileConduitRoot at the position: placement
 * creates and stores the tile and then calls placeBlock, neighbour changes and breaking are
 * forwarded to it, and wrench clicks either dismantle the block or go to wrenchAction and
 * changeMode. The tile's six sideConfig entries (0 and 1 for low and high y, 2 and 3 for z, 4 and
 * 5 for x) shape both the collision boxes and the selection box, so a face whose entry is 0 stays
 * trimmed to the 0.25 to 0.75 core. Item stacks carry the type index times CONDUIT_GROUPING as
 * damage.
 */
package thermalexpansion.transport.block;

import java.util.List;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.core.IDismantleable;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PropsTransport;
import thermalexpansion.transport.ProxyTransport;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileConduitRoot;

import unnamed.agb;
import unnamed.aju;
import unnamed.anq;
import unnamed.anw;
import unnamed.lq;
import unnamed.px;
import unnamed.qx;
import unnamed.th;
import unnamed.um;
import unnamed.xv;
import unnamed.yf;

public class BlockConduit extends aju implements IDismantleable {

	/**
	 * One flag per Conduits value, indexed by ordinal; the creative listing adds only types whose
	 * flag is true.
	 */
	public static boolean[] enable = new boolean[PropsTransport.Conduits.values().length];

	public BlockConduit(int id) {

		super(id, agb.r);

		c(3.0F);
		b(150.0F);
		a(h);

		setTextureFile(PropsCore.textureBlocks);
		a(ThermalExpansion.tabTE);
	}

	@Override
	public anq a(xv world) {

		return null;
	}

	/**
	 * The ENERGY ordinal gives an energy conduit, LIQUID gives a liquid conduit, and any other
	 * metadata gives null.
	 */
	public anq createNewTileEntity(xv world, int metadata) {

		if (metadata == PropsTransport.Conduits.ENERGY.ordinal()) {
			return new TileConduitEnergy();
		} else if (metadata == PropsTransport.Conduits.LIQUID.ordinal()) {
			return new TileConduitLiquid();
		}
		return null;
	}

	@Override
	public float a(lq player) {

		return co / 5;
	}

	@Override
	public void a(int itemId, th creativeTab, List list) {

		// Block metadata is the plain ordinal, but stack damage is scaled by CONDUIT_GROUPING,
		// matching b and dismantleBlock, so ItemBlockConduit can divide it back.
		for (int meta = 0; meta < PropsTransport.Conduits.values().length; meta++) {
			if (enable[meta]) {
				list.add(new um(itemId, 1, meta * PropsTransport.CONDUIT_GROUPING));
			}
		}
	}

	@Override
	public void a(xv world, int x, int y, int z, int oldID, int md) {

		// The tile's breakBlock runs before the superclass call, while the tile is still read from
		// this position.
		TileConduitRoot theTile = (TileConduitRoot) world.q(x, y, z);
		theTile.breakBlock();
		super.a(world, x, y, z, oldID, md);
	}

	@Override
	public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {

		// With player.ah() true, only a wrench acts, dismantling on the server and dropping the
		// item; without a wrench the click is not handled. Both sides return true for a wrench, so
		// the client also reports the click as handled.
		if (player.ah()) {
			if (Utils.isHoldingWrench(player)) {
				if (Utils.isServerWorld(world)) {
					dismantleBlock(world, x, y, z, false);
				}
				return true;
			} else {
				return false;
			}
		} else if (Utils.isHoldingWrench(player)) {
			if (Utils.isServerWorld(world)) {
				TileConduitRoot theTile = (TileConduitRoot) world.q(x, y, z);
				// The tile first gets to act on the moused-over side; only if wrenchAction returns
				// false does the click change the tile's mode instead.
				int wrenchSide = BlockUtils.getCurrentMousedOverSide(world, player);
				if (!theTile.wrenchAction(player, wrenchSide)) {
					theTile.changeMode(player);
				}
			}
			return true;
		}

		return false;
	}

	@Override
	public void g(xv world, int x, int y, int z) {

		// Creates the tile matching the metadata and stores it, then reads it back so that
		// placeBlock runs on the stored instance.
		int metadata = world.h(x, y, z);
		anq theTile = null;

		if (metadata == PropsTransport.Conduits.ENERGY.ordinal()) {
			theTile = new TileConduitEnergy();
		}
		if (metadata == PropsTransport.Conduits.LIQUID.ordinal()) {
			theTile = new TileConduitLiquid();
		}
		world.a(x, y, z, theTile);
		((TileConduitRoot) world.q(x, y, z)).placeBlock();
	}

	/**
	 * Every neighbour change is forwarded to the tile; neighbourId is not used.
	 */
	@Override
	public void a(xv world, int x, int y, int z, int neighbourId) {

		((TileConduitRoot) world.q(x, y, z)).onNeighborBlockChange();
	}

	@Override
	public void a(xv world, int x, int y, int z, anw mask, List list, lq entity) {

		// The core cube spans 0.25 to 0.75 on each axis and is always submitted first.
		a(0.25F, 0.25F, 0.25F, 0.75F, 0.75F, 0.75F);
		super.a(world, x, y, z, mask, list, entity);

		TileConduitRoot theTile = (TileConduitRoot) world.q(x, y, z);

		// Each nonzero sideConfig entry submits one more box that stretches the core to one face:
		// 0 to y=0, 1 to y=1, 2 to z=0, 3 to z=1, 4 to x=0, 5 to x=1. The full 0 to 1 values are
		// passed last.
		if (theTile.sideConfig[0] != 0) {
			a(0.25F, 0.0F, 0.25F, 0.75F, 0.75F, 0.75F);
			super.a(world, x, y, z, mask, list, entity);
		}
		if (theTile.sideConfig[1] != 0) {
			a(0.25F, 0.25F, 0.25F, 0.75F, 1.0F, 0.75F);
			super.a(world, x, y, z, mask, list, entity);
		}
		if (theTile.sideConfig[2] != 0) {
			a(0.25F, 0.25F, 0.0F, 0.75F, 0.75F, 0.75F);
			super.a(world, x, y, z, mask, list, entity);
		}
		if (theTile.sideConfig[3] != 0) {
			a(0.25F, 0.25F, 0.25F, 0.75F, 0.75F, 1.0F);
			super.a(world, x, y, z, mask, list, entity);
		}
		if (theTile.sideConfig[4] != 0) {
			a(0.0F, 0.25F, 0.25F, 0.75F, 0.75F, 0.75F);
			super.a(world, x, y, z, mask, list, entity);
		}
		if (theTile.sideConfig[5] != 0) {
			a(0.25F, 0.25F, 0.25F, 1.0F, 0.75F, 0.75F);
			super.a(world, x, y, z, mask, list, entity);
		}

		a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public anw b_(xv world, int x, int y, int z) {

		// Starts from the whole cell in world coordinates and pulls each face in by 0.25 when its
		// sideConfig is 0; with all six at 0 the box is x+0.25 to x+0.75 on every axis. Without a
		// tile the whole cell is returned.
		double[] min = { x, y, z };
		double[] max = { x + 1, y + 1, z + 1 };

		TileConduitRoot theTile = (TileConduitRoot) world.q(x, y, z);

		if (theTile != null) {
			if (theTile.sideConfig[0] == 0) {
				min[1] += 0.25;
			}
			if (theTile.sideConfig[1] == 0) {
				max[1] -= 0.25;
			}
			if (theTile.sideConfig[2] == 0) {
				min[2] += 0.25;
			}
			if (theTile.sideConfig[3] == 0) {
				max[2] -= 0.25;
			}
			if (theTile.sideConfig[4] == 0) {
				min[0] += 0.25;
			}
			if (theTile.sideConfig[5] == 0) {
				max[0] -= 0.25;
			}
		}
		return anw.a(min[0], min[1], min[2], max[0], max[1], max[2]);
	}

	@Override
	public void a(yf world, int x, int y, int z) {

		// Same trimming as b_, but in block-local 0 to 1 values; when there is no tile, a is not
		// called at all.
		float[] min = { 0, 0, 0 };
		float[] max = { 1, 1, 1 };

		TileConduitRoot theTile = (TileConduitRoot) world.q(x, y, z);
		if (theTile != null) {
			if (theTile.sideConfig[0] == 0) {
				min[1] += 0.25;
			}
			if (theTile.sideConfig[1] == 0) {
				max[1] -= 0.25;
			}
			if (theTile.sideConfig[2] == 0) {
				min[2] += 0.25;
			}
			if (theTile.sideConfig[3] == 0) {
				max[2] -= 0.25;
			}
			if (theTile.sideConfig[4] == 0) {
				min[0] += 0.25;
			}
			if (theTile.sideConfig[5] == 0) {
				max[0] -= 0.25;
			}

			a(min[0], min[1], min[2], max[0], max[1], max[2]);
		}
	}

	public int b(int meta) {

		// Scales the type index by CONDUIT_GROUPING, the same damage value used for the creative
		// and dismantle stacks.
		return meta * PropsTransport.CONDUIT_GROUPING;
	}

	@Override
	public int getLightValue(yf world, int x, int y, int z) {

		// Light comes from the conduit tile; any other tile, or none, gives 0.
		anq tile = world.q(x, y, z);
		if (tile instanceof TileConduitRoot) {
			return ((TileConduitRoot) tile).getLightValue();
		}
		return 0;
	}

	@Override
	public int a(int side, int metadata) {

		return 255;
	}

	@Override
	public int d() {

		return ProxyTransport.modelConduit;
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

		// The dropped stack uses the same scaled damage as the creative stacks.
		int metadata = world.h(x, y, z);
		um dropBlock = new um(cm, 1, metadata * PropsTransport.CONDUIT_GROUPING);
		world.e(x, y, z, 0);

		if (dropBlock != null && !returnBlock) {
			// Each offset is nextFloat() * 0.3 + 0.35, so the item appears between 0.35 and 0.65
			// into the cell on each axis.
			float f = 0.3F;
			double d0 = world.u.nextFloat() * f + (1.0F - f) * 0.5D;
			double d1 = world.u.nextFloat() * f + (1.0F - f) * 0.5D;
			double d2 = world.u.nextFloat() * f + (1.0F - f) * 0.5D;
			px entityitem = new px(world, x + d0, y + d1, z + d2, dropBlock);
			entityitem.c = 10;
			world.d(entityitem);
		}
		// The stack is returned whether or not it was spawned, so callers that pass returnBlock
		// true receive it instead of a dropped item.
		return dropBlock;
	}

	@Override
	public boolean canDismantle(xv world, int x, int y, int z) {

		// Every conduit can be dismantled, wherever it is.
		return true;
	}
}
