// Stand-in for the game's sound manager (no audio device here: plays nothing).
package unnamed;

public class SoundManager {

	/** Plays a sound by name. */
	public void a(String name, float volume, float pitch) {
	}
}
