/*
 * Drives machine screens through the Game helper. Game.use with no stack on a placed machine opens
 * its screen, and then Game.click and Game.draw act on that screen. Each test ends with a call to
 * i() on Game.player(), the rock generator test inside a finally block.
 */
package thermalexpansion.factory;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeDirection;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.core.PropsCore;
import thermalexpansion.factory.tileentity.TileCrucible;
import thermalexpansion.factory.tileentity.TileMachine;
import thermalexpansion.factory.tileentity.TileRockGen;
import thermalexpansion.factory.tileentity.TileWaterGen;

import unnamed.amj;
import unnamed.atj;
import unnamed.um;

public class ScreenTest {

	@Test
	public void theConfigurationTabMovesTheSidesOfTheMachine() {

		int x = Game.spot();
		TileMachine tile = (TileMachine) Game.place(ThermalExpansionFactory.pulverizer, x, 70, 0);
		assertTrue(Game.use(null, x, 70, 0, 2));
		// The clicks below are checked against facing 2, the side the machine turned to when
		// placed.
		assertEquals(2, tile.getFacing());

		// The configuration tab, third down the right edge, opens on a click; a left click on a face moves that side to
		// the next group, a right click back, and the front does not change.
		int topTexture = tile.getBlockTexture(1), frontTexture = tile.getBlockTexture(2);
		// The face clicks follow a Game.draw after the tab click. Going by which texture each
		// click changes, the top face is at y 48 + 30 and the front at 48 + 50.
		Game.click(180, 48 + 4, 0);
		Game.draw(0, 0, 12);
		Game.click(176 + 45, 48 + 30, 0);
		assertTrue(topTexture != tile.getBlockTexture(1));
		Game.click(176 + 45, 48 + 30, 1);
		assertEquals(topTexture, tile.getBlockTexture(1));
		Game.click(176 + 45, 48 + 50, 0);
		assertEquals(frontTexture, tile.getBlockTexture(2));
		Game.player().i();
	}

	@Test
	public void theScreenOfAnEmptyCrucibleLeavesItsTankEmpty() {

		int x = Game.spot();
		TileCrucible crucible = (TileCrucible) Game.place(ThermalExpansionFactory.crucible, x, 70, 0);
		assertTrue(Game.use(null, x, 70, 0, 2));
		Game.tick(1);
		Game.player().i();
		// The screen is opened while the tank is empty. Two inputs and a provider refilled to
		// getMaxEnergyStored before each of 20 rounds must still leave lava in the tank.
		crucible.a(0, new um(amj.be, 2));
		for (int i = 0; i < 20; i++) {
			MachineJobsTest.power(crucible, crucible.getPowerProvider().getMaxEnergyStored());
			Game.tick(10);
		}
		assertEquals(PropsCore.LAVA_ID, crucible.getTankLiquid().itemID);
	}

	@Test
	public void theRockGeneratorWaterGaugeTellsItsOwnTank() {

		int x = Game.spot();
		final List<String> text = new ArrayList<String>();
		atj font = Minecraft.x().p;
		// A water generator tank of another size must not change the rock generator's gauge.
		int waterGenTank = TileWaterGen.maxLiquid;
		// maxLiquid is static, so the change reaches every water generator and is undone in the
		// finally block. With a doubled size, a gauge that read the water generator's field would
		// show a different maximum.
		TileWaterGen.maxLiquid = 2 * TileRockGen.maxLiquid;
		// The atj kept as font is replaced with one whose a(String, int, int, int) override
		// records each string, so the gauge text can be read from the list.
		Minecraft.x().p = new atj() {

			@Override
			public void a(String s, int x, int y, int color) {

				text.add(s);
			}
		};
		try {
			Game.fill(Game.place(ThermalExpansionFactory.rockGen, x, 70, 0), ForgeDirection.UNKNOWN, 9, 1000);
			Game.use(null, x, 70, 0, 2);
			Game.draw(160, 30, 1);
		} finally {
			Minecraft.x().p = font;
			TileWaterGen.maxLiquid = waterGenTank;
			Game.player().i();
		}
		// The recorded list is the assert message, so a failure shows what was drawn.
		assertTrue(text.toString(), text.contains("1000 / " + TileRockGen.maxLiquid + " mB"));
	}
}
