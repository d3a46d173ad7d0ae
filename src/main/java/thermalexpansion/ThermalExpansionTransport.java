/*
 * Sets up the transport module under Forge Mod Loader. preInit adds two block config entries,
 * reads five creative-tab flags and two teleport energy tweaks, and opens the separate file for
 * teleport frequency names. initialize builds the conduit and teleport blocks from the configured
 * ids and registers five tile entities and one component subtype. It then passes GUI, packet and
 * render setup to the sided proxy. Tick handlers are registered through the proxy only in
 * post-init.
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

import java.io.File;
import java.util.logging.Level;

import net.minecraftforge.common.Configuration;

import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.transport.PropsTransport;
import thermalexpansion.transport.PropsTransport.Conduits;
import thermalexpansion.transport.PropsTransport.Teleporters;
import thermalexpansion.transport.ProxyTransport;
import thermalexpansion.transport.TeleportRegistry;
import thermalexpansion.transport.block.BlockConduit;
import thermalexpansion.transport.block.BlockTeleport;
import thermalexpansion.transport.block.ItemBlockConduit;
import thermalexpansion.transport.block.ItemBlockTeleport;
import thermalexpansion.transport.tileentity.TileConduitEnergy;
import thermalexpansion.transport.tileentity.TileConduitLiquid;
import thermalexpansion.transport.tileentity.TileTeleportEnergy;
import thermalexpansion.transport.tileentity.TileTeleportItem;
import thermalexpansion.transport.tileentity.TileTeleportLiquid;

import unnamed.amj;
import unnamed.um;

/**
 * "required-after" loads the core mod first, which this class needs for
 * ThermalExpansion.itemComponent.
 */
@Mod(name = "Thermal Expansion: Transport", version = "2.1.1.0", modid = "ThermalExpansion|Transport", dependencies = "required-after:ThermalExpansion")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class ThermalExpansionTransport {

	/**
	 * FML injects the client proxy on a client and the server proxy otherwise, before any of the
	 * init events run.
	 */
	@SidedProxy(clientSide = "thermalexpansion.transport.ProxyTransportClient", serverSide = "thermalexpansion.transport.ProxyTransport")
	public static ProxyTransport proxy;

	/**
	 * Passed to registerGuiHandler so that GUI ids are bound to this module.
	 */
	@Instance("ThermalExpansion|Transport")
	public static ThermalExpansionTransport instance;

	public static amj blockConduit;
	public static amj blockTeleport;

	/**
	 * Built in initialize with damage 0x60, which is 96, the damage the component renderer checks
	 * for.
	 */
	public static um conduitEnergyEmpty;

	@PreInit
	public void preInit(FMLPreInitializationEvent event) {

		// A failure anywhere in this block is logged and swallowed, so anything after the failing
		// line, including the teleport names file, stays unset.
		try {
			// initialize reads the block ids under these same keys.
			ConfigHandler.addBlockEntry("block.transport.conduit");
			ConfigHandler.addBlockEntry("block.transport.teleport");

			String category = "block.feature";
			// These flags only gate the creative tab listing; the blocks and tile entities are
			// registered either way.
			BlockConduit.enable[Conduits.ENERGY.ordinal()] = ConfigHandler.get(category, "transport.conduit.energy", true);
			BlockConduit.enable[Conduits.LIQUID.ordinal()] = ConfigHandler.get(category, "transport.conduit.liquid", true);

			// Indexed by Teleporters ordinal, so the enum's order decides which flag governs which
			// teleporter.
			BlockTeleport.enable[Teleporters.ENERGY.ordinal()] = ConfigHandler.get(category, "transport.teleport.energy", true);
			BlockTeleport.enable[Teleporters.LIQUID.ordinal()] = ConfigHandler.get(category, "transport.teleport.liquid", true);
			BlockTeleport.enable[Teleporters.ITEM.ordinal()] = ConfigHandler.get(category, "transport.teleport.item", true);

			// The same category variable is reused for the energy tweaks that follow.
			category = "tweak";
			// Read before any teleport tile exists, since TileTeleportEnergy's constructor uses it.
			PropsTransport.teleportMaxEnergy = ConfigHandler.get(category, "transport.teleport.energy.max", PropsTransport.teleportMaxEnergy);
			PropsTransport.teleportEnergyLoss = ConfigHandler.get(category, "transport.teleport.energy.loss", PropsTransport.teleportEnergyLoss);

			// Frequency names live in their own file, which stays open: teleports write to it while
			// the game runs.
			TeleportRegistry.teleportNames = new Configuration(new File(event.getModConfigurationDirectory(), "cofh/thermalexpansion_teleports.cfg"));
			// The file lives in the "cofh" folder under the mod config directory; loading it here
			// inside the try means a read failure is logged like the other config errors.
			TeleportRegistry.teleportNames.load();
		} catch (Exception e) {
			// The message names the whole mod, not the transport module.
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
		}
	}

	@Init
	public void initialize(FMLInitializationEvent event) {

		/* BLOCKS */
		blockConduit = new BlockConduit(ConfigHandler.getBlockId("block.transport.conduit"));
		// Both ids come from the entries added in preInit.
		blockTeleport = new BlockTeleport(ConfigHandler.getBlockId("block.transport.teleport"));

		// The item class given handles each block's item form and metadata.
		GameRegistry.registerBlock(blockConduit, ItemBlockConduit.class);
		GameRegistry.registerBlock(blockTeleport, ItemBlockTeleport.class);

		// These strings are stored with saved tiles, so renaming one leaves that tile type
		// unrecognised in existing worlds.
		GameRegistry.registerTileEntity(TileConduitEnergy.class, "thermalexpansion.transport.ConduitEnergy");
		GameRegistry.registerTileEntity(TileConduitLiquid.class, "thermalexpansion.transport.ConduitLiquid");
		GameRegistry.registerTileEntity(TileTeleportItem.class, "thermalexpansion.transport.TeleportItem");
		GameRegistry.registerTileEntity(TileTeleportLiquid.class, "thermalexpansion.transport.TeleportLiquid");
		GameRegistry.registerTileEntity(TileTeleportEnergy.class, "thermalexpansion.transport.TeleportEnergy");

		/* ITEMS */
		// The component renderer draws the empty conduit only for damage 96.
		conduitEnergyEmpty = ThermalExpansion.itemComponent.addItem(0x60, 0xD3, "conduitEnergyEmpty");

		/* NETWORK INFORMATION */
		NetworkRegistry.instance().registerGuiHandler(instance, GuiHandler.instance);
		// GUI ids are handed out in call order, so client and server must register in the same
		// sequence.
		proxy.registerGuiInformation();
		proxy.registerPacketInformation();

		/* RENDERING */
		// Reads blockConduit, blockTeleport and conduitEnergyEmpty, so it runs after they exist.
		proxy.registerRenderInformation();
	}

	@PostInit
	public void modsLoaded(FMLPostInitializationEvent event) {

		// Runs in post-init, after every mod's init has finished.
		proxy.registerTickHandlers();
	}

}
