// Stand-in for Forge's item renderer interface.
package net.minecraftforge.client;

import unnamed.um;

public interface IItemRenderer {

	enum ItemRenderType {
		ENTITY, EQUIPPED, INVENTORY
	}

	/**
	 * Empty here, while Forge's enum lists helpers such as INVENTORY_BLOCK.
	 */
	enum ItemRendererHelper {
	}

	boolean handleRenderType(um item, ItemRenderType type);

	boolean shouldUseRenderHelper(ItemRenderType type, um item, ItemRendererHelper helper);

	void renderItem(ItemRenderType type, um item, Object... data);
}
