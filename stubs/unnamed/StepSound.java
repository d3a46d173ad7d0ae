// Stand-in for the game's block step sound.
package unnamed;

public class StepSound {

	public final String name;

	public StepSound(String name) {
		this.name = name;
	}

	/** The sound played when the block is stepped on or turned. */
	public String b() {
		return "step." + name;
	}
}
