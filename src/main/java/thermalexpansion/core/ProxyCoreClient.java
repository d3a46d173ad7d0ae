package thermalexpansion.core;

import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.registry.TickRegistry;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.MinecraftForgeClient;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.render.RenderItemComponent;

import unnamed.qx;

/**
 * Client-side proxy: registers the item renderers and the update notice.
 */
public class ProxyCoreClient extends ProxyCore {

	@Override
	public void registerRenderInformation() {

		// Each component subtype is drawn by the renderer its module adds to RenderRegistry.
		MinecraftForgeClient.registerItemRenderer(ThermalExpansion.itemComponent.cg, new RenderItemComponent());
	}

	@Override
	public void registerTickHandlers() {

		// Shows the result of the version check started in preInit.
		TickRegistry.registerTickHandler(TickHandlerVersion.instance, Side.CLIENT);
	}

	/**
	 * A client runs a server only for its own single-player game, whose player is its operator.
	 */
	@Override
	public boolean isOp(qx player) {

		// The null check comes first so equals never runs on a missing player.
		return Minecraft.x().g != null && player.bQ.equals(Minecraft.x().g.bQ);
	}

}
