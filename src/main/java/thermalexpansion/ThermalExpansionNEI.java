/*
 * Registers the NEI plugin as a separate module that requires the core mod. Pre-init and init do
 * nothing. In post-init, the side-chosen proxy loads the NEI module and then registers GUI
 * information, which is the call the Factory module skips when this module is loaded.
 */
package thermalexpansion;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Mod.Init;
import cpw.mods.fml.common.Mod.Instance;
import cpw.mods.fml.common.Mod.PostInit;
import cpw.mods.fml.common.Mod.PreInit;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;

import thermalexpansion.plugins.nei.ProxyNEI;

@Mod(name = "Thermal Expansion: NEI", version = "2.1.1.0", modid = "ThermalExpansion|NEI", dependencies = "required-after:ThermalExpansion")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class ThermalExpansionNEI {

	@SidedProxy(clientSide = "thermalexpansion.plugins.nei.ProxyNEIClient", serverSide = "thermalexpansion.plugins.nei.ProxyNEI")
	public static ProxyNEI proxy;

	@Instance("ThermalExpansion|NEI")
	public static ThermalExpansionNEI instance;

	@PreInit
	public void preInit(FMLPreInitializationEvent event) {

	}

	@Init
	public void initialize(FMLInitializationEvent event) {

	}

	@PostInit
	public void modsLoaded(FMLPostInitializationEvent event) {

		// Runs in post-init, after every mod's init stage has finished.
		proxy.loadModuleNEI();

		/* GUI INFORMATION */
		proxy.registerGuiInformation();
	}

}
