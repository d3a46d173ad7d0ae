/*
 * Checks factory blocks as a player places and uses them. Every machine metadata is placed from
 * its item, must face the player, must register its tile under a name built from
 * PropsFactory.nameMachine, and must open a matching screen and container. Rockwool keeps its
 * colour when placed and broken, and hardened glass drops only when a sneaking wrench takes it.
 */
package thermalexpansion.factory;

import static org.junit.Assert.*;

import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.factory.tileentity.TileMachine;

import unnamed.anq;
import unnamed.auy;
import unnamed.iq;
import unnamed.px;
import unnamed.um;
import unnamed.xv;

public class FactoryBlocksTest {

	@Test
	public void eachMachineItemPlacesItsMachineFacingThePlayerAndOpensItsScreen() {

		xv world = Game.world();
		int x = Game.spot();
		// Machines are placed two blocks apart along x. Each is made by clicking the south face
		// (side 3) of the block at z = -1, so it lands at z = 0.
		for (int meta = 0; meta < PropsFactory.nameMachine.length; meta++) {
			um stack = ThermalExpansionFactory.furnace.copy();
			stack.setItemDamage(meta);
			// The player turns a quarter further for each machine, and the front faces him.
			iq player = Game.hold(stack);
			// Yaw 0, 90, 180 and 270 have the player looking south, west, north and east. The
			// front therefore faces north (2), east (5), south (3) and west (4), which gives the
			// table {2, 5, 3, 4} indexed by meta % 4.
			player.rotationYaw = 90 * meta;
			player.rightClickBlock(x + 2 * meta, 70, -1, 3);

			assertEquals(ThermalExpansionFactory.blockMachine.cm, world.getBlockId(x + 2 * meta, 70, 0));
			assertEquals(meta, world.getBlockMetadata(x + 2 * meta, 70, 0));
			anq tile = world.getBlockTileEntity(x + 2 * meta, 70, 0);
			String name = PropsFactory.nameMachine[meta];
			// Only the first letter is capitalised, so a name such as "sawmill" becomes "Sawmill".
			// The tile, screen and container names are all built from this.
			name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
			assertEquals("thermalexpansion.factory." + name, anq.getMappedName(tile.getClass()));
			assertEquals(new int[] { 2, 5, 3, 4 }[meta % 4], ((TileMachine) tile).getFacing());
			assertEquals(0, stack.a);

			// Using the machine's side 2 with an empty hand opens its screen. Both the screen and
			// the player's open container must belong to this machine.
			assertTrue(Game.use(null, x + 2 * meta, 70, 0, 2));
			auy screen = (auy) Minecraft.x().r;
			assertTrue(screen.getClass().getSimpleName().startsWith("Gui" + name));
			assertEquals("Container" + name, player.openContainer.getClass().getSimpleName());
			assertSame(player.openContainer.getClass(), screen.d.getClass());
		}
		// The Rock Generator name check runs once, after the loop.
		Game.player().i();
		assertEquals("Rock Generator", ThermalExpansionFactory.rockGen.getItem().getItemDisplayName(ThermalExpansionFactory.rockGen));
	}

	@Test
	public void rockwoolIsPlacedInItsColourAndHardenedGlassOnlyComesBackByWrench() {

		xv world = Game.world();
		int x = Game.spot();

		// Placing one of three red rockwool (damage 14) sets metadata 14 and leaves 2 in hand.
		// Breaking it drops the same damage back.
		um wool = new um(ThermalExpansionFactory.blockRockwool, 3, 14);
		Game.place(wool, x, 70, 0);
		assertEquals(ThermalExpansionFactory.blockRockwool.cm, world.getBlockId(x, 70, 0));
		assertEquals(14, world.getBlockMetadata(x, 70, 0));
		assertEquals(2, Game.player().getCurrentEquippedItem().a);
		assertEquals("Red Rockwool", wool.getItem().getItemDisplayName(wool));
		List drops = ThermalExpansionFactory.blockRockwool.getBlockDropped(world, x, 70, 0, 14, 0);
		assertEquals(14, ((um) drops.get(0)).getItemDamage());

		Game.place(new um(ThermalExpansionFactory.blockGlass), x + 2, 70, 0);
		assertEquals(ThermalExpansionFactory.blockGlass.cm, world.getBlockId(x + 2, 70, 0));
		// Broken by hand it drops nothing.
		assertTrue(ThermalExpansionFactory.blockGlass.getBlockDropped(world, x + 2, 70, 0, 0, 0).isEmpty());

		// A wrench click without sneaking leaves it in place.
		Game.wrench(x + 2, 70, 0, 2, false);
		assertEquals(ThermalExpansionFactory.blockGlass.cm, world.getBlockId(x + 2, 70, 0));

		// The size before the sneaking wrench click is also the index where the one new dropped
		// entity appears.
		int entities = world.entities.size();
		Game.wrench(x + 2, 70, 0, 2, true);
		assertEquals(0, world.getBlockId(x + 2, 70, 0));
		assertEquals(entities + 1, world.entities.size());
		um dropped = ((px) world.entities.get(entities)).a;
		assertTrue(dropped.isItemEqual(new um(ThermalExpansionFactory.blockGlass)));
	}
}
