// Stand-in for the game's player abilities.
package unnamed;

public class PlayerCapabilities {

	public boolean isCreativeMode;
}
