/*
 * Client-side proxy that swaps the common registrations for client ones. It registers the
 * teleporter GUI screen together with its container, loads the conduit and teleporter textures,
 * allocates render IDs and binds the block and item renderers, registers the teleport tick handler
 * for the client side, and refreshes the names shown in an open teleporter GUI. The item renderers
 * are created when the class loads. The block renderers are built inside registerRenderInformation
 * because they take the texture paths.
 */
package thermalexpansion.transport;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.registry.TickRegistry;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.MinecraftForgeClient;

import thermalexpansion.ThermalExpansionTransport;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.render.RenderHandler;
import thermalexpansion.core.render.RenderRegistry;
import thermalexpansion.core.render.TextureEnderFX;
import thermalexpansion.transport.gui.ContainerTeleport;
import thermalexpansion.transport.gui.GuiTeleport;
import thermalexpansion.transport.render.RenderBlockConduit;
import thermalexpansion.transport.render.RenderBlockTeleport;
import thermalexpansion.transport.render.RenderItemComponentTransport;
import thermalexpansion.transport.render.RenderItemConduit;
import thermalexpansion.transport.render.RenderItemTeleport;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileTeleportEnergy;
import thermalexpansion.transport.tileentity.TileTeleportItem;
import thermalexpansion.transport.tileentity.TileTeleportLiquid;
import thermalexpansion.transport.tileentity.TileTeleportRoot;

import unnamed.bap;

public class ProxyTransportClient extends ProxyTransport {

	/**
	 * Null until registerRenderInformation builds them.
	 */
	public static RenderBlockConduit rendererConduit;
	public static RenderBlockTeleport rendererTeleport;

	public static RenderItemConduit rendererItemConduit = new RenderItemConduit();
	public static RenderItemTeleport rendererItemTeleport = new RenderItemTeleport();
	public static RenderItemComponentTransport rendererItemComponent = new RenderItemComponentTransport();

	@Override
	public void registerGuiInformation() {

		// Registers both the GuiTeleport screen and its container, whereas the common proxy
		// registers only the container.
		TileTeleportRoot.setGuiId(GuiHandler.registerClientGuiTile(GuiTeleport.class, ContainerTeleport.class));
	}

	@Override
	public void registerRenderInformation() {

		bap engine = FMLClientHandler.instance().getClient().o;

		// The range holds a single value, so this adds exactly one TextureEnderFX, with i = 64.
		for (int i = 64; i < 65; i++) {
			engine.a(new TextureEnderFX(i));
		}

		// The array is indexed by Conduits ordinal, so index 0 holds the energy path and index 1
		// the liquid path. RenderBlockConduit receives this array in that order.
		String[] textureConduit = new String[PropsTransport.Conduits.values().length];
		textureConduit[PropsTransport.Conduits.ENERGY.ordinal()] = "/thermalexpansion/gfx/render/conduit_energy.png";
		textureConduit[PropsTransport.Conduits.LIQUID.ordinal()] = "/thermalexpansion/gfx/render/conduit_liquid.png";

		String textureTeleport = "/thermalexpansion/gfx/render/energy_storage.png";

		// Preloads every conduit texture and the teleporter texture before the renderers that use
		// them are created.
		for (int i = 0; i < PropsTransport.Conduits.values().length; i++) {
			MinecraftForgeClient.preloadTexture(textureConduit[i]);
		}
		MinecraftForgeClient.preloadTexture(textureTeleport);

		// These overwrite the -1 defaults with two fresh, consecutive render IDs, which the
		// registrations below pass along with each renderer.
		modelConduit = RenderingRegistry.getNextAvailableRenderId();
		modelTeleport = RenderingRegistry.getNextAvailableRenderId();

		rendererConduit = new RenderBlockConduit(textureConduit);
		rendererTeleport = new RenderBlockTeleport(textureTeleport);

		// Both conduit tile classes share one model ID and one renderer, and the three teleporter
		// tile classes below likewise share rendererTeleport.
		RenderHandler.registerTileEntityRenderer(modelConduit, TileConduitEnergy.class, rendererConduit);
		RenderHandler.registerTileEntityRenderer(modelConduit, TileConduitLiquid.class, rendererConduit);
		MinecraftForgeClient.registerItemRenderer(ThermalExpansionTransport.blockConduit.cm, rendererItemConduit);
		RenderRegistry.addItemRenderer(ThermalExpansionTransport.conduitEnergyEmpty, rendererItemComponent);
		RenderHandler.registerTileEntityRenderer(modelTeleport, TileTeleportItem.class, rendererTeleport);
		RenderHandler.registerTileEntityRenderer(modelTeleport, TileTeleportLiquid.class, rendererTeleport);
		RenderHandler.registerTileEntityRenderer(modelTeleport, TileTeleportEnergy.class, rendererTeleport);
		MinecraftForgeClient.registerItemRenderer(ThermalExpansionTransport.blockTeleport.cm, rendererItemTeleport);

	}

	@Override
	public void registerTickHandlers() {

		// Registered with Side.CLIENT only, so the shared handler's tickEnd, and the registry
		// clearing it triggers, runs on the client.
		TickRegistry.registerTickHandler(TickHandlerTeleport.instance, Side.CLIENT);
	}

	@Override
	public void updateTeleportGui() {

		// Only when Minecraft.x().r is a GuiTeleport does updateNames run; any other value makes
		// this call do nothing.
		if (Minecraft.x().r instanceof GuiTeleport) {
			((GuiTeleport) Minecraft.x().r).updateNames();
		}
	}

}
