/*
 * Checks what NEI lists for the mod's machines. Some tests go through API.getRecipes and
 * API.getUsages after a Game.tick(1) on the client world, and others use a recipe handler built
 * directly after Game.world(). The find helper scans a list for a stack by id and damage, among
 * inputs or results, and casts the hit to MachineRecipe so its energy, chance and stacks can be
 * asserted. Other tests open machine screens to check their NEI variants, and read GuiHandler's
 * static maps by reflection to compare the client and server registrations.
 */
package thermalexpansion.nei;

import static org.junit.Assert.*;

import codechicken.nei.VisiblityData;
import codechicken.nei.api.API;
import codechicken.nei.api.INEIGuiHandler;
import codechicken.nei.api.Recipe;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.api.crafting.CraftingManagers;
import thermalexpansion.core.PropsCore;
import thermalexpansion.core.gui.GuiHandler;
import thermalexpansion.factory.crafting.TransposerManager;
import thermalexpansion.factory.gui.ContainerFurnace;
import thermalexpansion.factory.gui.ContainerRockGen;
import thermalexpansion.factory.gui.GuiRockGen;
import thermalexpansion.plugins.nei.ProxyNEI;
import thermalexpansion.plugins.nei.gui.GuiFurnaceNEI;
import thermalexpansion.plugins.nei.handlers.CrucibleRecipeHandler;
import thermalexpansion.plugins.nei.handlers.FillerRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PowFurnaceRecipeHandler;
import thermalexpansion.plugins.nei.handlers.PulverizerRecipeHandler;
import thermalexpansion.plugins.nei.handlers.RecipeHandlerBase.MachineRecipe;

import unnamed.amj;
import unnamed.auy;
import unnamed.bem;
import unnamed.iq;
import unnamed.uk;
import unnamed.um;

public class NEIPluginTest {

	/** A recipe listed that has a stack of this id and damage among its inputs or its results. */
	static MachineRecipe find(List<Recipe> recipes, boolean inputs, int id, int damage) {

		// Returns the first recipe in list order that matches. A match on the other side is
		// ignored, and with no match the result is null, so a caller reading a field from it fails
		// with an exception rather than an assert.
		for (Recipe recipe : recipes) {
			// The inputs flag picks which array is searched. Every stack in that array must be
			// non-null, or reading s.c throws.
			for (um s : inputs ? recipe.ingredients : recipe.results) {
				if (s.c == id && s.j() == damage) {
					return (MachineRecipe) recipe;
				}
			}
		}
		return null;
	}

	@Test
	public void onTheClientWorldNEIListsTheMachinesRecipesWithTheirEnergy() {

		Game.tick(1);
		// Checked after one tick on the client world.
		assertTrue(API.hiddenItems.contains(ThermalExpansion.itemLiquid.cg));

		// Iron dust: the pulverizer makes two from iron ore at 400.
		MachineRecipe dust = find(API.getRecipes(ThermalExpansion.dustIron), true, amj.K.cm, 0);
		assertEquals(400, dust.energy);
		assertEquals(2, dust.results[0].a);

		// Iron ore goes into the pulverizer, and the powered furnace smelts it as the game's furnace does.
		List<Recipe> uses = API.getUsages(new um(amj.K));
		// Both entries are usages of the same ore, and the result stack tells them apart: dustIron
		// finds the entry at 400 and uk.o the entry at 80.
		assertEquals(400, find(uses, false, ThermalExpansion.dustIron.c, ThermalExpansion.dustIron.j()).energy);
		assertEquals(80, find(uses, false, uk.o.cg, 0).energy);

		// The smelter joins lead and obsidian dust into hardened glass; the sawmill lists what another mod adds.
		MachineRecipe glass = find(API.getRecipes(new um(ThermalExpansionFactory.blockGlass)), true, ThermalExpansion.ingotLead.c, ThermalExpansion.ingotLead.j());
		assertTrue(ThermalExpansion.dustObsidian.a(glass.ingredients[1]));
		assertEquals(800, glass.energy);
		// A sawmill recipe added at test time, with chance 50, must appear in usages without NEI
		// being reloaded.
		CraftingManagers.sawmillManager.addRecipe(120, new um(amj.B, 1, 3), new um(amj.A, 6, 3), ThermalExpansion.sawdust, 50);
		MachineRecipe cut = find(API.getUsages(new um(amj.B, 1, 3)), false, ThermalExpansion.sawdust.c, ThermalExpansion.sawdust.j());
		assertEquals(120, cut.energy);
		assertEquals(50, cut.chance);
	}

	@Test
	public void goingToTheMainMenuAndBackLeavesEachRecipeListedOnce() {

		Game.tick(1);
		// The count is taken once. After two trips to a bem screen and back to none it must be
		// unchanged, so coming back adds no duplicate entries.
		int listed = API.getRecipes(ThermalExpansion.dustGold).size();
		assertTrue(listed > 0);
		for (int i = 0; i < 2; i++) {
			Minecraft.x().displayGuiScreen(new bem());
			Game.tick(1);
			Minecraft.x().displayGuiScreen(null);
			Game.tick(1);
		}
		assertEquals(listed, API.getRecipes(ThermalExpansion.dustGold).size());
	}

	@Test
	public void machineScreensOpenAsTheirNEIVariantWithIdsThatMatchTheServers() throws Exception {

		iq player = Game.player();
		int x = Game.spot();
		Game.place(ThermalExpansionFactory.furnace, x, 70, 0);
		Game.place(ThermalExpansionFactory.rockGen, x + 2, 70, 0);

		// The container must be ContainerFurnace while the shown screen is GuiFurnaceNEI, so only
		// the client side is swapped.
		Game.use(null, x, 70, 0, 1);
		assertTrue(player.openContainer instanceof ContainerFurnace);
		auy screen = (auy) Minecraft.x().r;
		assertTrue(screen instanceof GuiFurnaceNEI);
		// For this screen, modifyVisiblity on a fresh VisiblityData must turn off both the item
		// panel and the item section.
		VisiblityData shown = ((INEIGuiHandler) screen).modifyVisiblity(screen, new VisiblityData());
		assertFalse(shown.showItemPanel || shown.showItemSection);

		// The generators have no NEI variant.
		Game.use(null, x + 2, 70, 0, 1);
		assertTrue(player.openContainer instanceof ContainerRockGen);
		// Class equality rather than instanceof, so even a subclass of GuiRockGen fails.
		assertEquals(GuiRockGen.class, Minecraft.x().r.getClass());
		player.i();

		// A dedicated server registers through ProxyNEI: the same containers in the same order.
		Map server = guis("serverGuis");
		// The loop keeps the key of the last client entry whose value is GuiFurnaceNEI; it stays 0
		// if there is none.
		int first = 0;
		for (Object e : guis("clientGuis").entrySet()) {
			if (((Map.Entry) e).getValue() == GuiFurnaceNEI.class) {
				first = (Integer) ((Map.Entry) e).getKey();
			}
		}
		// next is one past the server map's size, the key the first new registration is expected
		// to take. Nine keys from first and from next must then map to equal values.
		int next = server.size() + 1;
		new ProxyNEI().registerGuiInformation();
		for (int i = 0; i < 9; i++) {
			assertEquals(server.get(first + i), server.get(next + i));
		}
	}

	static Map guis(String name) throws Exception {

		// setAccessible opens the private field, and get(null) reads it because the field is
		// static.
		Field field = GuiHandler.class.getDeclaredField(name);
		field.setAccessible(true);
		return (Map) field.get(null);
	}

	@Test
	public void recipesMatchOnDamageUnlessTheRecipeTakesAny() {

		Game.world();
		PowFurnaceRecipeHandler furnace = new PowFurnaceRecipeHandler();
		PulverizerRecipeHandler pulverizer = new PulverizerRecipeHandler();

		// The game smelts logs of any kind; the pulverizer has one recipe per kind.
		um birch = new um(amj.M, 1, 2);
		// 32767 on the ingredient is the damage that takes any, kept even though the look-up used
		// damage 2.
		assertEquals(32767, find(furnace.getUsagesOf(birch), false, uk.m.cg, 1).ingredients[0].j());
		// The pulverizer has one matching recipe, and its ingredient carries damage 2, the damage
		// of the stack asked about.
		assertEquals(1, pulverizer.getUsagesOf(birch).size());
		assertEquals(2, pulverizer.getUsagesOf(birch).get(0).ingredients[0].j());

		// The game's smelting by damage: each ore of the block gives its own ingot.
		List<Recipe> tin = furnace.getUsagesOf(new um(ThermalExpansion.blockOre, 1, 1));
		assertNotNull(find(tin, false, ThermalExpansion.ingotTin.c, ThermalExpansion.ingotTin.j()));
		assertNull(find(tin, false, ThermalExpansion.ingotCopper.c, ThermalExpansion.ingotCopper.j()));
		assertNotNull(find(furnace.getRecipesFor(ThermalExpansion.ingotCopper), true, ThermalExpansion.dustCopper.c, ThermalExpansion.dustCopper.j()));

		// The powered furnace's own recipe is listed, at its energy, instead of the game's.
		List<Recipe> pork = furnace.getUsagesOf(new um(uk.aq));
		// A single entry, at 40, means the powered furnace's own recipe replaces the game's rather
		// than being listed beside it.
		assertEquals(1, pork.size());
		assertEquals(40, ((MachineRecipe) pork.get(0)).energy);
	}

	@Test
	public void aFurnaceRecipeForOneKindOfLogLeavesTheGamesSmeltingOfTheOtherKindsListed() {

		Game.tick(1);
		// The added recipe covers damage 3 only. A look-up at damage 0 must still find an entry
		// with damage 32767 and a result count of 1, not the new recipe's count of 2.
		CraftingManagers.furnaceManager.addRecipe(60, new um(amj.M, 1, 3), new um(uk.m, 2, 1));
		MachineRecipe oak = find(API.getUsages(new um(amj.M)), false, uk.m.cg, 1);
		assertEquals(32767, oak.ingredients[0].j());
		assertEquals(1, oak.results[0].a);
	}

	@Test
	public void aStackIsUsedByTheRecipesItGoesIntoAndMadeByThoseItComesOutOf() {

		Game.world();
		PulverizerRecipeHandler pulverizer = new PulverizerRecipeHandler();
		um gravel = new um(amj.I);

		// Cobblestone gives sand and, one time in ten, gravel.
		MachineRecipe made = find(pulverizer.getRecipesFor(gravel), true, amj.z.cm, 0);
		assertEquals(amj.H.cm, made.results[0].c);
		assertEquals(10, made.chance);
		assertNull(find(pulverizer.getUsagesOf(gravel), true, amj.z.cm, 0));
		assertNotNull(find(pulverizer.getUsagesOf(gravel), false, uk.ap.cg, 0));

		// The crucible's output is a liquid, listed as its block with the amount.
		CrucibleRecipeHandler crucible = new CrucibleRecipeHandler();
		um lava = new um(PropsCore.LAVA_ID, 1, 0);
		MachineRecipe melt = find(crucible.getRecipesFor(lava), true, amj.z.cm, 0);
		// The liquid result is counted as 1000 and the energy equals PropsCore.lavaMJ. Nothing
		// takes the liquid stack as input, so its usages are empty.
		assertEquals(1000, melt.results[0].a);
		assertEquals(PropsCore.lavaMJ, melt.energy);
		assertTrue(crucible.getUsagesOf(lava).isEmpty());
	}

	@Test
	public void transposerFillAndExtractionRecipesAreReadWhenAsked() {

		Game.world();
		FillerRecipeHandler filler = new FillerRecipeHandler();
		um empty = new um(uk.aK, 1, 7);
		um full = new um(uk.aK, 1, 8);
		// The empty form has no usages until the recipe is added below, so the handler must read
		// the manager when asked rather than when built.
		assertTrue(filler.getUsagesOf(empty).isEmpty());

		// This single call is the only registration, yet the extraction look-up below finds the
		// reverse recipe as well.
		TransposerManager.getInstance().addFillRecipe(120, empty, full, new LiquidStack(PropsCore.WATER_ID, 100), true);

		// In the fill entry the liquid is the second ingredient. In the extraction entry the full
		// form is the input, and the 100 of liquid is results[1].
		MachineRecipe fill = find(filler.getUsagesOf(empty), true, uk.aK.cg, 7);
		assertEquals(PropsCore.WATER_ID, fill.ingredients[1].c);
		assertEquals(8, fill.results[0].j());
		assertEquals(120, fill.energy);
		MachineRecipe extract = find(filler.getRecipesFor(empty), false, uk.aK.cg, 7);
		assertEquals(8, extract.ingredients[0].j());
		assertEquals(100, extract.results[1].a);

		// The buckets the factory adds in its postInit.
		assertEquals(80, find(filler.getRecipesFor(new um(uk.bucketWater)), true, uk.bucketEmpty.cg, 0).energy);
	}
}
