// Stand-in for the game's model base (keeps no geometry).
package unnamed;

public class awt {
}
