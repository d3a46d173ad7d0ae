package thermalexpansion.factory;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.factory.tileentity.TileMachine;

import unnamed.anq;
import unnamed.iq;
import unnamed.px;
import unnamed.um;
import unnamed.xv;

public class FactoryBlocksTest {

	static um hold(iq player, um stack) {

		player.bI.setInventorySlotContents(player.bI.currentItem, stack);
		return stack;
	}

	/** Places the held item on top of x, y - 1, z, as a right click on that block's top side. */
	static void place(iq player, um stack, int x, int y, int z) {

		hold(player, stack);
		player.rightClickBlock(x, y - 1, z, 1);
	}

	@Test
	public void eachMachineItemPlacesItsMachineFacingThePlayer() {

		xv world = Game.world();
		iq player = Game.player();
		int x = Game.spot();
		player.setSneaking(false);
		player.rotationYaw = 90;
		for (int meta = 0; meta < PropsFactory.nameMachine.length; meta++) {
			um stack = ThermalExpansionFactory.furnace.copy();
			stack.setItemDamage(meta);
			place(player, stack, x + 2 * meta, 70, 0);

			assertEquals(ThermalExpansionFactory.blockMachine.cm, world.getBlockId(x + 2 * meta, 70, 0));
			assertEquals(meta, world.getBlockMetadata(x + 2 * meta, 70, 0));
			anq tile = world.getBlockTileEntity(x + 2 * meta, 70, 0);
			String name = PropsFactory.nameMachine[meta];
			assertEquals("thermalexpansion.factory." + Character.toUpperCase(name.charAt(0)) + name.substring(1), anq.getMappedName(tile.getClass()));
			assertEquals(5, ((TileMachine) tile).getFacing());
			assertEquals(0, stack.a);
		}
		assertEquals("Rock Generator", ThermalExpansionFactory.rockGen.getItem().getItemDisplayName(ThermalExpansionFactory.rockGen));
	}

	@Test
	public void rockwoolIsPlacedInItsColourAndHardenedGlassOnlyComesBackByWrench() {

		xv world = Game.world();
		iq player = Game.player();
		int x = Game.spot();
		player.setSneaking(false);

		um wool = new um(ThermalExpansionFactory.blockRockwool, 3, 14);
		place(player, wool, x, 70, 0);
		assertEquals(ThermalExpansionFactory.blockRockwool.cm, world.getBlockId(x, 70, 0));
		assertEquals(14, world.getBlockMetadata(x, 70, 0));
		assertEquals(2, wool.a);
		assertEquals("Red Rockwool", wool.getItem().getItemDisplayName(wool));
		List drops = ThermalExpansionFactory.blockRockwool.getBlockDropped(world, x, 70, 0, 14, 0);
		assertEquals(14, ((um) drops.get(0)).getItemDamage());

		place(player, new um(ThermalExpansionFactory.blockGlass), x + 2, 70, 0);
		assertEquals(ThermalExpansionFactory.blockGlass.cm, world.getBlockId(x + 2, 70, 0));
		// Broken by hand it drops nothing.
		assertTrue(ThermalExpansionFactory.blockGlass.getBlockDropped(world, x + 2, 70, 0, 0, 0).isEmpty());

		// A plain right click and a wrench click without sneaking leave it in place.
		hold(player, ThermalExpansion.wrench.copy());
		player.rightClickBlock(x + 2, 70, 0, 2);
		assertEquals(ThermalExpansionFactory.blockGlass.cm, world.getBlockId(x + 2, 70, 0));

		int entities = world.entities.size();
		player.setSneaking(true);
		player.rightClickBlock(x + 2, 70, 0, 2);
		player.setSneaking(false);
		assertEquals(0, world.getBlockId(x + 2, 70, 0));
		assertEquals(entities + 1, world.entities.size());
		um dropped = ((px) world.entities.get(entities)).a;
		assertTrue(dropped.isItemEqual(new um(ThermalExpansionFactory.blockGlass)));
	}
}
