/*
 * Turtle tool upgrade whose attack first strikes with its crafting item and, when nothing is hit,
 * moves liquid in 1000-unit steps. It does so by deploying an empty bucket, draining or filling an
 * adjacent ITankContainer, or pouring from the selected ItemBlockTank stack. Liquid carried by
 * ItemBlockTank stacks in the turtle inventory lives under the keys liquid.itemID, liquid.amount
 * and liquid.itemMeta, and a stack whose d is null counts as an empty tank. Dig dismantles
 * BlockTank blocks into the inventory, and otherwise breaks the target, storing its drops and
 * clearing the block.
 */
package thermalexpansion.plugins.cc;

import dan200.turtle.api.ITurtleAccess;
import dan200.turtle.api.ITurtlePeripheral;
import dan200.turtle.api.ITurtleUpgrade;
import dan200.turtle.api.TurtleSide;
import dan200.turtle.api.TurtleUpgradeType;
import dan200.turtle.api.TurtleVerb;

import java.util.ArrayList;
import java.util.Iterator;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.ITankContainer;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.api.core.IDismantleable;
import thermalexpansion.core.utils.BlockUtils;
import thermalexpansion.factory.block.BlockTank;
import thermalexpansion.factory.block.ItemBlockTank;
import thermalexpansion.factory.tileentity.TilePortableTank;

import unnamed.amj;
import unnamed.anq;
import unnamed.aob;
import unnamed.bq;
import unnamed.r;
import unnamed.uk;
import unnamed.um;
import unnamed.xv;

public class TurtleBucket implements ITurtleUpgrade {
	private static final float DAMAGE_MULTIPLIER = 1.0f;
	private int m_id;
	private String m_adjective;
	protected um m_item;
	protected boolean m_secret;

	public TurtleBucket(int id, String adjective) {
		this.m_id = id;
		this.m_adjective = adjective;
		// Built once here; the attack passes m_item.l(), while getCraftingItem and both icon
		// methods use m_item directly.
		this.m_item = new um(uk.aw);
		this.m_secret = false;
	}

	/**
	 * Liquid handling runs only when attackWithItemStack returns false.
	 */
	private boolean attack(ITurtleAccess turtle, int dir) {
		boolean result = turtle.attackWithItemStack(this.m_item.l(), dir, DAMAGE_MULTIPLIER);
		if (!result)
			result = addLiquid(turtle, dir);
		return result;
	}

	private boolean dig(ITurtleAccess turtle, int dir) {
		xv worldObj = turtle.getWorld();
		aob position = turtle.getPosition();
		// The target is the turtle's position offset one step by the r.b, r.c and r.d entries at
		// dir.
		int newX = (int) position.c + r.b[dir];
		int newY = (int) position.d + r.c[dir];
		int newZ = (int) position.e + r.d[dir];

		// Targets below 0 or at or above worldObj.P() are refused before any world lookup.
		if ((newY < 0) || (newY >= worldObj.P())) return false;

		int bid = worldObj.a(newX, newY, newZ);
		amj theBlock = amj.p[bid];
		// Returns true even when canDismantle refuses, so nothing is broken and no other handling
		// follows.
		if ((theBlock instanceof BlockTank)) {
			if (((IDismantleable) theBlock).canDismantle(worldObj, newX, newY, newZ)) storeItem(turtle,
					((IDismantleable) theBlock).dismantleBlock(worldObj, newX, newY, newZ, true));
		} else if (!canBreakBlock(worldObj, newX, newY, newZ)) {
			return false;
		} else {
			if (canHarvestBlock(worldObj, newX, newY, newZ)) {
				ArrayList items = getBlockDropped(worldObj, newX, newY, newZ);
				for (Iterator iterator = items.iterator(); iterator.hasNext();) {
					um item = (um) iterator.next();
					storeItem(turtle, item);
				}
			}
			// The id and metadata are read again just before the f call, and only then is the
			// block set to 0.
			int blockID = worldObj.a(newX, newY, newZ);
			worldObj.f(2001, newX, newY, newZ, blockID + (worldObj.h(newX, newY, newZ) << 12));

			worldObj.e(newX, newY, newZ, 0);
		}

		return true;
	}

	/**
	 * Tries four paths in order and stops at the first that reports success.
	 */
	public boolean addLiquid(ITurtleAccess theTurtle, int dir) {
		um bucket = LiquidContainerRegistry.EMPTY_BUCKET.l();

		theTurtle.deployWithItemStack(bucket, dir);
		xv worldObj = theTurtle.getWorld();
		aob position = theTurtle.getPosition();
		int newX = (int) position.c + r.b[dir];
		int newY = (int) position.d + r.c[dir];
		int newZ = (int) position.e + r.d[dir];
		// The bucket is already deployed when this bounds check runs.
		if ((newY < 0) || (newY >= worldObj.P())) return false;

		// When EMPTY_BUCKET.a(bucket) is false, the deployed bucket is treated as filled and its
		// liquid goes into a tank stack. If no tank has room, the bucket is deployed again and
		// false is returned. Otherwise, an empty selected slot drains the adjacent tank, and a
		// filled selected slot feeds it.
		if (!LiquidContainerRegistry.EMPTY_BUCKET.a(bucket)) {
			if (!addLiquid(theTurtle, bucket, null)) {
				theTurtle.deployWithItemStack(bucket, dir);
				return false;
			}
			return true;
		} else if ((theTurtle.getSlotContents(theTurtle.getSelectedSlot()) == null)
				&& (removeFromTanks(theTurtle, worldObj, newX, newY, newZ, dir))) return true;
		else if ((theTurtle.getSlotContents(theTurtle.getSelectedSlot()) != null)
				&& (addToTanks(theTurtle, worldObj, newX, newY, newZ, dir))) return true;

		// Reached only when both tank transfers fail.
		return placeLiquid(theTurtle, dir);
	}

	/**
	 * Liquid comes from the bucket when it is non-null (liquid is then overwritten), otherwise
	 * from liquid. A tank with the same itemID and itemMeta is filled first, up to 8000: 7000 +
	 * 1000 fits, but 7500 + 1000 does not and the search goes on. The first empty tank is used
	 * only when no matching tank has room.
	 */
	public boolean addLiquid(ITurtleAccess theTurtle, um bucket, LiquidStack liquid) {
		int emptyTankID = -1;
		if (bucket != null) {
			liquid = LiquidContainerRegistry.getLiquidForFilledItem(bucket);
		}

		if (liquid == null) return false;

		// Empty slots are skipped, and only ItemBlockTank stacks are considered.
		for (int i = 0; i < theTurtle.getInventorySize(); i++) {
			if (theTurtle.getSlotContents(i) == null) {
				continue;
			}

			if ((theTurtle.getSlotContents(i).b() instanceof ItemBlockTank)) {
				if ((theTurtle.getSlotContents(i).d != null)
						&& (theTurtle.getSlotContents(i).d.e("liquid.itemID") == liquid.itemID)
						&& (theTurtle.getSlotContents(i).d.e("liquid.itemMeta") == liquid.itemMeta)) {
					int amount = theTurtle.getSlotContents(i).d.e("liquid.amount");
					if (amount + liquid.amount <= TilePortableTank.MAX_LIQUID) {
						theTurtle.getSlotContents(i).d.a("liquid.amount", amount + liquid.amount);
						return true;
					}
				} else if ((emptyTankID == -1) && (theTurtle.getSlotContents(i).d != null)
						&& (theTurtle.getSlotContents(i).d.e("liquid.itemID") <= 0)) {
					// Only the first empty tank is remembered; a tag with liquid.itemID of 0 or
					// below, or no tag at all, counts as empty.
					emptyTankID = i;
				} else if ((emptyTankID == -1) && (theTurtle.getSlotContents(i).d == null)) {
					emptyTankID = i;
				}
			}

		}

		// The chosen empty tank gets the whole liquid, and id, amount and meta are all written.
		// For example, 1000 of any liquid with no matching tank lands here.
		if (emptyTankID != -1) {
			if (theTurtle.getSlotContents(emptyTankID).d == null) {
				theTurtle.getSlotContents(emptyTankID).d(new bq());
			}
			theTurtle.getSlotContents(emptyTankID).d.a("liquid.itemID", liquid.itemID);
			theTurtle.getSlotContents(emptyTankID).d.a("liquid.amount", liquid.amount);
			theTurtle.getSlotContents(emptyTankID).d.a("liquid.itemMeta", liquid.itemMeta);
			return true;
		}

		return false;
	}

	/**
	 * Empties the selected tank stack into the adjacent tank through the face opposite side.
	 */
	public boolean addToTanks(ITurtleAccess theTurtle, xv worldObj, int x, int y, int z, int side) {
		anq tile = worldObj.q(x, y, z);
		if ((tile instanceof ITankContainer)) {
			ITankContainer theTank = (ITankContainer) tile;
			um curItem = theTurtle.getSlotContents(theTurtle.getSelectedSlot());
			if ((curItem != null) && ((curItem.b() instanceof ItemBlockTank))) {
				if (curItem.d == null) {
					return false;
				}

				LiquidStack theLiquid = new LiquidStack(curItem.d.e("liquid.itemID"), curItem.d.e("liquid.amount"),
						curItem.d.e("liquid.itemMeta"));
				// A simulated fill runs first, so a tank that accepts nothing is left untouched
				// and false is returned.
				int filledAmount = theTank.fill(ForgeDirection.values()[side].getOpposite(), theLiquid.copy(), false);
				if (filledAmount > 0) {
					// The remainder is the stored amount minus what the real fill took. For
					// example, 3000 stored with 1200 accepted leaves 1800.
					filledAmount = curItem.d.e("liquid.amount")
							- theTank.fill(ForgeDirection.values()[side].getOpposite(), theLiquid.copy(), true);
					curItem.d.a("liquid.amount", filledAmount);
					// At zero the tag is removed so addLiquid will see the stack as an empty tank.
					if (curItem.d.e("liquid.amount") <= 0) {
						curItem.d = null;
					}
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Pulls exactly one bucket's worth from the adjacent tank into a tank stack.
	 */
	public boolean removeFromTanks(ITurtleAccess theTurtle, xv worldObj, int x, int y, int z, int side) {
		anq tile = worldObj.q(x, y, z);
		if ((tile instanceof ITankContainer)) {
			ITankContainer theTank = (ITankContainer) tile;
			// This drain is simulated; a tank offering only 600 is refused.
			LiquidStack theLiquid = theTank.drain(ForgeDirection.values()[side].getOpposite(), 1000, false);
			if ((theLiquid != null) && (theLiquid.amount == 1000) && (addLiquid(theTurtle, null, theLiquid))) {
				// The real drain runs only after addLiquid has stored the liquid, so the tank
				// keeps its contents when no tank stack has room.
				theTank.drain(ForgeDirection.values()[side].getOpposite(), 1000, true);
				return true;
			}
		}

		return false;
	}

	/**
	 * Pours from the selected tank stack as a filled bucket.
	 */
	private boolean placeLiquid(ITurtleAccess theTurtle, int dir) {
		um curItem = theTurtle.getSlotContents(theTurtle.getSelectedSlot());
		if ((curItem == null) || (curItem.d == null) || (!(curItem.b() instanceof ItemBlockTank))) {
			return false;
		}

		LiquidStack theLiquid = new LiquidStack(curItem.d.e("liquid.itemID"), curItem.d.e("liquid.amount"),
				curItem.d.e("liquid.itemMeta"));
		// At least 1000 must be stored. For example, 2500 pours and leaves 1500, while 999 does
		// nothing.
		if (theLiquid.amount >= 1000) {
			um theBucket = LiquidContainerRegistry.fillLiquidContainer(theLiquid, LiquidContainerRegistry.EMPTY_BUCKET);
			// A liquid with no bucket form cannot be poured.
			if (theBucket == null) {
				return false;
			}
			theTurtle.deployWithItemStack(theBucket, dir);
			// The 1000 is deducted only when the deployed bucket matches EMPTY_BUCKET afterwards;
			// if it does not match, nothing is deducted.
			if (LiquidContainerRegistry.EMPTY_BUCKET.a(theBucket)) {
				curItem.d.a("liquid.amount", curItem.d.e("liquid.amount") - 1000);
				if (curItem.d.e("liquid.amount") <= 0) {
					curItem.d = null;
				}
				return true;
			}
		}

		return false;
	}

	protected boolean canBreakBlock(xv world, int x, int y, int z) {
		int bid = world.a(x, y, z);
		amj block = amj.p[bid];

		// Block id 0 and amj.C.cm are never broken.
		if ((bid == 0) || (bid == amj.C.cm)) {
			return false;
		}

		if (block.m(world, x, y, z) <= -1.0f) {
			return false;
		}

		return true;
	}

	/**
	 * Decides only whether drops are collected; dig removes the block either way.
	 */
	protected boolean canHarvestBlock(xv world, int x, int y, int z) {
		int bid = world.a(x, y, z);
		amj block = amj.p[bid];
		return block.cB.l();
	}

	private ArrayList getBlockDropped(xv world, int x, int y, int z) {
		int bid = world.a(x, y, z);
		amj block = amj.p[bid];
		int metadata = world.h(x, y, z);

		// Passes the block's metadata and a fortune of 0 to Forge's getBlockDropped.
		return block.getBlockDropped(world, x, y, z, metadata, 0);
	}

	/**
	 * Writes a new value through worldObj.c only when BlockUtils.canRotate accepts the id;
	 * otherwise the world is unchanged.
	 */
	public boolean rotateBlock(xv worldObj, int blockId, int meta, int x, int y, int z) {
		if (BlockUtils.canRotate(blockId)) {
			worldObj.c(x, y, z,
					BlockUtils.rotateVanillaBlock(worldObj, blockId, meta, x, y, z));
			return true;
		}
		return false;
	}

	/**
	 * A null item is ignored. Otherwise the item is stored in the turtle inventory, or failing
	 * that dropped toward the turtle's facing direction.
	 */
	public void storeItem(ITurtleAccess turtle, um item) {
		if (item == null) return;
		if (!turtle.storeItemStack(item)) if (!turtle.dropItemStack(item, turtle.getFacingDir())) turtle.dropItemStack(item,
				turtle.getFacingDir());
	}

	@Override
	public int getUpgradeID() {
		return this.m_id;
	}

	@Override
	public String getAdjective() {
		return this.m_adjective;
	}

	@Override
	public TurtleUpgradeType getType() {
		return TurtleUpgradeType.Tool;
	}

	@Override
	public um getCraftingItem() {
		return this.m_item;
	}

	@Override
	public boolean isSecret() {
		return this.m_secret;
	}

	@Override
	public String getIconTexture(ITurtleAccess turtle, TurtleSide side) {
		return this.m_item.b().getTextureFile();
	}

	@Override
	public int getIconIndex(ITurtleAccess turtle, TurtleSide side) {
		return this.m_item.c();
	}

	@Override
	public ITurtlePeripheral createPeripheral(ITurtleAccess turtle, TurtleSide side) {
		return null;
	}

	@Override
	public boolean useTool(ITurtleAccess turtle, TurtleSide side, TurtleVerb verb, int dir) {
		// Ordinal 1 attacks, and ordinal 2 and every other verb dig.
		switch (verb.ordinal())
		{
			case 1:
				return attack(turtle, dir);
			case 2:
				return dig(turtle, dir);
		}
		return dig(turtle, dir);
	}
}
