package thermalexpansion.core.render;

import net.minecraftforge.client.IItemRenderer;

import unnamed.um;

/**
 * Forwards every call to the renderer registered in RenderRegistry for the stack's key.
 */
public class RenderItemComponent implements IItemRenderer {

	@Override
	public boolean handleRenderType(um item, ItemRenderType type) {

		// With no renderer registered for the item key, the lookup returns null and the call
		// throws.
		return RenderRegistry.getItemRenderer(item).handleRenderType(item, type);
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, um item, ItemRendererHelper helper) {

		return RenderRegistry.getItemRenderer(item).shouldUseRenderHelper(type, item, helper);
	}

	@Override
	public void renderItem(ItemRenderType type, um item, Object ... data) {

		RenderRegistry.getItemRenderer(item).renderItem(type, item, data);
	}

}
