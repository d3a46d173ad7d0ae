/*
 * Asks TransposerManager and SmelterManager for recipes directly, with no machine placed, after
 * Game.world() has run once for the class. The transposer test checks that one registration
 * answers both a fill and an extraction look-up, for the buckets and for a container added at test
 * time. The smelter test checks that a pair of inputs is found in either order, and that the
 * reversed pair cannot be added a second time.
 */
package thermalexpansion.factory;

import static org.junit.Assert.*;

import net.minecraftforge.liquids.LiquidStack;

import org.junit.BeforeClass;
import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.PropsCore;
import thermalexpansion.factory.crafting.SmelterManager;
import thermalexpansion.factory.crafting.TransposerManager;

import unnamed.amj;
import unnamed.uk;
import unnamed.um;

/** Recipe look-ups of the managers the machines ask. */
public class RecipeManagerTest {

	@BeforeClass
	public static void start() {

		Game.world();
	}

	@Test
	public void transposerRecipesGoBothWaysForEveryRegisteredContainer() {

		LiquidStack water = new LiquidStack(PropsCore.WATER_ID, 1000);
		TransposerManager.FillerRecipe fill = TransposerManager.getFillRecipe(new um(uk.bucketEmpty), water);
		assertTrue(new um(uk.bucketWater).a(fill.getOutput()));
		assertEquals(80, fill.getEnergy());
		// A liquid id one above water finds no fill recipe, so the look-up keys on the liquid as
		// well as on the container.
		assertNull(TransposerManager.getFillRecipe(new um(uk.bucketEmpty), new LiquidStack(PropsCore.WATER_ID + 1, 1000)));
		TransposerManager.FillerRecipe extract = TransposerManager.getExtractionRecipe(new um(uk.bucketLava));
		assertTrue(new um(uk.bucketEmpty).a(extract.getOutput()));
		assertEquals(PropsCore.LAVA_ID, extract.getLiquid().itemID);
		assertEquals(1000, extract.getLiquid().amount);

		// A container added with no energy, as the IC2 cells are, works both ways too.
		assertTrue(TransposerManager.addRecipe(new um(uk.aK), new um(uk.aK, 1, 3), water));
		// addRecipe without an energy argument still gives a fill energy of 160, twice the 80 of
		// the bucket above.
		assertEquals(160, TransposerManager.getFillRecipe(new um(uk.aK), water).getEnergy());
		assertTrue(new um(uk.aK).a(TransposerManager.getExtractionRecipe(new um(uk.aK, 1, 3)).getOutput()));
		// A second full form for the same empty container is refused, and addRecipe returns false.
		assertFalse(TransposerManager.addRecipe(new um(uk.aK), new um(uk.aK, 1, 4), water));
	}

	@Test
	public void smelterFindsAPairInEitherOrder() {

		SmelterManager.SmelterRecipe recipe = SmelterManager.getRecipe(ThermalExpansion.ingotLead, ThermalExpansion.dustObsidian);
		assertTrue(new um(ThermalExpansionFactory.blockGlass).a(recipe.getOutput()));
		assertTrue(ThermalExpansion.ingotLead.a(recipe.getPrimaryInput()));
		recipe = SmelterManager.getRecipe(ThermalExpansion.dustObsidian, ThermalExpansion.ingotLead);
		assertTrue(ThermalExpansion.dustObsidian.a(recipe.getPrimaryInput()));
		assertEquals(800, recipe.getEnergy());
		// A null second input returns null rather than a match on the first input alone.
		assertNull(SmelterManager.getRecipe(ThermalExpansion.ingotLead, null));
		// Adding the reversed pair is refused, because the existing recipe already matches either
		// order.
		assertFalse(SmelterManager.getInstance().addRecipe(400, ThermalExpansion.dustObsidian, ThermalExpansion.ingotLead, new um(amj.P)));
	}
}
