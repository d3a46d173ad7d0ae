/*
 * Client-side version of the factory proxy. It registers each machine's GUI together with its
 * container, and sets up the tank model and the item renderers. registerRenderInformation stores a
 * new render id in the inherited modelTank and builds rendererTank with the preloaded tank texture
 * before registering it for TilePortableTank.
 */
package thermalexpansion.factory;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraftforge.client.MinecraftForgeClient;

import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.render.RenderHandler;
import thermalexpansion.core.render.RenderRegistry;
import thermalexpansion.factory.gui.ContainerCrucible;
import thermalexpansion.factory.gui.ContainerFiller;
import thermalexpansion.factory.gui.ContainerFurnace;
import thermalexpansion.factory.gui.ContainerIceGen;
import thermalexpansion.factory.gui.ContainerPulverizer;
import thermalexpansion.factory.gui.ContainerRockGen;
import thermalexpansion.factory.gui.ContainerSawmill;
import thermalexpansion.factory.gui.ContainerSmelter;
import thermalexpansion.factory.gui.ContainerWaterGen;
import thermalexpansion.factory.gui.GuiCrucible;
import thermalexpansion.factory.gui.GuiFiller;
import thermalexpansion.factory.gui.GuiFurnace;
import thermalexpansion.factory.gui.GuiIceGen;
import thermalexpansion.factory.gui.GuiPulverizer;
import thermalexpansion.factory.gui.GuiRockGen;
import thermalexpansion.factory.gui.GuiSawmill;
import thermalexpansion.factory.gui.GuiSmelter;
import thermalexpansion.factory.gui.GuiWaterGen;
import thermalexpansion.factory.render.RenderBlockTank;
import thermalexpansion.factory.render.RenderItemComponentFactory;
import thermalexpansion.factory.render.RenderItemTank;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileFiller;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileIceGen;
import thermalexpansion.factory.tileentity.TilePortableTank;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.factory.tileentity.TileSmelter;
import thermalexpansion.factory.tileentity.TileWaterGen;

public class ProxyFactoryClient extends ProxyFactory {

	/**
	 * Null until registerRenderInformation creates it.
	 */
	public static RenderBlockTank rendererTank;
	public static RenderItemTank rendererItemTank = new RenderItemTank();
	
	public static RenderItemComponentFactory rendererItemComponent = new RenderItemComponentFactory();
	
	@Override
	public void registerGuiInformation() {

		// Unlike the server, the client passes both the GUI class and its container class, and the
		// tile stores the id that comes back.
		TileFurnace.setGuiId(GuiHandler.registerClientGuiTile(GuiFurnace.class, ContainerFurnace.class));
		TilePulverizer.setGuiId(GuiHandler.registerClientGuiTile(GuiPulverizer.class, ContainerPulverizer.class));
		TileSawmill.setGuiId(GuiHandler.registerClientGuiTile(GuiSawmill.class, ContainerSawmill.class));
		TileSmelter.setGuiId(GuiHandler.registerClientGuiTile(GuiSmelter.class, ContainerSmelter.class));
		TileCrucible.setGuiId(GuiHandler.registerClientGuiTile(GuiCrucible.class, ContainerCrucible.class));
		TileFiller.setGuiId(GuiHandler.registerClientGuiTile(GuiFiller.class, ContainerFiller.class));
		TileIceGen.setGuiId(GuiHandler.registerClientGuiTile(GuiIceGen.class, ContainerIceGen.class));
		TileRockGen.setGuiId(GuiHandler.registerClientGuiTile(GuiRockGen.class, ContainerRockGen.class));
		TileWaterGen.setGuiId(GuiHandler.registerClientGuiTile(GuiWaterGen.class, ContainerWaterGen.class));
	}
	
	@Override
	public void registerRenderInformation() {

		String textureLiquidTank = "/thermalexpansion/gfx/render/liquid_tank.png";
		// Preloaded so the texture is ready before RenderBlockTank draws with it.
		MinecraftForgeClient.preloadTexture(textureLiquidTank);

		// The id goes into the inherited static modelTank, replacing its -1 default.
		modelTank = RenderingRegistry.getNextAvailableRenderId();
		rendererTank = new RenderBlockTank(textureLiquidTank);
		// The tank's block renderer and tile renderer are tied to the new model id.
		RenderHandler.registerTileEntityRenderer(modelTank, TilePortableTank.class, rendererTank);
		// The item renderer is keyed by blockTank's cm value.
		MinecraftForgeClient.registerItemRenderer(ThermalExpansionFactory.blockTank.cm, rendererItemTank);
		// The machine frame item uses the shared component renderer.
		RenderRegistry.addItemRenderer(ThermalExpansionFactory.machineFrame, rendererItemComponent);
	}
}
