/*
 * Draws conduit items in entity, equipped and inventory views through the shared rendererConduit.
 * The value of item.j() divided by PropsTransport.CONDUIT_GROUPING picks the conduit type. The
 * energy type also gets TileConduitEnergy.renderRedstone drawn as a liquid overlay over the same
 * sides.
 */
package thermalexpansion.transport.render;

import net.minecraftforge.client.IItemRenderer;

import thermalexpansion.transport.PropsTransport;
import thermalexpansion.transport.ProxyTransportClient;
import thermalexpansion.transport.tileentity.TileConduitEnergy;

import unnamed.um;

public class RenderItemConduit implements IItemRenderer {
	/**
	 * The side array passed to every item draw here and in RenderItemComponentTransport; its first
	 * two entries are 1 and the other four are 0.
	 */
	static final public byte[] INV_SIDES = { 1, 1, 0, 0, 0, 0 };
	
	public RenderItemConduit() {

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
		int metadata = item.j() / PropsTransport.CONDUIT_GROUPING;
		// Quotients above 1 fold into 1, so a quotient of 3 draws the same as 1; the value is
		// capped only from above.
		if (metadata > 1){
			metadata = 1;
		}
		switch (type) {
		case ENTITY:
			ProxyTransportClient.rendererConduit.render(metadata, INV_SIDES, 0, 0, -.5, -.5, -.5);
			// The overlay uses the same x and z offsets as the body but sits slightly lower on y.
			if (metadata == PropsTransport.Conduits.ENERGY.ordinal()) {
				ProxyTransportClient.rendererConduit.renderLiquid(TileConduitEnergy.renderRedstone, null, INV_SIDES, 
						6, -.5d, -.50001d, -.5d);
			}
			break;
		case EQUIPPED:
			ProxyTransportClient.rendererConduit.render(metadata, INV_SIDES, 0, 0, 0.0, 0.0, 0.0);
			if (metadata == PropsTransport.Conduits.ENERGY.ordinal()) {
				ProxyTransportClient.rendererConduit.renderLiquid(TileConduitEnergy.renderRedstone, null, INV_SIDES, 
						6, 0d, -.0001d, 0d);
			}
			break;
		case INVENTORY:
			ProxyTransportClient.rendererConduit.render(metadata, INV_SIDES, 0, 0, -.5, -.5, -.5);
			if (metadata == PropsTransport.Conduits.ENERGY.ordinal()) {
				ProxyTransportClient.rendererConduit.renderLiquid(TileConduitEnergy.renderRedstone, null, INV_SIDES, 
						6, -.5d, -.50001d, -.5d);
			}
			break;
		default: break;
		}

	}
}
