package thermalexpansion.core.world;

import java.util.List;
import java.util.Random;

import unnamed.amj;
import unnamed.xv;

/**
 * One vein of a ResourceCluster: stone at random spots of a small cube around the start turns
 * into ores, each picked by weight from the cluster's entries, until genClusterSize ores are
 * placed. It gives up after four tries per ore, so a vein meeting little stone stays small.
 */
public class WorldGenMulti {

	List oreList;
	int clusterSize;

	public WorldGenMulti(WorldHandler.ResourceCluster cluster) {

		oreList = cluster.oreList;
		clusterSize = cluster.genClusterSize;
	}

	public boolean generate(xv world, Random random, int x, int y, int z) {

		int placed = 0;
		// Size 8 gives a cube of 3 by 3 by 3 blocks.
		int radius = 1 + clusterSize / 16;

		// At most four tries per ore; a cluster size of 0 places nothing and returns false.
		for (int i = 0; placed < clusterSize && i < clusterSize * 4; i++) {
			// Each offset runs from -radius to radius; size 16 gives radius 2, a 5 by 5 by 5 cube.
			int oreX = x + random.nextInt(2 * radius + 1) - radius;
			int oreY = y + random.nextInt(2 * radius + 1) - radius;
			int oreZ = z + random.nextInt(2 * radius + 1) - radius;

			if (world.a(oreX, oreY, oreZ) == amj.w.cm) {
				WorldHandler.ResourceEntry ore = getRandomEntry(random);
				world.setBlockAndMetadataWithNotify(oreX, oreY, oreZ, ore.blockId, ore.metadata);
				placed++;
			}
		}
		return placed > 0;
	}

	WorldHandler.ResourceEntry getRandomEntry(Random random) {

		int totalWeight = 0;
		for (int i = 0; i < oreList.size(); i++) {
			totalWeight += ((WorldHandler.ResourceEntry) oreList.get(i)).itemWeight;
		}
		// Total weight must be above 0, as nextInt throws for 0. With weights 3 and 1, picks 0-2
		// give the first and 3 the second.
		int pick = random.nextInt(totalWeight);

		for (int i = 0; i < oreList.size(); i++) {
			WorldHandler.ResourceEntry entry = (WorldHandler.ResourceEntry) oreList.get(i);
			pick -= entry.itemWeight;
			if (pick < 0) {
				return entry;
			}
		}
		return null;
	}

}
