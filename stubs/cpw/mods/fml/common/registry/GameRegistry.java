// Stand-in for FML's game registry: blocks, tile entities, recipes, world generators and fuel.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cpw.mods.fml.common.IWorldGenerator;

import unnamed.CraftingManager;
import unnamed.IChunkProvider;
import unnamed.IRecipe;
import unnamed.amj;
import unnamed.anq;
import unnamed.um;
import unnamed.xv;

public class GameRegistry {

	private static final List<IWorldGenerator> worldGenerators = new ArrayList<IWorldGenerator>();
	private static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();

	/** Builds the block's item through the item class's (int) constructor, whose id maps back to the block. */
	public static void registerBlock(amj block, Class<?> itemClass) {

		try {
			itemClass.getConstructor(int.class).newInstance(block.cm - 256);
		} catch (Exception e) {
			throw new RuntimeException("Cannot build item " + itemClass.getName() + " for block " + block.cm, e);
		}
	}

	public static void registerTileEntity(Class<?> tileEntityClass, String id) {

		anq.addMapping(tileEntityClass, id);
	}

	public static void addRecipe(um output, Object... params) {

		CraftingManager.getInstance().addRecipe(output, params);
	}

	public static void addShapelessRecipe(um output, Object... params) {

		CraftingManager.getInstance().addShapelessRecipe(output, params);
	}

	public static void addRecipe(IRecipe recipe) {

		CraftingManager.getInstance().getRecipeList().add(recipe);
	}

	public static void registerWorldGenerator(IWorldGenerator generator) {

		worldGenerators.add(generator);
	}

	/** Runs every generator on a new chunk, with a random seeded from the chunk coordinates. */
	public static void generateWorld(int chunkX, int chunkZ, xv world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider) {

		// The seed leaves out the world seed, so every world gets the same chunk randoms; FML
		// mixes the world seed in.
		Random random = new Random(chunkX * 341873128712L + chunkZ * 132897987541L);
		for (IWorldGenerator generator : worldGenerators) {
			generator.generate(random, chunkX, chunkZ, world, chunkGenerator, chunkProvider);
		}
	}

	public static void registerFuelHandler(IFuelHandler handler) {

		fuelHandlers.add(handler);
	}

	/** The largest burn time any fuel handler gives. */
	public static int getFuelValue(um fuel) {

		int value = 0;
		for (IFuelHandler handler : fuelHandlers) {
			value = Math.max(value, handler.getBurnTime(fuel));
		}
		return value;
	}
}
