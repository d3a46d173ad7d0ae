// Stand-in for the game's inventory interface.
package unnamed;

public interface la {

	int k_();

	um a(int slot);

	/** Takes up to count items out of a slot. */
	default um a(int slot, int count) {
		um stack = a(slot);
		if (stack == null || stack.a <= count) {
			a(slot, null);
			return stack;
		}
		return stack.a(count);
	}

	/** Takes a slot's stack out when the inventory closes. */
	um a_(int slot);

	void a(int slot, um stack);

	String b();

	/** Stack size limit. */
	int c();

	boolean a_(qx player);

	/** Opened and closed by a player. */
	default void l_() {
	}

	default void f() {
	}

	/** Contents changed. */
	void d();
}
