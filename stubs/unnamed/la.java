// Stand-in for the game's inventory interface.
package unnamed;

public interface la {

	int k_();

	um a(int slot);

	/** Takes up to count items out of a slot. */
	um a(int slot, int count);

	/** Takes a slot's stack out when the inventory closes. */
	um a_(int slot);

	void a(int slot, um stack);

	String b();

	/** Stack size limit. */
	int c();

	boolean a_(qx player);

	void l_();

	void f();

	/** Contents changed. */
	void d();
}
