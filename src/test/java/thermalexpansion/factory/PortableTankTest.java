package thermalexpansion.factory;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.factory.tileentity.TilePortableTank;

import unnamed.iq;
import unnamed.px;
import unnamed.uk;
import unnamed.um;
import unnamed.xv;

public class PortableTankTest {

	/**
	 * Counts by item id only: damage is ignored, and null slots add 0.
	 */
	static int count(iq player, uk item) {

		int n = 0;
		for (um stack : player.bI.mainInventory) {
			n += stack != null && stack.c == item.cg ? stack.a : 0;
		}
		return n;
	}

	@Test
	public void bucketsFillAndDrainItOverflowGoesUpAndTheWrenchTogglesAndDismantles() {

		xv world = Game.world();
		iq player = Game.player();
		int x = Game.spot();
		// Out of creative mode, so using a bucket changes the held stack; the emptied inventory
		// makes the counts below start at 0.
		player.capabilities.isCreativeMode = false;
		Arrays.fill(player.bI.mainInventory, null);

		TilePortableTank lower = (TilePortableTank) Game.place(ThermalExpansionFactory.portableTank, x, 70, 0);
		TilePortableTank upper = (TilePortableTank) Game.place(ThermalExpansionFactory.portableTank, x, 71, 0);
		assertNotNull(lower);
		assertTrue("a tank placed on a tank pushes down", upper.myMode);
		assertFalse(lower.myMode);

		// Nine water buckets: eight fill the lower tank, the ninth overflows into the upper one.
		for (int i = 0; i < 9; i++) {
			// Each tank holds 8000, so 8 buckets of 1000 fill the lower one and the ninth has to
			// go to the tank above.
			assertTrue(Game.use(new um(uk.bucketWater), x, 70, 0, 2));
			assertTrue(new um(uk.bucketEmpty).isItemEqual(player.getCurrentEquippedItem()));
		}
		assertEquals(8000, lower.getTankLiquid().amount);
		assertEquals(1000, upper.getTankLiquid().amount);
		// 20 ticks later the upper tank still holds 1000, since the full tank below can take none
		// of it.
		Game.tick(20);
		assertEquals(1000, upper.getTankLiquid().amount);

		// Two empty buckets on the lower tank: one comes back filled, the tank loses 1000.
		Game.use(new um(uk.bucketEmpty, 2), x, 70, 0, 2);
		// Only one bucket of the held pair is filled; the other stays in hand, and the filled one
		// goes to the inventory.
		assertEquals(1, player.getCurrentEquippedItem().a);
		assertEquals(1, count(player, uk.bucketWater));
		assertEquals(7000, lower.getTankLiquid().amount);
		// So does a single one.
		Game.use(new um(uk.bucketEmpty), x, 70, 0, 2);
		assertEquals(2, count(player, uk.bucketWater));
		assertEquals(6000, lower.getTankLiquid().amount);

		// The wrench toggles the mode; sneaking with it dismantles the tank into an item holding its liquid.
		Game.wrench(x, 70, 0, 2, false);
		assertTrue(lower.myMode);
		// The entity count is noted so that the dropped tank item is the first entity added after
		// it.
		int entities = world.entities.size();
		Game.wrench(x, 71, 0, 2, true);
		assertEquals(0, world.getBlockId(x, 71, 0));
		um item = ((px) world.entities.get(entities)).a;
		assertEquals(ThermalExpansionFactory.blockTank.cm, item.c);
		List tooltip = new ArrayList();
		item.getItem().addInformation(item, player, tooltip, false);
		// The item carries the liquid and the amount it had: 1000 of the tank's 8000.
		assertEquals("[Liquid: Water, Level: 1000 / 8000 mB]", tooltip.toString());

		// Placed again it holds that liquid, and the last empty bucket in hand drains it.
		TilePortableTank placed = (TilePortableTank) Game.place(item, x, 71, 0);
		assertEquals(1000, placed.getTankLiquid().amount);
		assertEquals(9, placed.getTankLiquid().itemID);
		Game.use(new um(uk.bucketEmpty), x, 71, 0, 2);
		assertNull(placed.getTankLiquid());
		assertEquals(2, count(player, uk.bucketWater));
		assertEquals(0, count(player, uk.bucketEmpty));
	}

	@Test
	public void sidesPushModeAndSaveRules() {

		Game.world();
		TilePortableTank tile = new TilePortableTank();
		LiquidStack lava = new LiquidStack(11, 500);
		// Horizontal sides neither fill nor drain; top, bottom and an unknown side do.
		assertEquals(0, tile.fill(ForgeDirection.NORTH, lava, true));
		assertEquals(500, tile.fill(ForgeDirection.UP, lava, true));
		assertEquals(0, Game.fill(tile, ForgeDirection.UP, 9, 500));
		assertNull(tile.drain(ForgeDirection.EAST, 100, true));
		assertEquals(100, tile.drain(ForgeDirection.UNKNOWN, 100, true).amount);
		// In push mode the bottom is closed unless a tank is below.
		tile.myMode = true;
		assertEquals(0, tile.fill(ForgeDirection.DOWN, lava, true));
		// This tile has no tank below it, so push mode closes the bottom both ways, while the top
		// still drains.
		assertNull(tile.drain(ForgeDirection.DOWN, 100, true));
		assertEquals(100, tile.drain(ForgeDirection.UP, 100, true).amount);

		unnamed.bq data = new unnamed.bq();
		// 500 filled and 2 × 100 drained leaves 300, which must load back together with the push
		// mode.
		tile.b(data);
		TilePortableTank loaded = new TilePortableTank();
		loaded.a(data);
		assertTrue(loaded.myMode);
		assertEquals(300, loaded.getTankLiquid().amount);
		assertEquals(11, loaded.getTankLiquid().itemID);
	}
}
