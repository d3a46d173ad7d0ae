/*
 * Client-side setup for the energy blocks. It registers each GUI with both its screen and its
 * container, then preloads textures, reserves render ids, and registers block, tile and item
 * renderers. The ids it reserves are written into the static fields inherited from ProxyEnergy,
 * which the blocks read when asked for their render type.
 */
package thermalexpansion.energy;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraftforge.client.MinecraftForgeClient;

import thermalexpansion.ThermalExpansionEnergy;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.render.RenderHandler;
import thermalexpansion.core.render.RenderRegistry;
import thermalexpansion.core.render.TextureRedstoneFX;
import thermalexpansion.energy.gui.ContainerEnergyStorage;
import thermalexpansion.energy.gui.ContainerEngineMagmatic;
import thermalexpansion.energy.gui.ContainerEngineSteam;
import thermalexpansion.energy.gui.GuiEnergyStorage;
import thermalexpansion.energy.gui.GuiEngineMagmatic;
import thermalexpansion.energy.gui.GuiEngineSteam;
import thermalexpansion.energy.render.RenderBlockEnergyStorage;
import thermalexpansion.energy.render.RenderBlockEngine;
import thermalexpansion.energy.render.RenderItemComponentEnergy;
import thermalexpansion.energy.render.RenderItemEnergyStorage;
import thermalexpansion.energy.tileentity.TileEnergyStorage;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineSteam;

import unnamed.bap;

public class ProxyEnergyClient extends ProxyEnergy {

    public static RenderBlockEngine rendererEngine;
    public static RenderBlockEnergyStorage rendererEnergyStorage;

    public static RenderItemEnergyStorage rendererItemEnergyStorage = new RenderItemEnergyStorage();
    public static RenderItemComponentEnergy rendererItemComponent = new RenderItemComponentEnergy();

    @Override
    public void registerGuiInformation() {

        // These calls replace the server-only registrations, so the GUI ids stored on the tile
        // classes point at entries that also carry a screen.
        TileEngineSteam.setGuiId(GuiHandler.registerClientGuiTile(GuiEngineSteam.class, ContainerEngineSteam.class));
        TileEngineMagmatic.setGuiId(GuiHandler.registerClientGuiTile(GuiEngineMagmatic.class, ContainerEngineMagmatic.class));
        TileEnergyStorage.setGuiId(GuiHandler.registerClientGuiTile(GuiEnergyStorage.class, ContainerEnergyStorage.class));
    }

    @Override
    public void registerRenderInformation() {

        bap renderEngine = FMLClientHandler.instance().getClient().o;

        /* LIQUIDS */
        for (int i = 0; i < 16; i++) {
            // One animated texture for each index from 0 to 15.
            renderEngine.registerTextureFX(new TextureRedstoneFX(i));
        }

        /* ENGINES */
        String[] textureEngine = new String[PropsEnergy.Engines.values().length];

        // Paths are indexed by Engines ordinal, so RenderBlockEngine gets them in enum order. A
        // new enum constant needs a path here, or its slot stays null and is passed to
        // preloadTexture below.
        textureEngine[PropsEnergy.Engines.STEAM.ordinal()] = "/thermalexpansion/gfx/render/engine_steam.png";
        textureEngine[PropsEnergy.Engines.MAGMATIC.ordinal()] = "/thermalexpansion/gfx/render/engine_magmatic.png";

        /* ENERGY STORAGE */
        String textureEnergyStorage = "/thermalexpansion/gfx/render/energy_storage.png";

        for (int i = 0; i < PropsEnergy.Engines.values().length; i++) {
            MinecraftForgeClient.preloadTexture(textureEngine[i]);
        }
        MinecraftForgeClient.preloadTexture(textureEnergyStorage);

        /* RENDERER */
        modelEngine = RenderingRegistry.getNextAvailableRenderId();
        // Storing both ids in the shared statics before the renderers are registered keeps the
        // block d() methods and the renderer registrations on the same ids.
        modelEnergyStorage = RenderingRegistry.getNextAvailableRenderId();

        rendererEngine = new RenderBlockEngine(textureEngine);
        rendererEnergyStorage = new RenderBlockEnergyStorage(textureEnergyStorage);

        RenderHandler.registerBlockAndTileEntityRenderer(modelEngine, TileEngineSteam.class, rendererEngine);
        // Both engine tile types share one renderer and one model id.
        RenderHandler.registerBlockAndTileEntityRenderer(modelEngine, TileEngineMagmatic.class, rendererEngine);
        // The storage block registers only a tile entity renderer, unlike the engines.
        RenderHandler.registerTileEntityRenderer(modelEnergyStorage, TileEnergyStorage.class, rendererEnergyStorage);

        /* ITEM */
        MinecraftForgeClient.registerItemRenderer(ThermalExpansionEnergy.blockEnergyStorage.cm, rendererItemEnergyStorage);

        RenderRegistry.addItemRenderer(ThermalExpansionEnergy.energyFrameEmpty, rendererItemComponent);
        // The empty and full frames share one item renderer.
        RenderRegistry.addItemRenderer(ThermalExpansionEnergy.energyFrameFull, rendererItemComponent);
    }

}
