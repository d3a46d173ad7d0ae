// Stand-in for the game's chunk provider.
package unnamed;

public interface IChunkProvider {

	boolean chunkExists(int chunkX, int chunkZ);
}
