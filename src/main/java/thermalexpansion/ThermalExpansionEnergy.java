/*
 * Sets up the energy module under Forge Mod Loader. preInit adds config entries for two blocks and
 * one item and reads the creative-tab flags. initialize then builds the blocks from ids read under
 * those same keys and registers them with their item-block classes and three tile entities. It
 * also adds the reader item and two component subtypes, and passes GUI, packet and render setup to
 * the sided proxy.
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
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.logging.Level;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.energy.PropsEnergy.Engines;
import thermalexpansion.energy.ProxyEnergy;
import thermalexpansion.energy.block.BlockEnergyStorage;
import thermalexpansion.energy.block.BlockEngine;
import thermalexpansion.energy.block.ItemBlockEnergyStorage;
import thermalexpansion.energy.block.ItemBlockEngine;
import thermalexpansion.energy.item.ItemMJReader;
import thermalexpansion.energy.tileentity.TileEnergyStorage;
import thermalexpansion.energy.tileentity.TileEngineMagmatic;
import thermalexpansion.energy.tileentity.TileEngineSteam;

import unnamed.amj;
import unnamed.um;

/**
 * "required-after" makes the loader load the core mod first, which this class needs because it
 * uses ThermalExpansion.tabTE and ThermalExpansion.itemComponent.
 */
@Mod(name = "Thermal Expansion: Energy", version = "2.1.1.0", modid = "ThermalExpansion|Energy", dependencies = "required-after:ThermalExpansion")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class ThermalExpansionEnergy {

	/**
	 * FML injects the client class on a client and the server class otherwise, so render calls
	 * made through this field only take effect where the client proxy is loaded.
	 */
	@SidedProxy(clientSide = "thermalexpansion.energy.ProxyEnergyClient", serverSide = "thermalexpansion.energy.ProxyEnergy")
	public static ProxyEnergy proxy;

	/**
	 * FML fills this with the loaded mod object, which registerGuiHandler needs to tie GUI ids to
	 * this module.
	 */
	@Instance("ThermalExpansion|Energy")
	public static ThermalExpansionEnergy instance;

	public static amj blockEngine;
	public static amj blockEnergyStorage;

	public static ItemMJReader itemMJReader;

	public static um mjReader, energyFrameEmpty, energyFrameFull;

	@PreInit
	public void preInit(FMLPreInitializationEvent event) {

		// Any exception in the config reads is logged and swallowed, so loading goes on and any
		// flag not yet assigned keeps its prior value.
		try {
			// initialize reads the ids under these same keys, so it relies on preInit having added
			// the entries.
			ConfigHandler.addBlockEntry("block.energy.engine");
			ConfigHandler.addBlockEntry("block.energy.storage");
			ConfigHandler.addItemEntry("item.energy.reader");

			String category = "block.feature";
			// These flags only gate the creative tab listing; the blocks and tile entities are
			// registered either way.
			BlockEngine.enable[Engines.STEAM.ordinal()] = ConfigHandler.get(category, "energy.engine.steam", true);
			// Each flag is indexed by its Engines ordinal, so reordering that enum moves a setting
			// onto another engine.
			BlockEngine.enable[Engines.MAGMATIC.ordinal()] = ConfigHandler.get(category, "energy.engine.magmatic", true);

			BlockEnergyStorage.enable = ConfigHandler.get(category, "energy.storage.cell", true);
		} catch (Exception e) {
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
		}
	}

	@Init
	public void initialize(FMLInitializationEvent event) {

		/* BLOCKS */
		blockEngine = new BlockEngine(ConfigHandler.getBlockId("block.energy.engine"));
		blockEnergyStorage = new BlockEnergyStorage(ConfigHandler.getBlockId("block.energy.storage"));

		// The item class given here handles the block's item form, such as the placed stack and
		// its metadata.
		GameRegistry.registerBlock(blockEngine, ItemBlockEngine.class);
		GameRegistry.registerBlock(blockEnergyStorage, ItemBlockEnergyStorage.class);

		// The string is the id stored with each saved tile, so renaming it leaves existing tiles
		// in saved worlds unrecognised.
		GameRegistry.registerTileEntity(TileEngineSteam.class, "thermalexpansion.energy.EngineSteam");
		GameRegistry.registerTileEntity(TileEngineMagmatic.class, "thermalexpansion.energy.EngineMagmatic");
		GameRegistry.registerTileEntity(TileEnergyStorage.class, "thermalexpansion.energy.EnergyStorage");

		/* ITEMS */
		itemMJReader = (ItemMJReader) new ItemMJReader(ConfigHandler.getItemId("item.energy.reader")).b("tool").a(ThermalExpansion.tabTE);
		// Subtype 0 of the reader item, kept as a ready-made stack.
		mjReader = itemMJReader.addItem(0, 225, "mjReader");

		// The renderer draws the filled cube only for damage 65.
		energyFrameEmpty = ThermalExpansion.itemComponent.addItem(0x40, 0xD1, "energyFrameEmpty");
		// 0x40 is 64 and 0x41 is 65, so the full frame is the stack the renderer draws filled.
		energyFrameFull = ThermalExpansion.itemComponent.addItem(0x41, 0xD2, "energyFrameFull");

		/* NETWORK INFORMATION */
		NetworkRegistry.instance().registerGuiHandler(instance, GuiHandler.instance);
		// GuiHandler gives out ids in registration order, so this call must register GUIs in the
		// same order on client and server.
		proxy.registerGuiInformation();
		proxy.registerPacketInformation();

		/* RENDERING */
		// Reads blockEnergyStorage and the frames, so it runs after they exist.
		proxy.registerRenderInformation();
	}

	/**
	 * Post-init does no work for this module.
	 */
	@PostInit
	public void modsLoaded(FMLPostInitializationEvent event) {

	}

}
