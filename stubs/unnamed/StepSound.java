// Stand-in for the game's block step sound.
package unnamed;

public class StepSound {

	public final String name;
	public final float volume;
	public final float pitch;

	public StepSound(String name, float volume, float pitch) {
		this.name = name;
		this.volume = volume;
		this.pitch = pitch;
	}

	/** The sound played when the block is stepped on or turned. */
	public String b() {
		return "step." + name;
	}
}
