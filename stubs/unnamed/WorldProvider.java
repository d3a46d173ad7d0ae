// Stand-in for the game's world provider (which dimension a world is).
package unnamed;

public class WorldProvider {

	public final int dimensionId;

	public WorldProvider(int dimensionId) {
		this.dimensionId = dimensionId;
	}
}
