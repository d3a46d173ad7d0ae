// Stand-in for FML's block rendering handler interface.
package cpw.mods.fml.client.registry;

import unnamed.RenderBlocks;
import unnamed.amj;
import unnamed.yf;

public interface ISimpleBlockRenderingHandler {

	void renderInventoryBlock(amj block, int metadata, int modelID, RenderBlocks renderer);

	boolean renderWorldBlock(yf world, int x, int y, int z, amj block, int modelId, RenderBlocks renderer);

	boolean shouldRender3DInInventory();

	int getRenderId();
}
