/*
 * Draws the teleport item in entity, equipped and inventory views as the teleport body followed by
 * its ender layer, both from rendererTeleport. Entity and inventory views shift both draws by -0.5
 * on each axis, and equipped draws at the origin. Other render types draw nothing.
 */
package thermalexpansion.transport.render;

import net.minecraftforge.client.IItemRenderer;

import thermalexpansion.transport.ProxyTransportClient;

import unnamed.um;

public class RenderItemTeleport implements IItemRenderer {
		
	public RenderItemTeleport() {

	}
	
	@Override
	public boolean handleRenderType(um item, ItemRenderType type) {
		switch (type) {
		case ENTITY: return true;
		case EQUIPPED: return true;
		case INVENTORY: return true;
		default: return false; 
		}
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, um item,
			ItemRendererHelper helper) {
		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, um item, Object... data) {
		switch (type) {
		case ENTITY:
			ProxyTransportClient.rendererTeleport.render(-.5, -.5, -.5);
			ProxyTransportClient.rendererTeleport.renderEnder(0, null, -.5, -.5, -.5);
			break;
		case EQUIPPED:
			ProxyTransportClient.rendererTeleport.render(0.0, 0.0, 0.0);
			ProxyTransportClient.rendererTeleport.renderEnder(0, null, 0.0, 0.0, 0.0);
			break;
		case INVENTORY:
			ProxyTransportClient.rendererTeleport.render(-.5, -.5, -.5);
			ProxyTransportClient.rendererTeleport.renderEnder(0, null, -.5, -.5, -.5);
			break;
		default: break;
		}

	}

}
