// Stand-in for the game's container slot.
package unnamed;

public class sq {

	public final la inventory;
	private final int slotIndex;
	/** Index in the container. */
	public int g;

	/** x, y: where the slot is drawn (the stand-in draws nothing). */
	public sq(la inventory, int slotIndex, int x, int y) {
		this.inventory = inventory;
		this.slotIndex = slotIndex;
	}

	public um c() {
		return inventory.a(slotIndex);
	}

	public boolean d() {
		return c() != null;
	}

	public void c(um stack) {
		inventory.a(slotIndex, stack);
		e();
	}

	/** Contents changed. */
	public void e() {
		inventory.d();
	}

	/** A player took the slot's stack. */
	public void a(qx player, um stack) {
		e();
	}

	/** Whether a stack may go in. */
	public boolean a(um stack) {
		return true;
	}
}
