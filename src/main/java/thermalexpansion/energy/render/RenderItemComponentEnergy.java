/*
 * Renders a component item in entity, equipped and inventory views by drawing the energy storage
 * frame through the shared client renderer. Entity and inventory views are shifted by -0.5 on each
 * axis, while the equipped view draws at the origin. handleRenderType declines all other render
 * types.
 */
package thermalexpansion.energy.render;

import net.minecraftforge.client.IItemRenderer;

import thermalexpansion.energy.ProxyEnergyClient;

import unnamed.um;

public class RenderItemComponentEnergy implements IItemRenderer {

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

		switch (type) {
		case ENTITY:
			ProxyEnergyClient.rendererEnergyStorage.render(-0.5D, -0.5D, -0.5D);
			// Only items whose j() value is 65 also draw the inner cube, at stage 0, with a null
			// world.
			if (item.j() == 65) {
				ProxyEnergyClient.rendererEnergyStorage.renderRedstone(0, null, -0.5D, -0.5D, -0.5D);
			}
			break;
		case EQUIPPED:
			ProxyEnergyClient.rendererEnergyStorage.render(0.0D, 0.0D, 0.0D);
			if (item.j() == 65) {
				ProxyEnergyClient.rendererEnergyStorage.renderRedstone(0, null, 0.0D, 0.0D, 0.0D);
			}
			break;
		case INVENTORY:
			ProxyEnergyClient.rendererEnergyStorage.render(-0.5D, -0.5D, -0.5D);
			if (item.j() == 65) {
				ProxyEnergyClient.rendererEnergyStorage.renderRedstone(0, null, -0.5D, -0.5D, -0.5D);
			}
			break;
		default:
			break;
		}
	}

}
