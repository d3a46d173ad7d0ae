// Stand-in for the game's main menu screen.
package unnamed;

public class bem extends aue {
}
