/*
 * Sets up the Factory module across the loader's three stages, in order. Pre-initialization
 * reserves four block config entries and reads which machines and the tank are enabled. It also
 * reads tweak values into locals, range-checks them, and only then copies them into static fields
 * of the tile and manager classes. Initialization builds the blocks from the reserved ids,
 * registers them and their tile entities, then creates item stacks, crafting recipes and default
 * manager recipes; each step relies on fields the step before it filled. Post-initialization adds
 * recipes that depend on other mods' registrations: ore dictionary lead, IC2 cells and every
 * registered liquid container.
 */
package thermalexpansion;

import cpw.mods.fml.common.Loader;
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

import ic2.api.Items;

import java.util.ArrayList;
import java.util.logging.Level;

import net.minecraftforge.liquids.LiquidContainerData;
import net.minecraftforge.liquids.LiquidContainerRegistry;
import net.minecraftforge.liquids.LiquidStack;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapedOreRecipe;

import thermalexpansion.api.crafting.CraftingManagers;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.core.utils.ConfigHandler;
import thermalexpansion.core.utils.Utils;
import thermalexpansion.factory.PropsFactory.Machines;
import thermalexpansion.factory.ProxyFactory;
import thermalexpansion.factory.block.BlockHardenedGlass;
import thermalexpansion.factory.block.BlockMachine;
import thermalexpansion.factory.block.BlockRockwool;
import thermalexpansion.factory.block.BlockTank;
import thermalexpansion.factory.block.ItemBlockHardenedGlass;
import thermalexpansion.factory.block.ItemBlockMachine;
import thermalexpansion.factory.block.ItemBlockRockwool;
import thermalexpansion.factory.block.ItemBlockTank;
import thermalexpansion.factory.crafting.CrucibleManager;
import thermalexpansion.factory.crafting.FurnaceManager;
import thermalexpansion.factory.crafting.PulverizerManager;
import thermalexpansion.factory.crafting.SawmillManager;
import thermalexpansion.factory.crafting.SmelterManager;
import thermalexpansion.factory.crafting.TransposerManager;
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

import unnamed.amj;
import unnamed.uk;
import unnamed.um;
import unnamed.wd;

@Mod(name = "Thermal Expansion: Factory", version = "2.1.1.0", modid = "ThermalExpansion|Factory", dependencies = "required-after:ThermalExpansion")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class ThermalExpansionFactory {

	/**
	 * The loader fills this with the client or server class named here, depending on side;
	 * initialize and modsLoaded call it, so it must not be used before the loader sets it.
	 */
	@SidedProxy(clientSide = "thermalexpansion.factory.ProxyFactoryClient", serverSide = "thermalexpansion.factory.ProxyFactory")
	public static ProxyFactory proxy;

	/**
	 * Loader-injected instance, passed to the GUI handler registration in initialize.
	 */
	@Instance("ThermalExpansion|Factory")
	public static ThermalExpansionFactory instance;

	/**
	 * Block fields stay null until initialize builds them; loadItems and loadRecipes read them, so
	 * those must run afterwards.
	 */
	public static amj blockMachine;
	public static amj blockTank;
	public static amj blockGlass;
	public static amj blockRockwool;

	/**
	 * Stacks for each block variant and the frame component, filled by loadItems and used as
	 * outputs and ingredients in loadRecipes.
	 */
	public static um furnace, pulverizer, sawmill, smelter, crucible, filler, iceGen, rockGen, waterGen, portableTank, machineFrame;

	@PreInit
	public void preInit(FMLPreInitializationEvent event) {

		// These defaults survive a config failure: with version "", the rock generator costs as
		// they are and the other tweaks at zero, the checks below either keep the tile defaults or
		// use the base recipe.
		String version = "";
		int tweakCrucibleNetherrackMJ = 0;
		// Cloned so tweak values land in copies: the tile arrays change only after the range check
		// below, and after a config failure the copies still hold the current costs.
		int[] tweakRockGenLava = TileRockGen.processLava.clone();
		int[] tweakRockGenWater = TileRockGen.processWater.clone();
		int tweakWaterGenRate = 0;
		int tweakTankUpdateTime = TilePortableTank.updateDelay;

		try {
			// Reserves the entries that initialize later reads with getBlockId, so these calls
			// must happen in preInit.
			ConfigHandler.addBlockEntry("block.factory.machine");
			ConfigHandler.addBlockEntry("block.factory.tank");
			ConfigHandler.addBlockEntry("block.factory.glass", 1);
			ConfigHandler.addBlockEntry("block.factory.rockwool", 1);

			String category = "block.feature";
			// Each flag is indexed by the enum ordinal; loadRecipes adds a crafting recipe for a
			// machine only when its flag is true, though loadItems still creates its stack.
			BlockMachine.enable[Machines.FURNACE.ordinal()] = ConfigHandler.get(category, "factory.machine.furnace", true);
			BlockMachine.enable[Machines.PULVERIZER.ordinal()] = ConfigHandler.get(category, "factory.machine.pulverizer", true);
			BlockMachine.enable[Machines.SAWMILL.ordinal()] = ConfigHandler.get(category, "factory.machine.sawmill", true);
			BlockMachine.enable[Machines.SMELTER.ordinal()] = ConfigHandler.get(category, "factory.machine.smelter", true);
			BlockMachine.enable[Machines.CRUCIBLE.ordinal()] = ConfigHandler.get(category, "factory.machine.crucible", true);
			BlockMachine.enable[Machines.FILLER.ordinal()] = ConfigHandler.get(category, "factory.machine.filler", true);
			BlockMachine.enable[Machines.ICE_GEN.ordinal()] = ConfigHandler.get(category, "factory.machine.iceGen", true);
			BlockMachine.enable[Machines.ROCK_GEN.ordinal()] = ConfigHandler.get(category, "factory.machine.rockGen", true);
			BlockMachine.enable[Machines.WATER_GEN.ordinal()] = ConfigHandler.get(category, "factory.machine.waterGen", true);

			BlockTank.enable = ConfigHandler.get(category, "factory.tank.portable", true);

			category = "tweak";
			// Defaults to half of lavaMJ; the check below accepts values from lavaMJ/10 up to
			// 24000 inclusive.
			tweakCrucibleNetherrackMJ = ConfigHandler.get(category, "factory.crucible.netherrack.energy", PropsCore.lavaMJ / 2);

			PulverizerManager.recipeSandstone = ConfigHandler.get(category, "factory.pulverizer.recipe.sandstone", true);
			PulverizerManager.recipeNetherrack = ConfigHandler.get(category, "factory.pulverizer.recipe.netherrack", true);
			PulverizerManager.recipeReed = ConfigHandler.get(category, "factory.pulverizer.recipe.reed", true);
			PulverizerManager.recipeBone = ConfigHandler.get(category, "factory.pulverizer.recipe.bone", true);
			PulverizerManager.recipeBlazeRod = ConfigHandler.get(category, "factory.pulverizer.recipe.blazerod", true);

			tweakRockGenLava[0] = ConfigHandler.get(category, "factory.rockGen.cobblestone.lava", TileRockGen.processLava[0]);
			tweakRockGenLava[1] = ConfigHandler.get(category, "factory.rockGen.stone.lava", TileRockGen.processLava[1]);
			tweakRockGenLava[2] = ConfigHandler.get(category, "factory.rockGen.obsidian.lava", TileRockGen.processLava[2]);

			tweakRockGenWater[0] = ConfigHandler.get(category, "factory.rockGen.cobblestone.water", TileRockGen.processWater[0]);
			tweakRockGenWater[1] = ConfigHandler.get(category, "factory.rockGen.stone.water", TileRockGen.processWater[1]);
			tweakRockGenWater[2] = ConfigHandler.get(category, "factory.rockGen.obsidian.water", TileRockGen.processWater[2]);

			tweakWaterGenRate = ConfigHandler.get(category, "factory.waterGen.rate", TileWaterGen.rate);

			tweakTankUpdateTime = ConfigHandler.get(category, "factory.tank.updateTime", TilePortableTank.updateDelay);

			// Read last, so if any earlier get throws, version stays empty instead of taking the
			// default.
			version = ConfigHandler.get("general", "version", "PATCH");
		} catch (Exception e) {
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
		}

		// When the stored version is PATCH, the tweak is ignored and the base lavaMJ/2 recipe is
		// used; otherwise an in-range tweak wins, and anything outside lavaMJ/10 to 24000 falls
		// back to the base. Exactly one crucible recipe is added on every path, always yielding
		// 1000 units of the LAVA_ID liquid.
		if (!version.equals("PATCH")) {
			if (tweakCrucibleNetherrackMJ >= PropsCore.lavaMJ / 10 && tweakCrucibleNetherrackMJ <= 24000) {
				CrucibleManager.getInstance().addRecipe(tweakCrucibleNetherrackMJ, new um(amj.be), new LiquidStack(PropsCore.LAVA_ID, 1000));
			} else {
				CrucibleManager.getInstance().addRecipe(PropsCore.lavaMJ / 2, new um(amj.be), new LiquidStack(PropsCore.LAVA_ID, 1000));
			}
		} else {
			CrucibleManager.getInstance().addRecipe(PropsCore.lavaMJ / 2, new um(amj.be), new LiquidStack(PropsCore.LAVA_ID, 1000));
		}

		// Rock generator tweaks are accepted only from 1 to maxLiquid; others are dropped silently,
		// and if the config fails to load, the current costs are kept.
		for (int i = 0; i < 3; i++) {
			if (tweakRockGenLava[i] > 0 && tweakRockGenLava[i] <= TileRockGen.maxLiquid) {
				TileRockGen.processLava[i] = tweakRockGenLava[i];
			}
			if (tweakRockGenWater[i] > 0 && tweakRockGenWater[i] <= TileRockGen.maxLiquid) {
				TileRockGen.processWater[i] = tweakRockGenWater[i];
			}
		}

		// Accepted from 1 to 50; for example 0, which a config failure leaves, or 51 both keep
		// TileWaterGen.rate unchanged, with no log.
		if (tweakWaterGenRate > 0 && tweakWaterGenRate <= 50) {
			TileWaterGen.rate = tweakWaterGenRate;
		}

		// Accepted from 2 to 200 inclusive; unlike the other tweaks, a rejected value is logged,
		// so a value of 1 logs and keeps the current delay.
		if (tweakTankUpdateTime >= 2 && tweakTankUpdateTime <= 200) {
			TilePortableTank.updateDelay = tweakTankUpdateTime;
		} else {
			Utils.coreLog.log(Level.INFO, "The configuration value for 'factory.tank.updateTime' is out of the accepted range. Ignoring this setting.");
		}
	}

	@Init
	public void initialize(FMLInitializationEvent event) {

		/* BLOCKS */
		blockMachine = new BlockMachine(ConfigHandler.getBlockId("block.factory.machine"));
		blockTank = new BlockTank(ConfigHandler.getBlockId("block.factory.tank"));
		blockGlass = new BlockHardenedGlass(ConfigHandler.getBlockId("block.factory.glass"));
		blockRockwool = new BlockRockwool(ConfigHandler.getBlockId("block.factory.rockwool"));

		// Each block is registered together with its ItemBlock class, which the loader uses for
		// the block's item form.
		GameRegistry.registerBlock(blockMachine, ItemBlockMachine.class);
		GameRegistry.registerBlock(blockTank, ItemBlockTank.class);
		GameRegistry.registerBlock(blockGlass, ItemBlockHardenedGlass.class);
		GameRegistry.registerBlock(blockRockwool, ItemBlockRockwool.class);

		// These string ids are what Forge writes into saved worlds for each tile entity, so
		// renaming one breaks the match with tiles already saved.
		GameRegistry.registerTileEntity(TileFurnace.class, "thermalexpansion.factory.Furnace");
		GameRegistry.registerTileEntity(TilePulverizer.class, "thermalexpansion.factory.Pulverizer");
		GameRegistry.registerTileEntity(TileSawmill.class, "thermalexpansion.factory.Sawmill");
		GameRegistry.registerTileEntity(TileSmelter.class, "thermalexpansion.factory.Smelter");
		GameRegistry.registerTileEntity(TileCrucible.class, "thermalexpansion.factory.Crucible");
		GameRegistry.registerTileEntity(TileFiller.class, "thermalexpansion.factory.Filler");
		GameRegistry.registerTileEntity(TileIceGen.class, "thermalexpansion.factory.IceGen");
		GameRegistry.registerTileEntity(TileRockGen.class, "thermalexpansion.factory.RockGen");
		GameRegistry.registerTileEntity(TileWaterGen.class, "thermalexpansion.factory.WaterGen");
		GameRegistry.registerTileEntity(TilePortableTank.class, "thermalexpansion.factory.PortableTank");

		/* ITEMS */
		this.loadItems();

		/* RECIPES */
		this.loadRecipes();

		/* MANAGERS */
		TransposerManager.loadDefaultRecipes();
		FurnaceManager.loadDefaultRecipes();
		CrucibleManager.loadDefaultRecipes();
		PulverizerManager.loadDefaultRecipes();
		SawmillManager.loadDefaultRecipes();
		SmelterManager.loadDefaultRecipes();

		/* NETWORK INFORMATION */
		NetworkRegistry.instance().registerGuiHandler(instance, GuiHandler.instance);
		proxy.registerPacketInformation();

		/* RENDERING */
		proxy.registerRenderInformation();

		// Publishes new manager objects through the CraftingManagers API fields once the default
		// recipes are loaded.
		CraftingManagers.fillerManager = new TransposerManager();
		CraftingManagers.furnaceManager = new FurnaceManager();
		CraftingManagers.crucibleManager = new CrucibleManager();
		CraftingManagers.pulverizerManager = new PulverizerManager();
		CraftingManagers.sawmillManager = new SawmillManager();
		CraftingManagers.smelterManager = new SmelterManager();
	}

	@PostInit
	public void modsLoaded(FMLPostInitializationEvent event) {

		// Runs in post-init so that ore dictionary entries other mods registered during their init
		// are included.
		this.loadOreDictionaryRecipes();

		// When the NEI module is present, its own modsLoaded calls registerGuiInformation, so the
		// call is skipped here to avoid registering twice.
		if (!Loader.isModLoaded("ThermalExpansion|NEI")) {
			proxy.registerGuiInformation();
		}

		/* INTEGRATION */
		if (Loader.isModLoaded("IC2")) {
			loadModuleIC2();
		}

		// Every container known to the liquid registry gets a transposer fill recipe; buckets get
		// 80 as the first argument and other containers 160, half the value.
		for (LiquidContainerData data : LiquidContainerRegistry.getRegisteredLiquidContainerData()) {
			if (LiquidContainerRegistry.isBucket(data.container)) {
				TransposerManager.addFillRecipe(80, data, true);
			} else {
				TransposerManager.addFillRecipe(160, data, true);
			}
		}
	}

	/**
	 * Must run after initialize builds the blocks, since these stacks are made from blockMachine
	 * and blockTank.
	 */
	void loadItems() {

		/* STARTING ITEMS */
		machineFrame = ThermalExpansion.itemComponent.addItem(0x20, 0xD0, "machineFrame");

		/* TILE ITEMS */
		furnace = new um(blockMachine, 1, Machines.FURNACE.ordinal());
		pulverizer = new um(blockMachine, 1, Machines.PULVERIZER.ordinal());
		sawmill = new um(blockMachine, 1, Machines.SAWMILL.ordinal());
		smelter = new um(blockMachine, 1, Machines.SMELTER.ordinal());
		crucible = new um(blockMachine, 1, Machines.CRUCIBLE.ordinal());
		filler = new um(blockMachine, 1, Machines.FILLER.ordinal());
		iceGen = new um(blockMachine, 1, Machines.ICE_GEN.ordinal());
		rockGen = new um(blockMachine, 1, Machines.ROCK_GEN.ordinal());
		waterGen = new um(blockMachine, 1, Machines.WATER_GEN.ordinal());

		portableTank = new um(blockTank, 1, 0);
	}

	void loadRecipes() {

		// All false by default. Only the pulverizer and smelter entries are read, and a config
		// failure leaves them false, so the cheaper recipes are used.
		boolean[] expensiveRecipe = new boolean[Machines.values().length];

		try {
			String category = "tweak";

			expensiveRecipe[Machines.PULVERIZER.ordinal()] = ConfigHandler.get(category, "factory.crafting.pulverizer.alternate", false);
			expensiveRecipe[Machines.SMELTER.ordinal()] = ConfigHandler.get(category, "factory.crafting.smelter.alternate", false);

		} catch (Exception e) {
			Utils.coreLog.log(Level.SEVERE, "Configuration File load error: Thermal Expansion.", e);
		}

		// Added unconditionally, because every machine recipe below uses the frame as its centre
		// ingredient.
		GameRegistry.addRecipe(machineFrame, new Object[] {
			"IGI", "GXG", "IGI", 'I', uk.o, 'G', amj.P, 'X', uk.p });

		if (BlockMachine.enable[Machines.FURNACE.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(furnace, new Object[] {
				" X ", "YCY", "IPI", 'C', machineFrame, 'I', "ingotCopper", 'P', ThermalExpansion.powerCoilGold,
				'X', uk.aC, 'Y', amj.ao }));
		}

		if (BlockMachine.enable[Machines.PULVERIZER.ordinal()]) {
			// The alternate recipe only adds a D ingredient in the two top corners; everything
			// else matches the default.
			if (expensiveRecipe[Machines.PULVERIZER.ordinal()]) {
				GameRegistry.addRecipe(new ShapedOreRecipe(pulverizer, new Object[] {
					"DXD", "YCY", "IPI", 'C', machineFrame, 'I', "ingotCopper", 'P', ThermalExpansion.powerCoilGold,
					'X', amj.ac, 'Y', uk.ap, 'D', uk.n }));
			} else {
				GameRegistry.addRecipe(new ShapedOreRecipe(pulverizer, new Object[] {
					" X ", "YCY", "IPI", 'C', machineFrame, 'I', "ingotCopper", 'P', ThermalExpansion.powerCoilGold,
					'X', amj.ac, 'Y', uk.ap }));
			}
		}

		if (BlockMachine.enable[Machines.SAWMILL.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(sawmill, new Object[] {
				" X ", "YCY", "IPI", 'C', machineFrame, 'I', "ingotCopper", 'P', ThermalExpansion.powerCoilGold, 'X',
				uk.h, 'Y', amj.A }));
		}

		if (BlockMachine.enable[Machines.SMELTER.ordinal()]) {
			if (expensiveRecipe[Machines.SMELTER.ordinal()]) {
				GameRegistry.addRecipe(new ShapedOreRecipe(smelter, new Object[] {
					"DXD", "YCY", "IPI", 'C', machineFrame, 'I', "ingotCopper", 'P', ThermalExpansion.powerCoilGold,
					'X', uk.aw, 'Y', amj.H, 'D', uk.n }));
			} else {
				GameRegistry.addRecipe(new ShapedOreRecipe(smelter, new Object[] {
					" X ", "YCY", "IPI", 'C', machineFrame, 'I', "ingotCopper", 'P', ThermalExpansion.powerCoilGold,
					'X', uk.aw, 'Y', amj.H }));
			}
		}

		if (BlockMachine.enable[Machines.CRUCIBLE.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(crucible, new Object[] {
				" X ", "YCY", "IPI", 'C', machineFrame, 'I', "ingotCopper", 'P', ThermalExpansion.powerCoilGold,
				'X', uk.aw, 'Y', amj.bD }));
		}

		if (BlockMachine.enable[Machines.FILLER.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(filler, new Object[] {
				" X ", "YCY", "IPI", 'C', machineFrame, 'I', "ingotCopper", 'P', ThermalExpansion.powerCoilGold,
				'X', uk.aw, 'Y', amj.P }));
		}

		if (BlockMachine.enable[Machines.ICE_GEN.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(iceGen, new Object[] {
				" X ", "YCY", "IPI", 'C', machineFrame, 'I', "ingotCopper", 'P', ThermalExpansion.powerCoilGold,
				'X', amj.ac, 'Y', amj.aX }));
		}

		if (BlockMachine.enable[Machines.ROCK_GEN.ordinal()]) {
			// The rock and water generators use tin ingots and the pneumatic servo where the other
			// machines use copper and the gold power coil.
			GameRegistry.addRecipe(new ShapedOreRecipe(rockGen, new Object[] {
				" X ", "YCY", "IPI", 'C', machineFrame, 'I', "ingotTin", 'P', ThermalExpansion.pneumaticServo, 'X',
				amj.ac, 'Y', amj.P }));
		}

		if (BlockMachine.enable[Machines.WATER_GEN.ordinal()]) {
			GameRegistry.addRecipe(new ShapedOreRecipe(waterGen, new Object[] {
				" X ", "YCY", "IPI", 'C', machineFrame, 'I', "ingotTin", 'P', ThermalExpansion.pneumaticServo, 'X',
				uk.aw, 'Y', amj.P }));
		}

		// Four glass blocks around a tin ingot make one tank.
		if (BlockTank.enable) {
			GameRegistry.addRecipe(new ShapedOreRecipe(blockTank, new Object[] {
				" G ", "GTG", " G ", 'G', blockGlass, 'T', "ingotTin" }));
		}

		/* ROCKWOOL */
		wd.a().addSmelting(ThermalExpansion.slag.c, ThermalExpansion.slag.j(), new um(blockRockwool, 1, 8), 0.0F);

		// Sixteen recipes, one per metadata: eight rockwool around an ingredient of damage 15 - i
		// yield eight rockwool of metadata i. So i = 0 uses damage 15, and i = 15 uses damage 0.
		for (int i = 0; i < 16; i++) {
			GameRegistry.addRecipe(new um(blockRockwool, 8, i), new Object[] {
				"###", "#D#", "###", '#', blockRockwool, 'D', new um(uk.aW, 1, 15 - i) });
		}
	}

	void loadOreDictionaryRecipes() {

		ArrayList oreList;

		// Each stack registered under the lead ingot or dust name becomes a separate smelter
		// recipe with obsidian dust, giving one hardened glass at 800; an empty list adds nothing.
		oreList = OreDictionary.getOres("ingotLead");
		for (int i = 0; i < oreList.size(); i++) {
			SmelterManager.getInstance().addRecipe(800, (um) oreList.get(i), ThermalExpansion.dustObsidian, new um(blockGlass, 1, 0));
		}
		oreList = OreDictionary.getOres("dustLead");
		for (int i = 0; i < oreList.size(); i++) {
			SmelterManager.getInstance().addRecipe(800, (um) oreList.get(i), ThermalExpansion.dustObsidian, new um(blockGlass, 1, 0));
		}
		// The managers' own ore dictionary passes follow, in this same post-init stage.
		PulverizerManager.loadOreDictionaryRecipes();
		SawmillManager.loadOreDictionaryRecipes();
		SmelterManager.loadOreDictionaryRecipes();
	}

	void loadModuleIC2() {

		// Any lookup may give null. A cell recipe is added only when both its stacks are non-null,
		// and neither is added without the empty cell.
		um cellEmpty = Items.getItem("cell");
		um cellLava = Items.getItem("lavaCell");
		um cellWater = Items.getItem("waterCell");

		// Transposer
		if (cellEmpty != null) {
			if (cellLava != null) {
				TransposerManager.addRecipe(cellEmpty, cellLava, new LiquidStack(PropsCore.LAVA_ID, 1000));
			}
			if (cellWater != null) {
				TransposerManager.addRecipe(cellEmpty, cellWater, new LiquidStack(PropsCore.WATER_ID, 1000));
			}
		}
	}

}
