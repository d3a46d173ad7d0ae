/*
 * Renders the energy storage item in entity, equipped and inventory views. It draws the frame plus
 * an inner cube whose stage comes from the item's j() value. It uses the same shared renderer and
 * offsets as the component item and declines other render types.
 */
package thermalexpansion.energy.render;

import net.minecraftforge.client.IItemRenderer;

import thermalexpansion.energy.ProxyEnergyClient;

import unnamed.um;

public class RenderItemEnergyStorage implements IItemRenderer {

	@Override
	public boolean handleRenderType(um item, ItemRenderType type) {

		switch (type) {
		case ENTITY:
			return true;
		case EQUIPPED:
			return true;
		case INVENTORY:
			return true;
		default:
			return false;
		}
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, um item, ItemRendererHelper helper) {

		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, um item, Object... data) {

		// Integer division maps j() to a stage: 150 gives 0, 75 gives 7 and 0 gives 15. Any result
		// outside 0 to 15 makes renderRedstone skip the cube.
		int chargeLevel = (150 - item.j()) / 10;

		switch (type) {
		case ENTITY:
			ProxyEnergyClient.rendererEnergyStorage.render(-0.5D, -0.5D, -0.5D);
			ProxyEnergyClient.rendererEnergyStorage.renderRedstone(chargeLevel, null, -0.5D, -0.5D, -0.5D);
			break;
		case EQUIPPED:
			ProxyEnergyClient.rendererEnergyStorage.render(0.0D, 0.0D, 0.0D);
			ProxyEnergyClient.rendererEnergyStorage.renderRedstone(chargeLevel, null, 0.0D, 0.0D, 0.0D);
			break;
		case INVENTORY:
			ProxyEnergyClient.rendererEnergyStorage.render(-0.5D, -0.5D, -0.5D);
			ProxyEnergyClient.rendererEnergyStorage.renderRedstone(chargeLevel, null, -0.5D, -0.5D, -0.5D);
			break;
		default:
			break;
		}
	}

}
