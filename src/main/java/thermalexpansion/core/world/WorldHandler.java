/*
 * Scatters ore clusters through newly generated chunks. Clusters are added to one shared static
 * list with addResourceCluster, and generate hands each chunk to generateSurface based on the
 * dimension id. For each cluster, generateSurface makes genNumClusters attempts. Each attempt
 * picks a random column inside the chunk and a random height, then hands that point to a new
 * WorldGenMulti built from the cluster. Clusters are processed in the order they were added.
 */
package thermalexpansion.core.world;

import cpw.mods.fml.common.IWorldGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.IChunkProvider;
import unnamed.um;
import unnamed.xv;
import unnamed.WeightedRandomItem;

public class WorldHandler implements IWorldGenerator {

    /**
     * Weighted entry for a cluster's ore list; the weight goes to the parent, and the block id and
     * metadata are read from the given um's c field and item damage.
     */
    public static class ResourceEntry extends WeightedRandomItem {

        public final int blockId;
        public final int metadata;

        public ResourceEntry(um ore, int weight) {

            super(weight);

            this.blockId = ore.c;
            this.metadata = ore.getItemDamage();
        }
    }

    /**
     * Generation settings for one ore. The Y range is half-open: genLowerBound is included and
     * genUpperBound is not.
     */
    public static class ResourceCluster {

        List oreList;
        int genLowerBound;
        int genUpperBound;
        int genNumClusters;
        int genClusterSize;

        public ResourceCluster(List ore, int boundLower, int boundUpper, int numClusters, int clusterSize) {

            this.oreList = ore;
            this.genLowerBound = boundLower;
            this.genUpperBound = boundUpper;
            this.genNumClusters = numClusters;
            this.genClusterSize = clusterSize;
        }
    }

    /**
     * Shared by every WorldHandler and filled only through addResourceCluster, so clusters
     * registered after a chunk is generated never reach that chunk.
     */
    private static List resourceList = new ArrayList();
    public static WorldHandler instance = new WorldHandler();

    public static void addResourceCluster(ResourceCluster cluster) {

        resourceList.add(cluster);
    }

    @Override
    public void generate(Random random, int chunkX, int chunkZ, xv world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {

        // Dimension -1 and dimension 1 generate nothing; 0 and any other id get surface
        // generation.
        switch (world.provider.dimensionId) {
            case -1:  //nether
                break;
            case 0:  //surface
                generateSurface(world, random, chunkX, chunkZ);
                break;
            case 1:  //end
                break;
            default:
                generateSurface(world, random, chunkX, chunkZ);
                break;
        }
    }

    private void generateNether(xv world, Random random, int chunkX, int chunkZ) {

        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;
    }

    private void generateSurface(xv world, Random random, int chunkX, int chunkZ) {

        // Chunk coordinates become block coordinates, so chunkX 3 gives blockX 48 and random X
        // values from 48 to 63.
        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;

        for (int i = 0; i < resourceList.size(); i++) {
            ResourceCluster cluster = (ResourceCluster) resourceList.get(i);
            for (int j = 0; j < cluster.genNumClusters; j++) {
                int randPosX = blockX + random.nextInt(16);
                // With lower 10 and upper 40 this gives Y from 10 to 39. Upper must exceed lower,
                // or nextInt throws IllegalArgumentException.
                int randPosY = cluster.genLowerBound + random.nextInt(cluster.genUpperBound - cluster.genLowerBound);
                int randPosZ = blockZ + random.nextInt(16);
                (new WorldGenMulti(cluster)).generate(world, random, randPosX, randPosY, randPosZ);
            }
        }
    }
}
