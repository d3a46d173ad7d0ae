/*
 * Draws the portable tank item by reusing the shared tank renderer in ProxyFactoryClient, always
 * with shell mode false. The liquid comes from the item's stored integers and is scaled against
 * TilePortableTank.MAX_LIQUID, with the same -0.5 offsets for entity and inventory as the block
 * renderer's callers use.
 */
package thermalexpansion.factory.render;

import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.factory.ProxyFactoryClient;
import thermalexpansion.factory.tileentity.TilePortableTank;

import unnamed.um;

public class RenderItemTank implements IItemRenderer {

	@Override
	public boolean handleRenderType(um item, ItemRenderType type) {

		switch (type) {
		case ENTITY:
			return true;
		case EQUIPPED:
			return true;
		case INVENTORY:
			return true;
		}
		return false;
	}

	@Override
	public boolean shouldUseRenderHelper(ItemRenderType type, um item, ItemRendererHelper helper) {

		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, um item, Object... data) {
		LiquidStack theLiquid = null;

		// When item.d is null, theLiquid stays null and renderLiquid returns at once, so only the
		// empty shell is drawn; an amount of 0 also draws no liquid.
		if (item.d != null) {
			theLiquid = new LiquidStack(item.d.getInteger("liquid.itemID"), item.d.getInteger("liquid.amount"), item.d.getInteger("liquid.itemMeta"));
		}
		switch (type) {
		case ENTITY:
			// A null world is passed on; the liquid display lists are shared with the block
			// renderer, keyed only by id and meta.
			ProxyFactoryClient.rendererTank.render(false, null, -0.5, -0.5, -0.5);
			ProxyFactoryClient.rendererTank.renderLiquid(theLiquid, null, TilePortableTank.MAX_LIQUID, -0.5, -0.5, -0.5);
			return;
		case EQUIPPED:
			ProxyFactoryClient.rendererTank.render(false, null, 0, 0, 0);
			ProxyFactoryClient.rendererTank.renderLiquid(theLiquid, null, TilePortableTank.MAX_LIQUID, 0, 0, 0);
			return;
		case INVENTORY:
			ProxyFactoryClient.rendererTank.render(false, null, -0.5, -0.5, -0.5);
			ProxyFactoryClient.rendererTank.renderLiquid(theLiquid, null, TilePortableTank.MAX_LIQUID, -0.5, -0.5, -0.5);
		default:
		}
	}

}
