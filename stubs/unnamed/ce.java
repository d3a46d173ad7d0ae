// Stand-in for the game's network connection (handed to packet handlers; the in-process network has none).
package unnamed;

public interface ce {
}
