/*
 * This is the default proxy. Its handler-list methods do nothing, and getNEIHandlers returns null.
 * registerGuiInformation binds each of nine machine tiles to a server-side container GUI id.
 * ProxyNEIClient overrides all four methods. The static neiModule and neiLoaded fields are shared
 * with it, and only its loadModuleNEI sets them.
 */
package thermalexpansion.plugins.nei;

import java.util.List;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.factory.gui.ContainerCrucible;
import thermalexpansion.factory.gui.ContainerFiller;
import thermalexpansion.factory.gui.ContainerFurnace;
import thermalexpansion.factory.gui.ContainerIceGen;
import thermalexpansion.factory.gui.ContainerPulverizer;
import thermalexpansion.factory.gui.ContainerRockGen;
import thermalexpansion.factory.gui.ContainerSawmill;
import thermalexpansion.factory.gui.ContainerSmelter;
import thermalexpansion.factory.gui.ContainerWaterGen;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileFiller;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileIceGen;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.factory.tileentity.TileSmelter;
import thermalexpansion.factory.tileentity.TileWaterGen;

public class ProxyNEI {

    /**
     * This holds the MainModule class after ProxyNEIClient.loadModuleNEI gets true from init, and
     * stays null until then.
     */
    public static Class neiModule;
    /**
     * ProxyNEIClient.registerGuiInformation reads this to choose between the NEI and plain GUI
     * classes, so loadModuleNEI must run before it for the NEI classes to be picked.
     */
    public static boolean neiLoaded = false;

    public void addNEIHandlers(Class aHandler) {

    };

    public List getNEIHandlers() {

        return null;
    }

    public void loadModuleNEI() {

    }

    public void registerGuiInformation() {

        // Each tile's GUI id is the value returned by registering its container class, and it is
        // stored through that tile's static setGuiId.
        TileFurnace.setGuiId(GuiHandler.registerServerGuiTile(ContainerFurnace.class));
        TilePulverizer.setGuiId(GuiHandler.registerServerGuiTile(ContainerPulverizer.class));
        TileSawmill.setGuiId(GuiHandler.registerServerGuiTile(ContainerSawmill.class));
        TileSmelter.setGuiId(GuiHandler.registerServerGuiTile(ContainerSmelter.class));
        TileCrucible.setGuiId(GuiHandler.registerServerGuiTile(ContainerCrucible.class));
        TileFiller.setGuiId(GuiHandler.registerServerGuiTile(ContainerFiller.class));
        TileIceGen.setGuiId(GuiHandler.registerServerGuiTile(ContainerIceGen.class));
        TileRockGen.setGuiId(GuiHandler.registerServerGuiTile(ContainerRockGen.class));
        TileWaterGen.setGuiId(GuiHandler.registerServerGuiTile(ContainerWaterGen.class));
    }

}
