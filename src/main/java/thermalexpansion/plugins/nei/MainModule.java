/*
 * These are the entry points that ProxyNEIClient and TickHandlerNEI reach only by reflection,
 * looking up init, registerHandlers and hideItems by name. Renaming these methods or changing
 * their signatures breaks loading without any compile error. init runs once at load; the other two
 * run from TickHandlerNEI.onWorldChange, with registerHandlers before hideItems.
 */
package thermalexpansion.plugins.nei;

import codechicken.nei.api.API;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.plugins.nei.handlers.CrucibleRecipeHandler;
import thermalexpansion.plugins.nei.handlers.FillerRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PowFurnaceRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PulverizerRecipeHandler;
import thermalexpansion.plugins.nei.handlers.SawmillRecipeHandler;
import thermalexpansion.plugins.nei.handlers.SmelterRecipeHandler;

public class MainModule {

    /**
     * This always returns true, and loadModuleNEI enables the module only when it gets true back.
     */
    public static boolean init() {

        return true;
    }

    public static void registerHandlers() {

        // Each machine gets two separate handler instances: one registered for recipe lookups and
        // one for usage lookups.
        API.registerRecipeHandler(new PowFurnaceRecipeHandler());
        API.registerUsageHandler(new PowFurnaceRecipeHandler());

        API.registerRecipeHandler(new PulverizerRecipeHandler());
        API.registerUsageHandler(new PulverizerRecipeHandler());

        API.registerRecipeHandler(new SawmillRecipeHandler());
        API.registerUsageHandler(new SawmillRecipeHandler());

        API.registerRecipeHandler(new SmelterRecipeHandler());
        API.registerUsageHandler(new SmelterRecipeHandler());

        API.registerRecipeHandler(new CrucibleRecipeHandler());
        API.registerUsageHandler(new CrucibleRecipeHandler());

        API.registerRecipeHandler(new FillerRecipeHandler());
        API.registerUsageHandler(new FillerRecipeHandler());
    }

    public static void hideItems() {

        API.hideItem(ThermalExpansion.itemLiquid.cg);
    }

}
