/*
 * Thermal Expansion's main mod class: it reads configuration, creates the ore block and the item
 * stacks, and registers world generation, recipes, liquids, triggers and turtle upgrades across
 * the three FML lifecycle phases. preInit only reads configuration. It registers ID entry names
 * and stores the options in local variables and PropsCore statics. initialize resolves IDs, builds
 * the block and items, and then calls loadItems, loadWorldGeneration and loadRecipes in that
 * order, because loadItems fills the public static stack fields the other two read. modsLoaded
 * runs after every mod has initialized, so it can see other mods' ore dictionary entries before it
 * registers liquids and triggers and releases the configuration.
 */
package thermalexpansion;

import buildcraft.api.gates.ActionManager;
import buildcraft.api.gates.Trigger;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import dan200.turtle.api.TurtleAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

import railcraft.common.api.core.items.ItemRegistry;

import thermalexpansion.core.LiquidRegistry;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.ProxyCore;
import thermalexpansion.core.block.BlockOre;
import thermalexpansion.core.block.ItemBlockOre;
import thermalexpansion.core.gui.CreativeTabTE;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.item.ItemPainter;
import thermalexpansion.core.item.ItemTE;
import thermalexpansion.core.item.ItemWrench;
import thermalexpansion.core.network.PacketHandler;
import thermalexpansion.core.triggers.TriggerEnergyStored;
import thermalexpansion.core.triggers.TriggersTE;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.Localization;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.core.utils.VersionUtils;
import thermalexpansion.core.world.WorldHandler;
import thermalexpansion.plugins.cc.TurtleBucket;
import thermalexpansion.plugins.cc.TurtleWrench;

import unnamed.agb;
import unnamed.agd;
import unnamed.amj;
import unnamed.th;
import unnamed.uk;
import unnamed.um;
import unnamed.wd;

/**
 * The dependency string requires Forge and orders this mod after BuildCraft|Core and CCTurtle when
 * they are present, so the trigger and turtle APIs used in the later phases are loaded first.
 */
@Mod(modid = "ThermalExpansion", name = "Thermal Expansion", dependencies = "required-after:Forge@[6.4.1.407,);after:BuildCraft|Core;after:CCTurtle", version = "2.1.1.0", useMetadata = false)
@NetworkMod(clientSideRequired = true, serverSideRequired = false, channels = { "ThermalExpansion" }, packetHandler = PacketHandler.class)
public class ThermalExpansion {

	// INSTANCE

	@SidedProxy(clientSide = "thermalexpansion.core.ProxyCoreClient", serverSide = "thermalexpansion.core.ProxyCore")
	public static ProxyCore proxy;

	// FML fills this with the running instance; initialize passes it to the GUI handler
	// registration.
	@Mod.Instance("ThermalExpansion")
	public static ThermalExpansion instance;

	// INIT

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event) {

		// Check for a newer version

		VersionUtils.checkForNewVersion();

		// Config!

		boolean optionColorBlind = false;
		// These defaults survive only if the config load below throws. In that case borders,
		// tutorial tabs and update notices stay false even though their config defaults are true,
		// and lava MJ keeps the current PropsCore value.
		boolean optionDrawBorders = false;
		boolean optionTutorialTabs = false;
		boolean optionUpdateNotice = false;
		int tweakLavaMJ = PropsCore.lavaMJ;

		try {
			// The file sits in a cofh subfolder of the shared mod configuration directory.
			ConfigHandler.setConfiguration(new Configuration(new File(event.getModConfigurationDirectory(), "cofh/thermalexpansion.cfg")));

			// RENAME
			ConfigHandler.renameEntry("world.gen", "ore.copper", "world.feature", "ore.copper", true);
			// These renames run before any value is read, and their new names match the keys read
			// here. The world.gen ore keys become the world.feature keys read into
			// BlockOre.enable, and the old liquid key becomes item.core.liquid, whose ID is
			// requested below.
			ConfigHandler.renameEntry("world.gen", "ore.tin", "world.feature", "ore.tin", true);
			ConfigHandler.renameEntry("world.gen", "ore.silver", "world.feature", "ore.silver", true);
			ConfigHandler.renameEntry("world.gen", "ore.lead", "world.feature", "ore.lead", true);
			ConfigHandler.renameEntry("item", "liquid.energy.redstone", "item", "item.core.liquid", true);

			// ID
			ConfigHandler.addBlockEntry("block.core.ore");
			// Only names are registered in this phase; initialize looks up the actual IDs under
			// these same names after ConfigHandler.init().
			ConfigHandler.addItemEntry("item.core.wrench");
			ConfigHandler.addItemEntry("item.core.painter");
			ConfigHandler.addItemEntry("item.core.component", 1);
			ConfigHandler.addItemEntry("item.core.material", 1);
			ConfigHandler.addItemEntry("item.core.liquid", 2);

			// WORLD GEN
			String category = "world.feature";
			// Each flag is indexed by the ore's ordinal and defaults to true; loadWorldGeneration
			// adds a cluster only for ores whose flag is set.
			BlockOre.enable[PropsCore.Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper", true);
			BlockOre.enable[PropsCore.Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin", true);
			BlockOre.enable[PropsCore.Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver", true);
			BlockOre.enable[PropsCore.Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead", true);

			// OPTIONS

			category = "general";
			// Read into locals first and applied after the try block, so one failed read leaves
			// the remaining options at their defaults.
			optionColorBlind = ConfigHandler.get(category, "graphics.colorblind", false);
			optionDrawBorders = ConfigHandler.get(category, "graphics.slotborders", true);
			optionTutorialTabs = ConfigHandler.get(category, "tutorial.tabs", true);
			optionUpdateNotice = ConfigHandler.get(category, "update.notifications", true);

			// THERMAL EXPANSION TWEAKS

			category = "tweak";
			// The raw value is not applied here; it must pass the range check at the end of
			// preInit.
			tweakLavaMJ = ConfigHandler.get(category, "core.lava.mj", PropsCore.lavaMJ);

		} catch (Exception e) {
			// The error is logged and loading continues; preInit then applies whatever values were
			// assigned before the exception.
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: " + "Thermal Expansion" + ".", e);
		}

		// Runs whether or not the configuration loaded.
		Localization.addLocalization("/thermalexpansion/lang/", "en_US");

		// Graphics and Rendering

		if (optionColorBlind) {
			// The colorblind textures must be chosen here, in preInit, because initialize builds
			// itemComponent from PropsCore.textureBlocks.
			PropsCore.textureBlocks = "/thermalexpansion/gfx/block_textures_cb.png";
			PropsCore.textureGuiCommon = "/thermalexpansion/gfx/gui/common_cb.png";
		}
		// The two flags are copied into PropsCore statics whether they came from the config or
		// from the defaults above.
		PropsCore.drawGuiBorders = optionDrawBorders;
		PropsCore.enableUpdateNotice = optionUpdateNotice;

		// Values from 1000 up to 23999 are accepted. For example, 24000 or 999 fail the check and
		// PropsCore.lavaMJ keeps its built-in value.
		if (tweakLavaMJ >= 1000 && tweakLavaMJ < 24000) {
			PropsCore.lavaMJ = tweakLavaMJ;
		}
	}

	@Mod.Init
	public void initialize(FMLInitializationEvent event) {

		// This runs before any getBlockId or getItemId call below; those lookups resolve the entry
		// names added in preInit.
		ConfigHandler.init();

		// Blocks.
		blockOre = new BlockOre(ConfigHandler.getBlockId("block.core.ore"));
		// ItemBlockOre is registered as the block's item class, paired with the block in this
		// call.
		GameRegistry.registerBlock(blockOre, ItemBlockOre.class);

		// Items

		// Tools.
		itemWrench = (ItemWrench) new ItemWrench(ConfigHandler.getItemId("item.core.wrench")).b("tool").a(tabTE);
		itemPainter = (ItemPainter) new ItemPainter(ConfigHandler.getItemId("item.core.painter")).b("tool").a(tabTE);

		// Items.
		itemComponent = (ItemTE) new ItemTE(ConfigHandler.getItemId("item.core.component"), PropsCore.textureBlocks).b("component").a(tabTE);
		itemMaterial = (ItemTE) new ItemTE(ConfigHandler.getItemId("item.core.material")).b("material").a(tabTE);
		itemLiquid = (ItemTE) new ItemTE(ConfigHandler.getItemId("item.core.liquid"), "/thermalexpansion/gfx/liquid_textures.png").b("liquid").a(tabTE);
		itemLiquid.hide();

		// LOAD
		loadItems();
		// Order matters: loadItems assigns the ore and material stacks that loadWorldGeneration
		// and loadRecipes read, and those are null until it runs.
		loadWorldGeneration();
		loadRecipes();

		// World Gen
		GameRegistry.registerWorldGenerator(WorldHandler.instance);

		// GUI Handler
		NetworkRegistry.instance().registerGuiHandler(instance, GuiHandler.instance);

		// Proxy
		proxy.registerGuiInformation();
		// proxy is the client or the server class, chosen by SidedProxy, so rendering setup only
		// does client work where the client proxy is loaded.
		proxy.registerRenderInformation();
	}

	@Mod.PostInit
	public void modsLoaded(FMLPostInitializationEvent evt) {

		// LOAD
		loadOreDictionaryRecipes();
		// This happens in postinit because by then every mod has run its init, so ingots that
		// other mods add to the ore dictionary are visible.
		loadModuleCC();

		// liquidRedstone and liquidEnder were set by the loops in loadItems. Each is registered as
		// a LiquidStack of 1000, with its own pair of numbers and a false flag.
		LiquidRegistry.registerLiquid(new LiquidStack(liquidRedstone.c, 1000, liquidRedstone.j()), 7, 80, false);
		LiquidRegistry.registerLiquid(new LiquidStack(liquidEnder.c, 1000, liquidEnder.j()), 3, 60, false);

		// Steam is registered only when Railcraft is loaded and its registry returns a stack; it
		// uses an amount of 320 and a true flag, unlike the two liquids above.
		if (Loader.isModLoaded("Railcraft")) {
			um steam = ItemRegistry.getItem("liquid.steam", 1);
			if (steam != null) {
				LiquidRegistry.registerLiquid(new LiquidStack(steam.c, 320, steam.j()), 0, 160, true);
			}
		}

		// TriggersTE.instance is registered as a trigger provider with BuildCraft's ActionManager.
		ActionManager.registerTriggerProvider(TriggersTE.instance);

		proxy.registerTickHandlers();

		// Runs last, after every configuration read, including those in loadWorldGeneration during
		// init.
		ConfigHandler.cleanUp();
	}

	// LOAD
	void loadItems() {

		// Blocks.
		oreCopper = new um(blockOre, 1, 0);
		oreTin = new um(blockOre, 1, 1);
		oreSilver = new um(blockOre, 1, 2);
		oreLead = new um(blockOre, 1, 3);

		// Dusts
		dustIron = itemMaterial.addItem(0, 0, "dustIron");
		dustGold = itemMaterial.addItem(1, 1, "dustGold");
		dustObsidian = itemMaterial.addItem(3, 17, "dustObsidian");
		dustCopper = itemMaterial.addItem(32, 2, "dustCopper");
		dustTin = itemMaterial.addItem(33, 3, "dustTin");
		dustSilver = itemMaterial.addItem(34, 4, "dustSilver");
		dustLead = itemMaterial.addItem(35, 5, "dustLead");
		dustBronze = itemMaterial.addItem(36, 6, "dustBronze");
		dustBrass = itemMaterial.addItem(37, 7, "dustBrass");
		dustElectrum = itemMaterial.addItem(38, 8, "dustElectrum");

		// Ingots
		ingotCopper = itemMaterial.addItem(64, 18, "ingotCopper");
		ingotTin = itemMaterial.addItem(65, 19, "ingotTin");
		ingotSilver = itemMaterial.addItem(66, 20, "ingotSilver");
		ingotLead = itemMaterial.addItem(67, 21, "ingotLead");
		ingotElectrum = itemMaterial.addItem(70, 24, "ingotElectrum");

		// Crystals
		crystalSulfur = itemMaterial.addItem(96, 32, "crystalSulfur");
		crystalNiter = itemMaterial.addItem(97, 33, "crystalNiter");

		// Organic
		woodchips = itemMaterial.addItem(128, 48, "woodchips");
		sawdust = itemMaterial.addItem(129, 49, "sawdust");
		sawdustCompressed = itemMaterial.addItem(130, 50, "sawdustCompressed");
		slag = itemMaterial.addItem(131, 51, "slag");
		slagRich = itemMaterial.addItem(132, 52, "slagRich");

		// Components
		pneumaticServo = itemMaterial.addItem(160, 64, "pneumaticServo");
		powerCoilGold = itemMaterial.addItem(161, 65, "powerCoilGold");
		powerCoilSilver = itemMaterial.addItem(162, 66, "powerCoilSilver");
		powerCoilElectrum = itemMaterial.addItem(163, 67, "powerCoilElectrum");
		gearCopper = itemMaterial.addItem(164, 68, "gearCopper");
		gearTin = itemMaterial.addItem(165, 69, "gearTin");

		// Tools.
		wrench = itemWrench.addItem(0, 224, "wrench");
		painter = itemPainter.addItem(0, 225, "painter");

		// Liquids.
		for (int i = 0; i < 16; i++)
			if (i == 0)
				liquidRedstone = itemLiquid.addItem(i, 0 + i, "redstone", true);
			else
				itemLiquid.addItem(i, 0 + i, "redstone", true);

		// The range holds only i = 64, so the loop runs once, takes the if branch and stores the
		// entry made with 64 and 64 + 64 = 128 in liquidEnder.
		for (int i = 64; i < 65; i++)
			if (i == 64)
				liquidEnder = itemLiquid.addItem(i, 64 + i, "ender", true);
			else
				itemLiquid.addItem(i, 64 + i, "ender", true);

		// ORE DICTIONARY

		// Blocks.
		OreDictionary.registerOre("dustObsidian", dustObsidian);
		OreDictionary.registerOre("oreCopper", oreCopper);
		OreDictionary.registerOre("oreTin", oreTin);
		OreDictionary.registerOre("oreSilver", oreSilver);
		OreDictionary.registerOre("oreLead", oreLead);

		// Dusts
		OreDictionary.registerOre("dustIron", dustIron);
		OreDictionary.registerOre("dustGold", dustGold);
		OreDictionary.registerOre("dustCopper", dustCopper);
		OreDictionary.registerOre("dustTin", dustTin);
		OreDictionary.registerOre("dustSilver", dustSilver);
		OreDictionary.registerOre("dustLead", dustLead);
		OreDictionary.registerOre("dustBronze", dustBronze);
		OreDictionary.registerOre("dustBrass", dustBrass);
		OreDictionary.registerOre("dustElectrum", dustElectrum);

		// Ingots
		OreDictionary.registerOre("ingotCopper", ingotCopper);
		OreDictionary.registerOre("ingotTin", ingotTin);
		OreDictionary.registerOre("ingotSilver", ingotSilver);
		OreDictionary.registerOre("ingotLead", ingotLead);
		OreDictionary.registerOre("ingotElectrum", ingotElectrum);

		// Components
		OreDictionary.registerOre("gearCopper", gearCopper);
		OreDictionary.registerOre("gearTin", gearTin);

		// SMELTING

		wd.a().addSmelting(blockOre.cm, 0, ingotCopper, 0.0f);
		wd.a().addSmelting(blockOre.cm, 1, ingotTin, 0.0f);
		wd.a().addSmelting(blockOre.cm, 2, ingotSilver, 0.0f);
		wd.a().addSmelting(blockOre.cm, 3, ingotLead, 0.0f);

		// Electrum is the only alloy dust smelted here; bronze and brass dust get smelting recipes
		// only in loadOreDictionaryRecipes, and only when some mod registers a matching ingot.
		wd.a().addSmelting(dustCopper.c, dustCopper.j(), ingotCopper, 0.0f);
		wd.a().addSmelting(dustTin.c, dustTin.j(), ingotTin, 0.0f);
		wd.a().addSmelting(dustSilver.c, dustSilver.j(), ingotSilver, 0.0f);
		wd.a().addSmelting(dustLead.c, dustLead.j(), ingotLead, 0.0f);
		wd.a().addSmelting(dustElectrum.c, dustElectrum.j(), ingotElectrum, 0.0f);
	}

	// Each ore read is given its current PropsCore value as the default, so a missing key keeps
	// that value. If an exception occurs, the ores already read keep their new values and the rest
	// keep the old ones.
	void loadWorldGeneration() {

		// Config!

		try {
			String category = "world.tweak";
			PropsCore.oreLowerBound[PropsCore.Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper.minY", PropsCore.oreLowerBound[PropsCore.Ores.COPPER.ordinal()]);
			PropsCore.oreUpperBound[PropsCore.Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper.maxY", PropsCore.oreUpperBound[PropsCore.Ores.COPPER.ordinal()]);
			PropsCore.oreNumCluster[PropsCore.Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper.numClusters", PropsCore.oreNumCluster[PropsCore.Ores.COPPER.ordinal()]);
			PropsCore.oreClusterSize[PropsCore.Ores.COPPER.ordinal()] = ConfigHandler.get(category, "ore.copper.clusterSize", PropsCore.oreClusterSize[PropsCore.Ores.COPPER.ordinal()]);

			PropsCore.oreLowerBound[PropsCore.Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin.minY", PropsCore.oreLowerBound[PropsCore.Ores.TIN.ordinal()]);
			PropsCore.oreUpperBound[PropsCore.Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin.maxY", PropsCore.oreUpperBound[PropsCore.Ores.TIN.ordinal()]);
			PropsCore.oreNumCluster[PropsCore.Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin.numClusters", PropsCore.oreNumCluster[PropsCore.Ores.TIN.ordinal()]);
			PropsCore.oreClusterSize[PropsCore.Ores.TIN.ordinal()] = ConfigHandler.get(category, "ore.tin.clusterSize", PropsCore.oreClusterSize[PropsCore.Ores.TIN.ordinal()]);

			PropsCore.oreLowerBound[PropsCore.Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver.minY", PropsCore.oreLowerBound[PropsCore.Ores.SILVER.ordinal()]);
			PropsCore.oreUpperBound[PropsCore.Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver.maxY", PropsCore.oreUpperBound[PropsCore.Ores.SILVER.ordinal()]);
			PropsCore.oreNumCluster[PropsCore.Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver.numClusters", PropsCore.oreNumCluster[PropsCore.Ores.SILVER.ordinal()]);
			PropsCore.oreClusterSize[PropsCore.Ores.SILVER.ordinal()] = ConfigHandler.get(category, "ore.silver.clusterSize", PropsCore.oreClusterSize[PropsCore.Ores.SILVER.ordinal()]);

			PropsCore.oreLowerBound[PropsCore.Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead.minY", PropsCore.oreLowerBound[PropsCore.Ores.LEAD.ordinal()]);
			PropsCore.oreUpperBound[PropsCore.Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead.maxY", PropsCore.oreUpperBound[PropsCore.Ores.LEAD.ordinal()]);
			PropsCore.oreNumCluster[PropsCore.Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead.numClusters", PropsCore.oreNumCluster[PropsCore.Ores.LEAD.ordinal()]);
			PropsCore.oreClusterSize[PropsCore.Ores.LEAD.ordinal()] = ConfigHandler.get(category, "ore.lead.clusterSize", PropsCore.oreClusterSize[PropsCore.Ores.LEAD.ordinal()]);
		} catch (Exception e) {
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: " + "Thermal Expansion" + ".", e);
		}

		// Copper and tin clusters list a single ore. The silver cluster lists silver with 90 and
		// lead with 10, and the lead cluster lists lead with 80 and silver with 20.
		List<WorldHandler.ResourceEntry> entryList = new ArrayList<WorldHandler.ResourceEntry>();

		entryList.add(new WorldHandler.ResourceEntry(oreCopper, 1));
		WorldHandler.ResourceCluster copperOre = new WorldHandler.ResourceCluster(entryList, PropsCore.oreLowerBound[PropsCore.Ores.COPPER.ordinal()], PropsCore.oreUpperBound[PropsCore.Ores.COPPER.ordinal()], PropsCore.oreNumCluster[PropsCore.Ores.COPPER.ordinal()], PropsCore.oreClusterSize[PropsCore.Ores.COPPER.ordinal()]);

		entryList = new ArrayList<WorldHandler.ResourceEntry>();

		entryList.add(new WorldHandler.ResourceEntry(oreTin, 1));
		WorldHandler.ResourceCluster tinOre = new WorldHandler.ResourceCluster(entryList, PropsCore.oreLowerBound[PropsCore.Ores.TIN.ordinal()], PropsCore.oreUpperBound[PropsCore.Ores.TIN.ordinal()], PropsCore.oreNumCluster[PropsCore.Ores.TIN.ordinal()], PropsCore.oreClusterSize[PropsCore.Ores.TIN.ordinal()]);

		entryList = new ArrayList<WorldHandler.ResourceEntry>();

		entryList.add(new WorldHandler.ResourceEntry(oreSilver, 90));
		entryList.add(new WorldHandler.ResourceEntry(oreLead, 10));
		WorldHandler.ResourceCluster silverOre = new WorldHandler.ResourceCluster(entryList, PropsCore.oreLowerBound[PropsCore.Ores.SILVER.ordinal()], PropsCore.oreUpperBound[PropsCore.Ores.SILVER.ordinal()], PropsCore.oreNumCluster[PropsCore.Ores.SILVER.ordinal()], PropsCore.oreClusterSize[PropsCore.Ores.SILVER.ordinal()]);

		entryList = new ArrayList<WorldHandler.ResourceEntry>();

		entryList.add(new WorldHandler.ResourceEntry(oreLead, 80));
		entryList.add(new WorldHandler.ResourceEntry(oreSilver, 20));
		WorldHandler.ResourceCluster leadOre = new WorldHandler.ResourceCluster(entryList, PropsCore.oreLowerBound[PropsCore.Ores.LEAD.ordinal()], PropsCore.oreUpperBound[PropsCore.Ores.LEAD.ordinal()], PropsCore.oreNumCluster[PropsCore.Ores.LEAD.ordinal()], PropsCore.oreClusterSize[PropsCore.Ores.LEAD.ordinal()]);

		// All four clusters are built every time, but only those whose BlockOre.enable flag
		// preInit set are handed to WorldHandler.
		if (BlockOre.enable[PropsCore.Ores.COPPER.ordinal()]) {
			WorldHandler.addResourceCluster(copperOre);
		}
		if (BlockOre.enable[PropsCore.Ores.TIN.ordinal()]) {
			WorldHandler.addResourceCluster(tinOre);
		}
		if (BlockOre.enable[PropsCore.Ores.SILVER.ordinal()]) {
			WorldHandler.addResourceCluster(silverOre);
		}
		if (BlockOre.enable[PropsCore.Ores.LEAD.ordinal()]) {
			WorldHandler.addResourceCluster(leadOre);
		}
	}

	// Recipes that name an ingredient by string are wrapped in ShapedOreRecipe or
	// ShapelessOreRecipe so that any ore dictionary item with that name matches; the others take
	// fixed items.
	void loadRecipes() {

		// Wrench
		GameRegistry.addRecipe(new ShapedOreRecipe(wrench, new Object[] { "I I", " S ", " I ", 'I', uk.o, 'S', "ingotSilver" }));

		// Crystals
		GameRegistry.addShapelessRecipe(new um(uk.M, 1), new Object[] { crystalNiter, crystalSulfur, new um(uk.m, 1, 0) });
		GameRegistry.addShapelessRecipe(new um(uk.M, 1), new Object[] { crystalNiter, crystalSulfur, new um(uk.m, 1, 1) });

		// Organics
		GameRegistry.addRecipe(new um(uk.aK, 3), new Object[] { "###", '#', woodchips });
		// The pattern asks for eight sawdust in a ring with the centre empty; the smelting line
		// right after gives the compressed result a furnace use.
		GameRegistry.addRecipe(sawdustCompressed, new Object[] { "###", "# #", "###", '#', sawdust });
		wd.a().addSmelting(sawdustCompressed.c, sawdustCompressed.j(), new um(uk.m, 1, 1), 0.0f);

		// SMELTING
		wd.a().addSmelting(dustGold.c, dustGold.j(), new um(uk.p, 1), 0.0f);
		wd.a().addSmelting(dustIron.c, dustIron.j(), new um(uk.o, 1), 0.0f);

		// Components
		GameRegistry.addRecipe(pneumaticServo, new Object[] { " I ", "GRG", " I ", 'R', uk.aC, 'G', amj.P, 'I', uk.o });
		GameRegistry.addRecipe(powerCoilGold, new Object[] { "  R", " G ", "R  ", 'R', uk.aC, 'G', uk.p });
		GameRegistry.addRecipe(new ShapedOreRecipe(powerCoilSilver, new Object[] { "  R", " G ", "R  ", 'R', uk.aC, 'G', "ingotSilver" }));
		GameRegistry.addRecipe(new ShapedOreRecipe(powerCoilElectrum, new Object[] { "  R", " G ", "R  ", 'R', uk.aC, 'G', "ingotElectrum" }));
		GameRegistry.addRecipe(new ShapedOreRecipe(gearCopper, new Object[] { " C ", "CIC", " C ", 'C', "ingotCopper", 'I', uk.o }));
		GameRegistry.addRecipe(new ShapedOreRecipe(gearTin, new Object[] { " T ", "TIT", " T ", 'T', "ingotTin", 'I', uk.o }));

		// Bronze
		um bronzeBlend = dustBronze.l();
		bronzeBlend.a = 2;

		GameRegistry.addShapelessRecipe(bronzeBlend, new Object[] { dustCopper, dustCopper, dustCopper, dustTin });
		GameRegistry.addShapelessRecipe(bronzeBlend, new Object[] { dustBrass, dustBrass, dustBrass, dustBrass });

		// Brass
		um brassBlend = dustBrass.l();
		brassBlend.a = 4;

		GameRegistry.addShapelessRecipe(brassBlend, new Object[] { dustBronze, dustBronze });

		// Electrum
		um electrumBlend = dustElectrum.l();
		electrumBlend.a = 2;

		// The ore names let gold or silver dust from any mod that registers under dustGold and
		// dustSilver be used.
		GameRegistry.addRecipe(new ShapelessOreRecipe(electrumBlend, new Object[] { "dustGold", "dustSilver" }));
	}

	// If getOres returns an empty list, for example when no mod registers ingotBronze, the size
	// check skips that alloy and its dust gets no smelting recipe. Otherwise the first registered
	// ingot is used.
	void loadOreDictionaryRecipes() {

		ArrayList<um> ores;

		um ingotBronze = null;
		um ingotBrass = null;

		// Bronze
		ores = OreDictionary.getOres("ingotBronze");
		if (ores.size() > 0) {
			ingotBronze = ores.get(0).l();
			ingotBronze.a = 1;

			wd.a().addSmelting(dustBronze.c, dustBronze.j(), ingotBronze, 0.0f);
		}
		// Brass
		ores = OreDictionary.getOres("ingotBrass");
		if (ores.size() > 0) {
			ingotBrass = ores.get(0).l();
			ingotBrass.a = 1;

			wd.a().addSmelting(dustBrass.c, dustBrass.j(), ingotBrass, 0.0f);
		}
	}

	// The wrench upgrade is always registered with number 200.
	void loadModuleCC() {

		// Register Upgrades
		TurtleAPI.registerUpgrade(new TurtleWrench(200, "Engineering"));

		// The bucket upgrade, number 201, is added only when the ThermalExpansion|Factory mod is
		// loaded.
		if (Loader.isModLoaded("ThermalExpansion|Factory"))
			TurtleAPI.registerUpgrade(new TurtleBucket(201, "Liquid"));
	}

	// Creative Tabs
	public static final th tabTE = new CreativeTabTE();

	// Importable Stacks!

	// Blocks and Items
	public static amj blockOre;

	// Items
	public static ItemWrench itemWrench;
	public static ItemPainter itemPainter;

	// Items (Unique)
	public static ItemTE itemComponent;
	public static ItemTE itemMaterial;
	public static ItemTE itemLiquid;

	// Fireproof materials
	public static agb woodFireproof = new agb(agd.o);
	public static agb clothFireproof = new agb(agd.e);

	// Energy Triggers
	public static Trigger triggerEmptyEnergy = new TriggerEnergyStored(0, TriggerEnergyStored.State.Empty);
	public static Trigger triggerContainsEnergy = new TriggerEnergyStored(0, TriggerEnergyStored.State.Contains);
	public static Trigger triggerSpaceEnergy = new TriggerEnergyStored(0, TriggerEnergyStored.State.Space);
	public static Trigger triggerFullEnergy = new TriggerEnergyStored(0, TriggerEnergyStored.State.Full);

	// Tools.
	public static um wrench;
	public static um painter;

	// Blocks.
	public static um oreCopper;
	public static um oreTin;
	public static um oreSilver;
	public static um oreLead;

	// Dusts
	public static um dustGold;
	public static um dustIron;
	public static um dustObsidian;
	public static um dustCopper;
	public static um dustTin;
	public static um dustSilver;
	public static um dustLead;
	public static um dustBronze;
	public static um dustBrass;
	public static um dustElectrum;

	// Ingots
	public static um ingotCopper;
	public static um ingotTin;
	public static um ingotSilver;
	public static um ingotLead;
	public static um ingotElectrum;

	// Crystals
	public static um crystalSulfur;
	public static um crystalNiter;

	// Organics Items
	public static um woodchips;
	public static um sawdust;
	public static um sawdustCompressed;
	public static um slag;
	public static um slagRich;

	// Components
	public static um pneumaticServo;
	public static um powerCoilGold;
	public static um powerCoilSilver;
	public static um powerCoilElectrum;
	public static um gearCopper;
	public static um gearTin;

	// Liquids.
	public static um liquidRedstone;
	public static um liquidEnder;
}
