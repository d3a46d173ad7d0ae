/*
 * Registers pulverizer recipes, where one input yields a primary output plus an optional secondary
 * output with a chance value, at an energy cost. Recipes sit in a static HashMap keyed on the
 * input's c and j() and in an ArrayList in insertion order, and a second recipe for an existing
 * key is rejected. loadDefaultRecipes adds fixed recipes, gated by the public boolean switches.
 * loadOreDictionaryRecipes adds one recipe per entry the Forge OreDictionary holds under each
 * name. Whichever loader runs first keeps any key both try to register.
 */
package thermalexpansion.factory.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.oredict.OreDictionary;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.api.crafting.IPulverizerManager;
import thermalexpansion.api.crafting.IPulverizerRecipe;

import unnamed.amj;
import unnamed.uk;
import unnamed.um;

public class PulverizerManager implements IPulverizerManager {

	/**
	 * Read only by loadDefaultRecipes, so a change takes effect only if made before that call.
	 */
	public static boolean				recipeSandstone		= true;
	public static boolean				recipeNetherrack	= true;
	public static boolean				recipeReed			= true;
	public static boolean				recipeBone			= true;
	public static boolean				recipeBlazeRod		= true;

	public class PulverizerRecipe implements IPulverizerRecipe {

		final um	input;
		final um	primaryOutput;
		final um	secondaryOutput;
		/**
		 * Stored as given and not range-checked; the three-argument overload stores 0 with no
		 * secondary output.
		 */
		final int	secondaryChance;
		final int	energy;

		PulverizerRecipe(um input, um primaryOutput, um secondaryOutput, int secondaryChance, int energy) {

			this.input = input;
			this.primaryOutput = primaryOutput;
			this.secondaryOutput = secondaryOutput;
			this.secondaryChance = secondaryChance;
			this.energy = energy;
		}

		@Override
		public um getInput() {

			return input.l();
		}

		@Override
		public um getPrimaryOutput() {

			return primaryOutput.l();
		}

		@Override
		public um getSecondaryOutput() {

			// A recipe may lack a secondary output, so callers must handle null here.
			if (secondaryOutput == null) {
				return null;
			}
			return secondaryOutput.l();
		}

		@Override
		public int getSecondaryOutputChance() {

			return secondaryChance;
		}

		@Override
		public int getEnergy() {

			return energy;
		}

	}

	private static PulverizerManager	instance		= new PulverizerManager();

	private static Map					recipeMap		= new HashMap();
	private static List					recipeList		= new ArrayList();

	/* METHODS */
	public static IPulverizerManager getInstance() {

		return instance;
	}

	public static PulverizerRecipe getRecipe(um input) {

		if (input == null) {
			return null;
		}
		// Matches on c and j() only; unlike FurnaceManager, a is not compared.
		return (PulverizerRecipe) recipeMap.get(Arrays.asList(input.c, input.j()));
	}

	public static boolean recipeExists(um input) {

		// Null counts as present, so a caller testing before adding treats it as unusable.
		if (input == null) {
			return true;
		}
		return recipeMap.get(Arrays.asList(input.c, input.j())) != null;
	}

	public static void loadDefaultRecipes() {

		getInstance().addRecipe(320, new um(amj.w), new um(amj.z));
		getInstance().addRecipe(320, new um(amj.z), new um(amj.H), new um(amj.I), 10);
		getInstance().addRecipe(320, new um(amj.I), new um(uk.ap));
		getInstance().addRecipe(320, new um(amj.P), new um(amj.H));
		getInstance().addRecipe(80, new um(amj.bp), new um(amj.bp, 1, 2));

		// With recipeSandstone false, none of the three variants is added and nothing else
		// replaces them.
		if (recipeSandstone) {
			getInstance().addRecipe(320, new um(amj.T, 1, 0), new um(amj.H, 2), ThermalExpansion.crystalNiter, 10);
			getInstance().addRecipe(320, new um(amj.T, 1, 1), new um(amj.H, 2), ThermalExpansion.crystalNiter, 10);
			getInstance().addRecipe(320, new um(amj.T, 1, 2), new um(amj.H, 2), ThermalExpansion.crystalNiter, 10);
		}
		getInstance().addRecipe(800, new um(amj.as), ThermalExpansion.dustObsidian);

		if (recipeNetherrack) {
			getInstance().addRecipe(320, new um(amj.be), new um(amj.z), ThermalExpansion.crystalSulfur, 10);
		}
		getInstance().addRecipe(40, new um(amj.L), new um(uk.m));
		getInstance().addRecipe(40, new um(amj.az), new um(uk.n));
		getInstance().addRecipe(40, new um(amj.bU), new um(uk.bH));
		getInstance().addRecipe(40, new um(amj.bg), new um(uk.aT, 4));
		getInstance().addRecipe(240, new um(amj.Q), new um(uk.aW, 8, 4));
		getInstance().addRecipe(240, new um(amj.aQ), new um(uk.aC, 8));
		getInstance().addRecipe(160, new um(amj.M, 1, 0), ThermalExpansion.woodchips);
		getInstance().addRecipe(160, new um(amj.M, 1, 1), ThermalExpansion.woodchips);
		getInstance().addRecipe(160, new um(amj.M, 1, 2), ThermalExpansion.woodchips);
		getInstance().addRecipe(160, new um(amj.M, 1, 3), ThermalExpansion.woodchips);

		if (recipeReed) {
			getInstance().addRecipe(40, new um(uk.aJ), new um(uk.aY, 2));
		}
		if (recipeBone) {
			getInstance().addRecipe(160, new um(uk.aX), new um(uk.aW, 6, 15));
		}
		if (recipeBlazeRod) {
			getInstance().addRecipe(160, new um(uk.bo), new um(uk.bw, 4), ThermalExpansion.crystalSulfur, 50);
		}
		// a is set on the value returned by l(), not on ThermalExpansion.dustGold, which the next
		// recipe then passes as it is.
		um dust = ThermalExpansion.dustGold.l();
		dust.a = 2;
		getInstance().addRecipe(400, new um(amj.J), dust);
		getInstance().addRecipe(240, new um(uk.p), ThermalExpansion.dustGold);

		dust = ThermalExpansion.dustIron.l();
		dust.a = 2;
		getInstance().addRecipe(400, new um(amj.K), dust);
		getInstance().addRecipe(240, new um(uk.o), ThermalExpansion.dustIron);
	}

	public static void loadOreDictionaryRecipes() {

		// Each name is looked up on its own. An empty list just skips its loop, and every entry
		// found becomes its own recipe unless its c and j() already have one.
		ArrayList registeredOres = OreDictionary.getOres("oreCopper");
		for (int i = 0; i < registeredOres.size(); i++) {
			// l() is called once per entry, and a is set on each returned value before its recipe
			// is added.
			um dust = ThermalExpansion.dustCopper.l();
			dust.a = 2;
			// Secondary chance is 5, against the 100 the four-argument overload would apply.
			getInstance().addRecipe(400, (um) registeredOres.get(i), dust, ThermalExpansion.dustGold, 5);
		}
		registeredOres = OreDictionary.getOres("ingotCopper");
		for (int i = 0; i < registeredOres.size(); i++) {
			getInstance().addRecipe(240, (um) registeredOres.get(i), ThermalExpansion.dustCopper);
		}
		registeredOres = OreDictionary.getOres("oreTin");
		for (int i = 0; i < registeredOres.size(); i++) {
			um dust = ThermalExpansion.dustTin.l();
			dust.a = 2;
			getInstance().addRecipe(400, (um) registeredOres.get(i), dust, ThermalExpansion.dustIron, 5);
		}
		registeredOres = OreDictionary.getOres("ingotTin");
		for (int i = 0; i < registeredOres.size(); i++) {
			getInstance().addRecipe(240, (um) registeredOres.get(i), ThermalExpansion.dustTin);
		}
		registeredOres = OreDictionary.getOres("oreSilver");
		for (int i = 0; i < registeredOres.size(); i++) {
			um dust = ThermalExpansion.dustSilver.l();
			dust.a = 2;
			getInstance().addRecipe(400, (um) registeredOres.get(i), dust, ThermalExpansion.dustLead, 5);
		}
		registeredOres = OreDictionary.getOres("ingotSilver");
		for (int i = 0; i < registeredOres.size(); i++) {
			getInstance().addRecipe(240, (um) registeredOres.get(i), ThermalExpansion.dustSilver);
		}
		registeredOres = OreDictionary.getOres("oreLead");
		for (int i = 0; i < registeredOres.size(); i++) {
			um dust = ThermalExpansion.dustLead.l();
			dust.a = 2;
			getInstance().addRecipe(400, (um) registeredOres.get(i), dust, ThermalExpansion.dustSilver, 5);
		}
		registeredOres = OreDictionary.getOres("ingotLead");
		for (int i = 0; i < registeredOres.size(); i++) {
			getInstance().addRecipe(240, (um) registeredOres.get(i), ThermalExpansion.dustLead);
		}
		registeredOres = OreDictionary.getOres("ingotBronze");
		for (int i = 0; i < registeredOres.size(); i++) {
			getInstance().addRecipe(240, (um) registeredOres.get(i), ThermalExpansion.dustBronze);
		}
		registeredOres = OreDictionary.getOres("ingotBrass");
		for (int i = 0; i < registeredOres.size(); i++) {
			getInstance().addRecipe(240, (um) registeredOres.get(i), ThermalExpansion.dustBrass);
		}
		registeredOres = OreDictionary.getOres("ingotElectrum");
		for (int i = 0; i < registeredOres.size(); i++) {
			getInstance().addRecipe(240, (um) registeredOres.get(i), ThermalExpansion.dustElectrum);
		}
		// Only the first registered entry is used, with a set to 1. If nothing is registered under
		// the name, the recipe is skipped and dustCharcoal stays null.
		registeredOres = OreDictionary.getOres("dustCharcoal");
		um dustCharcoal = null;

		if (registeredOres.size() > 0) {
			dustCharcoal = ((um) registeredOres.get(0)).l();
			dustCharcoal.a = 1;
			getInstance().addRecipe(160, new um(uk.m, 1, 1), dustCharcoal);
		}
		registeredOres = OreDictionary.getOres("dustCoal");
		um dustCoal = null;

		if (registeredOres.size() > 0) {
			dustCoal = ((um) registeredOres.get(0)).l();
			dustCoal.a = 1;
			getInstance().addRecipe(160, new um(uk.m), dustCoal);
		}
		// dustSulfur and dustSaltpeter must be resolved here, before the ore loops below, which
		// skip every entry while they are null.
		registeredOres = OreDictionary.getOres("dustSulfur");
		um dustSulfur = null;

		if (registeredOres.size() > 0) {
			dustSulfur = ((um) registeredOres.get(0)).l();
			dustSulfur.a = 2;
			getInstance().addRecipe(160, ThermalExpansion.crystalSulfur, dustSulfur);
		}
		registeredOres = OreDictionary.getOres("dustSaltpeter");
		um dustSaltpeter = null;

		if (registeredOres.size() > 0) {
			dustSaltpeter = ((um) registeredOres.get(0)).l();
			dustSaltpeter.a = 2;
			getInstance().addRecipe(160, ThermalExpansion.crystalNiter, dustSaltpeter);
		}
		registeredOres = OreDictionary.getOres("oreSulfur");
		for (int i = 0; i < registeredOres.size(); i++) {
			// Checked per entry: with no dustSulfur, every oreSulfur entry is skipped and sulfur
			// ore gets no recipe.
			if (dustSulfur != null) {
				um dustSulfurOre = dustSulfur.l();
				// a is set on the value from dustSulfur.l() rather than on dustSulfur, and the
				// secondary chance is 30.
				dustSulfurOre.a = 5;
				getInstance().addRecipe(240, (um) registeredOres.get(i), dustSulfurOre, ThermalExpansion.crystalSulfur, 30);
			}
		}
		registeredOres = OreDictionary.getOres("oreSaltpeter");
		for (int i = 0; i < registeredOres.size(); i++) {
			if (dustSaltpeter != null) {
				um dustSaltpeterOre = dustSaltpeter.l();
				dustSaltpeterOre.a = 3;
				getInstance().addRecipe(240, (um) registeredOres.get(i), dustSaltpeterOre, ThermalExpansion.crystalNiter, 15);
			}
		}
	}

	/**
	 * The four-argument form fixes the chance at 100, and the three-argument form at 0 with a null
	 * secondary. All validation happens in the five-argument form.
	 */
	@Override
	public boolean addRecipe(int energy, um input, um primaryOutput) {

		return addRecipe(energy, input, primaryOutput, null, 0);
	}

	@Override
	public boolean addRecipe(int energy, um input, um primaryOutput, um secondaryOutput) {

		return addRecipe(energy, input, primaryOutput, secondaryOutput, 100);
	}

	@Override
	public boolean addRecipe(int energy, um input, um primaryOutput, um secondaryOutput, int secondaryChance) {

		// Unlike CrucibleManager, no output count is checked, and a null secondaryOutput is
		// allowed.
		if (input == null || primaryOutput == null || energy <= 0) {
			return false;
		}
		// The first registration for a key wins. Both loaders ignore the false return, so a
		// duplicate is dropped without notice.
		if (recipeExists(input)) {
			return false;
		}
		PulverizerRecipe recipe = new PulverizerRecipe(input, primaryOutput, secondaryOutput, secondaryChance, energy);

		recipeMap.put(Arrays.asList(input.c, input.j()), recipe);
		recipeList.add(recipe);
		return true;
	}

	@Override
	public IPulverizerRecipe[] getRecipeList() {

		// Builds a new array in insertion order holding the stored recipe objects.
		return (IPulverizerRecipe[]) recipeList.toArray(new PulverizerRecipe[] {});
	}

}
