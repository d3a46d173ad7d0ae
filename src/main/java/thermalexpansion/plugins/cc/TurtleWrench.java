/*
 * Turtle tool upgrade built on a copy of the wrench item. Its attack strikes first; when nothing
 * is hit, it rotates a block that BlockUtils can rotate, or else activates the block as a PlayerTE
 * holding the wrench. Dig dismantles any IDismantleable block into the inventory, and otherwise
 * breaks the target, storing the drops and clearing the block. useTool sends ordinal 1 to attack
 * and every other verb to dig.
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

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.core.IDismantleable;
import thermalexpansion.core.PlayerTE;
import thermalexpansion.core.utils.BlockUtils;

import unnamed.amj;
import unnamed.aob;
import unnamed.r;
import unnamed.um;
import unnamed.xv;

public class TurtleWrench implements ITurtleUpgrade {
	private static final float DAMAGE_MULTIPLIER = 1.0f;

	private int m_id;
	private String m_adjective;
	protected um m_item;
	protected boolean m_secret;

	public TurtleWrench(int id, String adjective) {
		this.m_id = id;
		this.m_adjective = adjective;
		// This stack serves as the crafting item, the icon source and the item the PlayerTE holds.
		this.m_item = ThermalExpansion.wrench.l();
		this.m_secret = false;
	}

	private boolean attack(ITurtleAccess turtle, int dir) {
		boolean result = turtle.attackWithItemStack(this.m_item.l(), dir, DAMAGE_MULTIPLIER);
		// Block interaction runs only when attackWithItemStack returns false.
		if (!result) {
			xv worldObj = turtle.getWorld();
			aob position = turtle.getPosition();
			int newX = (int) position.c + r.b[dir];
			int newY = (int) position.d + r.c[dir];
			int newZ = (int) position.e + r.d[dir];

			// Targets outside 0 to worldObj.P() minus 1 return false.
			if ((newY < 0) || (newY >= worldObj.P())) return false;
			int id = worldObj.a(newX, newY, newZ);
			int meta = worldObj.h(newX, newY, newZ);
			// Rotation wins over activation, so a rotatable block is never activated.
			if (rotateBlock(worldObj, id, meta, newX, newY, newZ)) result = true;
			else if (id > 0) {
				PlayerTE thePlayer = new PlayerTE(worldObj);
				thePlayer.setItemInHand(this.m_item);
				// Activation uses a fresh PlayerTE holding m_item, with dir as the side and 0.5
				// for all three hit coordinates.
				result = amj.p[id].a(worldObj, newX, newY, newZ,
						thePlayer, dir, 0.5F, 0.5F, 0.5F);
			}
		}
		return result;
	}

	private boolean dig(ITurtleAccess turtle, int dir) {
		xv worldObj = turtle.getWorld();
		aob position = turtle.getPosition();
		int newX = (int) position.c + r.b[dir];
		int newY = (int) position.d + r.c[dir];
		int newZ = (int) position.e + r.d[dir];

		if ((newY < 0) || (newY >= worldObj.P())) return false;

		int bid = worldObj.a(newX, newY, newZ);
		amj theBlock = amj.p[bid];
		// Any IDismantleable counts here, not only tanks. When canDismantle refuses, dig still
		// returns true with no change.
		if ((theBlock instanceof IDismantleable)) {
			if (((IDismantleable) theBlock).canDismantle(worldObj, newX, newY, newZ)) storeItem(turtle,
					((IDismantleable) theBlock).dismantleBlock(worldObj, newX, newY, newZ, true));
		} else {
			// Block id 0 and amj.C.cm, or a block whose m value is -1 or below, stop the dig with
			// false.
			if (!canBreakBlock(worldObj, newX, newY, newZ)) return false;
			if (canHarvestBlock(worldObj, newX, newY, newZ)) {
				ArrayList items = getBlockDropped(worldObj, newX, newY, newZ);
				for (Iterator iterator = items.iterator(); iterator.hasNext();) {
					um item = (um) iterator.next();
					storeItem(turtle, item);
				}
			}
			// Drops are gathered before the block is read again for the f call and then set to 0.
			int blockID = worldObj.a(newX, newY, newZ);
			worldObj.f(2001, newX, newY, newZ, blockID + (worldObj.h(newX, newY, newZ) << 12));

			worldObj.e(newX, newY, newZ, 0);
		}

		return true;
	}

	protected boolean canBreakBlock(xv world, int x, int y, int z) {
		int bid = world.a(x, y, z);
		amj block = amj.p[bid];

		if ((bid == 0) || (bid == amj.C.cm)) return false;

		if (block.m(world, x, y, z) <= -1.0F) return false;

		return true;
	}

	protected boolean canHarvestBlock(xv world, int x, int y, int z) {
		int bid = world.a(x, y, z);
		amj block = amj.p[bid];
		return block.cB.l();
	}

	private ArrayList getBlockDropped(xv world, int x, int y, int z) {
		int bid = world.a(x, y, z);
		amj block = amj.p[bid];
		int metadata = world.h(x, y, z);

		return block.getBlockDropped(world, x, y, z, metadata, 0);
	}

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
