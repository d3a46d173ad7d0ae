// Stand-in for the game's player inventory (36 slots, 0-8 the hotbar).
package unnamed;

public class qw implements la {

	/**
	 * No armor slots here; the game's player inventory also keeps four.
	 */
	public final um[] mainInventory = new um[36];
	/** Hotbar slot in hand. */
	public int currentItem;
	public final qx player;

	public qw(qx player) {
		this.player = player;
	}

	/** Stack in hand. */
	public um g() {
		return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
	}

	/** Adds a stack, onto equal stacks first; true when all of it went in (the stack keeps what did not). */
	public boolean addItemStackToInventory(um stack) {
		for (int i = 0; i < mainInventory.length && stack.a > 0; i++) {
			um in = mainInventory[i];
			if (in != null && in.a(stack) && (in.d == null ? stack.d == null : in.d.equals(stack.d))) {
				int moved = Math.min(stack.a, Math.min(in.d(), c()) - in.a);
				if (moved > 0) {
					in.a += moved;
					stack.a -= moved;
				}
			}
		}
		for (int i = 0; i < mainInventory.length && stack.a > 0; i++) {
			if (mainInventory[i] == null) {
				mainInventory[i] = stack.a(Math.min(stack.a, Math.min(stack.d(), c())));
			}
		}
		return stack.a == 0;
	}

	public void setInventorySlotContents(int slot, um stack) {
		a(slot, stack);
	}

	public int k_() {
		return mainInventory.length;
	}

	public um a(int slot) {
		return mainInventory[slot];
	}

	public um a_(int slot) {
		return null;
	}

	public void a(int slot, um stack) {
		mainInventory[slot] = stack;
	}

	public String b() {
		return "container.inventory";
	}

	public int c() {
		return 64;
	}

	public boolean a_(qx player) {
		return player == this.player;
	}

	public void d() {
	}
}
