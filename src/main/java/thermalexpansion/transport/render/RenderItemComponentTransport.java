/*
 * Draws the entity, equipped and inventory views of transport component items, picking the model
 * from the value item.j() returns. A value of 96 draws the conduit body through rendererConduit
 * with RenderItemConduit.INV_SIDES. A value of 128 draws the teleport body, and 129 draws the
 * teleport body followed by its ender layer. Any other value draws nothing.
 */
package thermalexpansion.transport.render;

import net.minecraftforge.client.IItemRenderer;

import thermalexpansion.transport.ProxyTransportClient;

import unnamed.um;

public class RenderItemComponentTransport implements IItemRenderer {
		
	public RenderItemComponentTransport() {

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
			// ENTITY and INVENTORY shift every draw by -0.5 on each axis, while EQUIPPED draws at
			// the origin; otherwise the three branches match.
			if (item.j() == 96) {
				ProxyTransportClient.rendererConduit.render(0, RenderItemConduit.INV_SIDES, 0, 0, -.5, -.5, -.5);
			} else if(item.j() == 128) {
				ProxyTransportClient.rendererTeleport.render(-.5, -.5, -.5);
			} else if(item.j() == 129) {
				ProxyTransportClient.rendererTeleport.render(-.5, -.5, -.5);
				// In every branch the body is drawn before the ender layer.
				ProxyTransportClient.rendererTeleport.renderEnder(0, null, -.5, -.5, -.5);
			}
			break;
		case EQUIPPED:
			if (item.j() == 96) {
				ProxyTransportClient.rendererConduit.render(0, RenderItemConduit.INV_SIDES, 0, 0, 0.0, 0.0, 0.0);
			} else if(item.j() == 128) {
				ProxyTransportClient.rendererTeleport.render(0.0, 0.0, 0.0);
			} else if(item.j() == 129) {
				ProxyTransportClient.rendererTeleport.render(0.0, 0.0, 0.0);
				ProxyTransportClient.rendererTeleport.renderEnder(0, null, 0.0, 0.0, 0.0);
			}
			break;
		case INVENTORY:
			if (item.j() == 96) {
				ProxyTransportClient.rendererConduit.render(0, RenderItemConduit.INV_SIDES, 0, 0, -.5, -.5, -.5);
			} else if(item.j() == 128) {
				ProxyTransportClient.rendererTeleport.render(-.5, -.5, -.5);
			} else if(item.j() == 129) {
				ProxyTransportClient.rendererTeleport.render(-.5, -.5, -.5);
				ProxyTransportClient.rendererTeleport.renderEnder(0, null, -.5, -.5, -.5);
			}
			break;
		default: break;
		}

	}

}
