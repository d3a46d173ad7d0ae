/*
 * This client proxy loads MainModule by reflection, records it as a handler class and chooses
 * which GUI class each machine opens. loadModuleNEI must run before registerGuiInformation,
 * because the latter reads the neiLoaded flag that the former sets. TickHandlerNEI later reads the
 * classes collected in allHandlers and calls their registerHandlers and hideItems methods. That
 * tick handler is registered only when init returns true.
 */
package thermalexpansion.plugins.nei;

import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.registry.TickRegistry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionNEI;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.utils.Utils;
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
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileFiller;
import thermalexpansion.factory.tileentity.TileFurnace;
import thermalexpansion.factory.tileentity.TileIceGen;
import thermalexpansion.factory.tileentity.TilePulverizer;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileSawmill;
import thermalexpansion.factory.tileentity.TileSmelter;
import thermalexpansion.factory.tileentity.TileWaterGen;
import thermalexpansion.plugins.nei.gui.GuiCrucibleNEI;
import thermalexpansion.plugins.nei.gui.GuiFillerNEI;
import thermalexpansion.plugins.nei.gui.GuiFurnaceNEI;
import thermalexpansion.plugins.nei.gui.GuiPulverizerNEI;
import thermalexpansion.plugins.nei.gui.GuiSawmillNEI;
import thermalexpansion.plugins.nei.gui.GuiSmelterNEI;

public class ProxyNEIClient extends ProxyNEI {

    /**
     * The list is static, so every proxy instance shares it. It holds Class objects rather than
     * handler instances, and the code here only adds to it, never removes.
     */
    public static List allHandlers = new ArrayList();

    @Override
    public void addNEIHandlers(Class aHandler) {

        // Duplicates are not checked, so adding the same class twice makes onWorldChange invoke
        // its methods twice.
        allHandlers.add(aHandler);
    };

    @Override
    public List getNEIHandlers() {

        // This returns the field itself, so callers see any later additions.
        return allHandlers;
    }

    @Override
    public void loadModuleNEI() {

        try {
            // The class is looked up by name through the mod's own class loader, so this class has
            // no compile-time reference to MainModule or the NEI API it imports. Any failure in
            // loading or invoking is caught below.
            Class subModuleClass = ThermalExpansion.class.getClassLoader()
                    .loadClass("thermalexpansion.plugins.nei.MainModule");

            Method m = subModuleClass.getMethod("init");
            // init is static, so it is invoked with a null receiver. Its Object result is cast to
            // Boolean and unboxed, and a false result skips every setup step and leaves neiLoaded
            // false.
            if ((Boolean) m.invoke(null)) {
                Utils.coreLog.log(Level.INFO, "Loading Thermal Expansion NEI Integration...");
                neiModule = subModuleClass;
                // The class is added through ThermalExpansionNEI.proxy, the same object
                // TickHandlerNEI reads the handler list from.
                ThermalExpansionNEI.proxy.addNEIHandlers(neiModule);
                // The tick handler is registered here, after a true init, so onWorldChange is not
                // driven without the module.
                TickRegistry.registerTickHandler(TickHandlerNEI.instance, Side.CLIENT);
                // The flag is set last. If any earlier step throws, the catch sets it back to
                // false.
                neiLoaded = true;
            }

        } catch (Throwable t) {
            // Throwable is caught, so errors as well as exceptions are logged instead of stopping
            // startup. For an InvocationTargetException the wrapped cause is appended, because
            // that is the exception thrown inside init itself.
            Utils.coreLog.log(
                    Level.WARNING,
                    "NEI Module Failed to load: " + t
                            + (t instanceof InvocationTargetException ? ": "
                                    + ((InvocationTargetException) t).getCause() : ""));
            neiLoaded = false;
        }

    }

    @Override
    public void registerGuiInformation() {

        // With the module loaded, the six machines that have NEI subclasses get those GUI classes;
        // otherwise they get the plain ones. Each call passes the GUI class with its container
        // class, and the returned id is stored on the tile.
        if (neiLoaded) {
            TileFurnace.setGuiId(GuiHandler.registerClientGuiTile(GuiFurnaceNEI.class, ContainerFurnace.class));
            TilePulverizer.setGuiId(GuiHandler.registerClientGuiTile(GuiPulverizerNEI.class,
                    ContainerPulverizer.class));
            TileSawmill.setGuiId(GuiHandler.registerClientGuiTile(GuiSawmillNEI.class, ContainerSawmill.class));
            TileSmelter.setGuiId(GuiHandler.registerClientGuiTile(GuiSmelterNEI.class, ContainerSmelter.class));
            TileCrucible.setGuiId(GuiHandler.registerClientGuiTile(GuiCrucibleNEI.class, ContainerCrucible.class));
            TileFiller.setGuiId(GuiHandler.registerClientGuiTile(GuiFillerNEI.class, ContainerFiller.class));
        } else {
            TileFurnace.setGuiId(GuiHandler.registerClientGuiTile(GuiFurnace.class, ContainerFurnace.class));
            TilePulverizer.setGuiId(GuiHandler.registerClientGuiTile(GuiPulverizer.class, ContainerPulverizer.class));
            TileSawmill.setGuiId(GuiHandler.registerClientGuiTile(GuiSawmill.class, ContainerSawmill.class));
            TileSmelter.setGuiId(GuiHandler.registerClientGuiTile(GuiSmelter.class, ContainerSmelter.class));
            TileCrucible.setGuiId(GuiHandler.registerClientGuiTile(GuiCrucible.class, ContainerCrucible.class));
            TileFiller.setGuiId(GuiHandler.registerClientGuiTile(GuiFiller.class, ContainerFiller.class));
        }

        // The three generators have no NEI subclass, so they register the same GUI whether or not
        // the module loaded.
        TileIceGen.setGuiId(GuiHandler.registerClientGuiTile(GuiIceGen.class, ContainerIceGen.class));
        TileRockGen.setGuiId(GuiHandler.registerClientGuiTile(GuiRockGen.class, ContainerRockGen.class));
        TileWaterGen.setGuiId(GuiHandler.registerClientGuiTile(GuiWaterGen.class, ContainerWaterGen.class));
    }

}
