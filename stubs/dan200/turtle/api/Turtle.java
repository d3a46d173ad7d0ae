// Stand-in for a turtle of the turtle mod, as a run places one in a world to drive its upgrades.
package dan200.turtle.api;

import net.minecraftforge.liquids.LiquidContainerData;
import net.minecraftforge.liquids.LiquidContainerRegistry;

import unnamed.aob;
import unnamed.lq;
import unnamed.md;
import unnamed.px;
import unnamed.r;
import unnamed.um;
import unnamed.xv;

public class Turtle implements ITurtleAccess {

	public xv world;
	public int x, y, z;
	public int facing;
	public int selectedSlot;
	public um[] inventory = new um[16];

	public Turtle(xv world, int x, int y, int z, int facing) {

		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.facing = facing;
	}

	@Override
	public xv getWorld() {

		return world;
	}

	@Override
	public aob getPosition() {

		return new aob(x, y, z);
	}

	@Override
	public int getFacingDir() {

		return facing;
	}

	@Override
	public int getSelectedSlot() {

		return selectedSlot;
	}

	public void setSelectedSlot(int slot) {

		selectedSlot = slot;
	}

	@Override
	public int getInventorySize() {

		return inventory.length;
	}

	@Override
	public um getSlotContents(int slot) {

		return inventory[slot];
	}

	public void setSlotContents(int slot, um stack) {

		inventory[slot] = stack;
	}

	/** Moves the stack into the inventory from the selected slot on, topping up equal stacks first; true when all of it fit. */
	@Override
	public boolean storeItemStack(um stack) {

		for (int i = 0; i < inventory.length && stack.a > 0; i++) {
			um slot = inventory[(selectedSlot + i) % inventory.length];
			if (slot != null && slot.a(stack) && (slot.d == null ? stack.d == null : slot.d.equals(stack.d))) {
				int moved = Math.min(stack.a, slot.d() - slot.a);
				if (moved > 0) {
					slot.a += moved;
					stack.a -= moved;
				}
			}
		}
		for (int i = 0; i < inventory.length && stack.a > 0; i++) {
			int slot = (selectedSlot + i) % inventory.length;
			if (inventory[slot] == null) {
				int moved = Math.min(stack.a, stack.d());
				inventory[slot] = stack.l();
				inventory[slot].a = moved;
				stack.a -= moved;
			}
		}
		return stack.a <= 0;
	}

	/** Throws the stack into the world in the block on side dir. */
	@Override
	public boolean dropItemStack(um stack, int dir) {

		if (stack == null || stack.a <= 0) {
			return false;
		}
		world.d(new px(world, x + r.b[dir] + 0.5D, y + r.c[dir] + 0.5D, z + r.d[dir] + 0.5D, stack));
		return true;
	}

	/**
	 * Uses a liquid container on the block on side dir, changing the stack in place: an empty one scoops up a still
	 * liquid source, a filled one pours its liquid into an empty block.
	 */
	@Override
	public boolean deployWithItemStack(um stack, int dir) {

		int tx = x + r.b[dir], ty = y + r.c[dir], tz = z + r.d[dir];
		if (stack == null || ty < 0 || ty >= world.P()) {
			return false;
		}
		int id = world.a(tx, ty, tz);
		for (LiquidContainerData data : LiquidContainerRegistry.getRegisteredLiquidContainerData()) {
			if (id != 0 && id == data.stillLiquid.itemID && world.h(tx, ty, tz) == data.stillLiquid.itemMeta && same(data.container, stack)) {
				world.e(tx, ty, tz, 0);
				become(stack, data.filled);
				return true;
			}
			if (id == 0 && same(data.filled, stack)) {
				world.setBlockAndMetadataWithNotify(tx, ty, tz, data.stillLiquid.itemID, data.stillLiquid.itemMeta);
				become(stack, data.container);
				return true;
			}
		}
		return false;
	}

	/** Hits a living entity standing in the block on side dir; the stand-in's entities keep no health to lower. */
	@Override
	public boolean attackWithItemStack(um stack, int dir, float damageMultiplier) {

		int tx = x + r.b[dir], ty = y + r.c[dir], tz = z + r.d[dir];
		for (lq entity : world.entities) {
			if (entity instanceof md && Math.floor(entity.t) == tx && Math.floor(entity.u) == ty && Math.floor(entity.v) == tz) {
				return true;
			}
		}
		return false;
	}

	private static boolean same(um registered, um stack) {

		return registered.c == stack.c && registered.j() == stack.j();
	}

	private static void become(um stack, um other) {

		stack.c = other.c;
		stack.setItemDamage(other.j());
		stack.d = other.d == null ? null : other.d.b();
	}
}
