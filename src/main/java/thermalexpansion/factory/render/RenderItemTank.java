package thermalexpansion.factory.render;

import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.liquids.LiquidStack;

import thermalexpansion.factory.ProxyFactoryClient;

import unnamed.ItemStack;

public class RenderItemTank implements IItemRenderer {

	@Override
	public boolean handleRenderType(ItemStack item, ItemRenderType type) {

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
	public boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper) {

		return true;
	}

	@Override
	public void renderItem(ItemRenderType type, ItemStack item, Object... data) {
		// A stack with no tag leaves this null, and renderLiquid then draws no liquid.
		LiquidStack theLiquid = null;

		if (item.stackTagCompound != null) {
			theLiquid = new LiquidStack(item.stackTagCompound.getInteger("liquid.itemID"), item.stackTagCompound.getInteger("liquid.amount"), item.stackTagCompound.getInteger("liquid.itemMeta"));
		}
		switch (type) {
		case ENTITY:
			ProxyFactoryClient.rendererTank.render(false, null, -0.5, -0.5, -0.5);
			// Capacity is fixed at 8000 here, so a tag amount of 4000 shows about half full. No
			// world is passed.
			ProxyFactoryClient.rendererTank.renderLiquid(theLiquid, null, 8000, -0.5, -0.5, -0.5);
			return;
		case EQUIPPED:
			ProxyFactoryClient.rendererTank.render(false, null, 0, 0, 0);
			ProxyFactoryClient.rendererTank.renderLiquid(theLiquid, null, 8000, 0, 0, 0);
			return;
		case INVENTORY:
			ProxyFactoryClient.rendererTank.render(false, null, -0.5, -0.5, -0.5);
			ProxyFactoryClient.rendererTank.renderLiquid(theLiquid, null, 8000, -0.5, -0.5, -0.5);
		default:
		}
	}

}
