/*
 * Keeps one static map from modelID to renderer and routes inventory drawing for registered block
 * models to the matching renderer. The register methods add a map entry and then bind the shared
 * handler, the tile entity renderer, or both; renderInventoryBlock later reads the map by modelID.
 */
package thermalexpansion.core.render;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import java.util.HashMap;
import java.util.Map;

import unnamed.amj;
import unnamed.RenderBlocks;
import unnamed.bdm;
import unnamed.yf;

public class RenderHandler implements ISimpleBlockRenderingHandler {

	/* Maps each registered modelID to its renderer */
	private static final Map renderList = new HashMap();
	/**
	 * This single instance is the block handler bound for every modelID registered through the
	 * register methods, so all lookups go through the shared static map.
	 */
	public static RenderHandler instance = new RenderHandler();

	/* Registers an inventory renderer for the modelID and binds this handler to it */
	public static void registerRenderer(int modelID, IInventorySpecialRenderer render) {

		renderList.put(modelID, render);
		RenderingRegistry.registerBlockHandler(modelID, instance);
	}

	public static void registerTileEntityRenderer(int modelID, Class tileEntityClass, bdm render) {

		renderList.put(modelID, render);
		ClientRegistry.bindTileEntitySpecialRenderer(tileEntityClass, render);
	}

	public static void registerBlockAndTileEntityRenderer(int modelID, Class tileEntityClass, IInventorySpecialRenderer render) {

		renderList.put(modelID, render);
		RenderingRegistry.registerBlockHandler(modelID, instance);
		// The same object is cast to bdm here, so render must also be a bdm or this line throws.
		ClientRegistry.bindTileEntitySpecialRenderer(tileEntityClass, (bdm) render);
	}

	@Override
	public int getRenderId() {

		// Always reports 0, whatever modelIDs this handler was bound to.
		return 0;
	}

	@Override
	public void renderInventoryBlock(amj block, int metadata, int modelID, RenderBlocks renderer) {

		IInventorySpecialRenderer render = (IInventorySpecialRenderer) renderList.get(modelID);
		// A modelID with no map entry draws nothing instead of failing.
		if (render != null) {
			render.inventoryRender(metadata);
		}
	}

	@Override
	public boolean renderWorldBlock(yf world, int x, int y, int z, amj block, int modelId, RenderBlocks renderer) {

		// Nothing is drawn for placed blocks, and false is reported for every call.
		return false;
	}

	@Override
	public boolean shouldRender3DInInventory() {

		return true;
	}

}
