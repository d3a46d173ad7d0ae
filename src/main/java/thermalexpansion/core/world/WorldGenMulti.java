package thermalexpansion.core.world;

import java.util.List;
import java.util.Random;

import unnamed.amj;
import unnamed.xv;

/**
 * One vein of a ResourceCluster: a random walk from the start that turns stone into ores, each
 * picked by weight from the cluster's entries, until genClusterSize ores are placed. The walk
 * gives up after four steps per ore, so a vein meeting little stone stays small.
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

		for (int i = 0; placed < clusterSize && i < clusterSize * 4; i++) {
			if (world.a(x, y, z) == amj.w.cm) {
				WorldHandler.ResourceEntry ore = getRandomEntry(random);
				world.setBlockAndMetadataWithNotify(x, y, z, ore.blockId, ore.metadata);
				placed++;
			}
			// Step one block along a random axis.
			int step = random.nextBoolean() ? 1 : -1;
			switch (random.nextInt(3)) {
			case 0:
				x += step;
				break;
			case 1:
				y += step;
				break;
			default:
				z += step;
				break;
			}
		}
		return placed > 0;
	}

	WorldHandler.ResourceEntry getRandomEntry(Random random) {

		int totalWeight = 0;
		for (int i = 0; i < oreList.size(); i++) {
			totalWeight += ((WorldHandler.ResourceEntry) oreList.get(i)).itemWeight;
		}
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
