/*
 * Base for machine blocks that hand most behavior to the tile entity at their position. Breaking
 * the block scatters a TileInventory's contents before the superclass runs. A right-click is
 * routed in this order: a dismantle with player.ah() and a wrench, then a wrench rotation, then
 * the tile's GUI. Neighbor changes and light value go to TileTERoot tiles. Dismantling builds a um
 * from cm and the current metadata, passes 0 to world.e, and either spawns the result or only
 * returns it.
 */
package thermalexpansion.core.block;

import thermalexpansion.api.core.IDismantleable;
import thermalexpansion.api.core.IReconfigurableFacing;
import thermalexpansion.core.tileentity.TileInventory;
import thermalexpansion.core.tileentity.TileTERoot;
import thermalexpansion.core.utils.Utils;

import unnamed.agb;
import unnamed.aju;
import unnamed.anq;
import unnamed.bq;
import unnamed.px;
import unnamed.qx;
import unnamed.um;
import unnamed.xv;
import unnamed.yf;

public abstract class BlockTERoot extends aju implements IDismantleable {

	public BlockTERoot(int i, agb material) {

		super(i, material);
	}

	@Override
	public anq a(xv world) {

		return null;
	}

	@Override
	public void a(xv world, int x, int y, int z, int id, int meta) {

		anq tile = world.q(x, y, z);
		// Every non-null slot is spawned whole, at a random point in the middle 0.8 of the block.
		if (tile instanceof TileInventory) {
			TileInventory tileInv = (TileInventory) tile;
			for (int n = 0; n < tileInv.k_(); n++) {
				um stack = tileInv.a(n);
				if (stack == null) {
					continue;
				}
				// nextFloat is in [0, 1), so each offset is in [0.1, 0.9).
				float x2 = world.u.nextFloat() * 0.8F + 0.1F;
				float y2 = world.u.nextFloat() * 0.8F + 0.1F;
				float z2 = world.u.nextFloat() * 0.8F + 0.1F;
				int size = stack.a;
				// The amount is copied into size before stack.a is zeroed, so the new um takes all
				// of it.
				stack.a -= size;

				px entity = new px(world, x + x2, y + y2, z + z2, new um(stack.c, size, stack.j()));
				if (stack.o()) {
					entity.a.d((bq) stack.p().b());
				}
				// Gaussian values scaled by 0.05, with 0.2 added to the x field only.
				entity.w = ((float) world.u.nextGaussian() * 0.05F);
				entity.x = ((float) world.u.nextGaussian() * 0.05F + 0.2F);
				entity.y = ((float) world.u.nextGaussian() * 0.05F);
				world.d(entity);
			}
		}
		// The tile is read and emptied before the superclass call.
		super.a(world, x, y, z, id, meta);
	}

	@Override
	public boolean a(xv world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {

		// With player.ah() true, only a wrench leads to a dismantle, and only on the server. The
		// client still returns true, and without a wrench the method returns false.
		if (player.ah()) {
			if (Utils.isHoldingWrench(player)) {
				if (Utils.isServerWorld(world)) {
					dismantleBlock(world, x, y, z, false);
				}
				return true;
			}
			return false;
		}

		// The client reports the click as handled, so rotation and the GUI run only on the server.
		if (Utils.isClientWorld(world)) {
			return true;
		}
		anq tile = world.q(x, y, z);
		// Wrench rotation comes before opening the GUI.
		if (tile instanceof IReconfigurableFacing && Utils.isHoldingWrench(player)) {
			((IReconfigurableFacing) tile).rotateBlock();
			return true;
		}

		if (tile instanceof TileTERoot) {
			return ((TileTERoot) tile).openGui(player);
		}
		return false;
	}

	public void a(xv world, int x, int y, int z, int blockID) {

		anq tile = world.q(x, y, z);
		if (tile instanceof TileTERoot) {
			((TileTERoot) tile).onNeighborBlockChange();
		}
	}

	public int b(int i) {

		return i;
	}

	public int getLightValue(yf world, int x, int y, int z) {

		anq tile = world.q(x, y, z);
		// Any position without a TileTERoot gives 0.
		if (tile instanceof TileTERoot) {
			return ((TileTERoot) tile).getLightValue();
		}
		return 0;
	}

	@Override
	public um dismantleBlock(xv world, int x, int y, int z, boolean returnBlock) {

		int metadata = world.h(x, y, z);
		um dropBlock = new um(cm, 1, metadata);
		world.e(x, y, z, 0);

		if (dropBlock != null) {
			if (!returnBlock) {
				// Each offset is 0.35 plus up to 0.3, which puts it in [0.35, 0.65) near the block
				// centre.
				float f = 0.3F;
				double x2 = world.u.nextFloat() * f + (1.0F - f) * 0.5D;
				double y2 = world.u.nextFloat() * f + (1.0F - f) * 0.5D;
				double z2 = world.u.nextFloat() * f + (1.0F - f) * 0.5D;
				px entity = new px(world, x + x2, y + y2, z + z2, dropBlock);
				entity.c = 10;
				world.d(entity);
			}
		}
		// When returnBlock is true nothing is spawned and the caller gets the um. Otherwise the
		// same object is spawned and also returned.
		return dropBlock;
	}

	@Override
	public boolean canDismantle(xv world, int x, int y, int z) {

		// Every position may be dismantled.
		return true;
	}

}
