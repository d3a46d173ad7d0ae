package thermalexpansion.core;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.MinecraftForgeClient;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.render.RenderItemComponent;

import unnamed.qx;

/**
 * Client-side proxy: registers the item renderers.
 */
public class ProxyCoreClient extends ProxyCore {

	@Override
	public void registerRenderInformation() {

		// Each component subtype is drawn by the renderer its module adds to RenderRegistry.
		MinecraftForgeClient.registerItemRenderer(ThermalExpansion.itemComponent.cg, new RenderItemComponent());
	}

	/**
	 * A client runs a server only for its own single-player game, whose player is its operator.
	 */
	@Override
	public boolean isOp(qx player) {

		return Minecraft.x().g != null && player.bQ.equals(Minecraft.x().g.bQ);
	}

}
