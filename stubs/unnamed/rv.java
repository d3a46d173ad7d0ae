// Stand-in for the game's container watcher (a player viewing a container).
package unnamed;

public interface rv {

	/** Sends one progress-bar value of a container to the watcher's view of it. */
	void a(rp container, int id, int value);

	/** Sends the contents of one slot of a container to the watcher's view of it. */
	void a(rp container, int slot, um stack);

	default void sendProgressBarUpdate(rp container, int id, int value) {
		a(container, id, value);
	}
}
