// Stand-in for FML's world generator interface.
package cpw.mods.fml.common;

import java.util.Random;

import unnamed.IChunkProvider;
import unnamed.xv;

public interface IWorldGenerator {

	void generate(Random random, int chunkX, int chunkZ, xv world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider);
}
