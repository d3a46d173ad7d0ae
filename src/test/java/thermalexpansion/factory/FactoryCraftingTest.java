/*
 * Crafts factory items through the game's recipes and checks the results: the machine frame, each
 * machine metadata from a table of parts, the alternate pulverizer (off by default), the portable
 * tank, and rockwool from smelting slag and from dyeing.
 */
package thermalexpansion.factory;

import static org.junit.Assert.*;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;

import unnamed.amj;
import unnamed.uk;
import unnamed.um;
import unnamed.wd;

public class FactoryCraftingTest {

	static um stack(Object o) {

		// A ready stack is copied so each grid slot gets its own. Otherwise a new one is made from
		// a uk or an amj, and any other type throws ClassCastException.
		return o instanceof um ? ((um) o).copy() : o instanceof uk ? new um((uk) o) : new um((amj) o);
	}

	@Test
	public void theFrameEachMachineAndTheTankCraft() {

		Game.world();
		um i = new um(uk.o), g = new um(amj.P);
		um frame = Game.craft(i, g, i, g, new um(uk.p), g, i, g, i);
		assertTrue(frame.isItemEqual(ThermalExpansionFactory.machineFrame));

		um copper = ThermalExpansion.ingotCopper, tin = ThermalExpansion.ingotTin;
		um coil = ThermalExpansion.powerCoilGold, servo = ThermalExpansion.pneumaticServo;
		// The row index is the machine metadata it must craft. Within a row come the top middle,
		// the two middle sides, the bottom corners, and the bottom middle of the grid.
		Object[][] parts = { { uk.aC, amj.ao, copper, coil }, { amj.ac, uk.ap, copper, coil }, { uk.h, amj.A, copper, coil },
				{ uk.aw, amj.H, copper, coil }, { uk.aw, amj.bD, copper, coil }, { uk.aw, amj.P, copper, coil },
				{ amj.ac, amj.aX, copper, coil }, { amj.ac, amj.P, tin, servo }, { uk.aw, amj.P, tin, servo } };
		for (int meta = 0; meta < parts.length; meta++) {
			Object[] p = parts[meta];
			// The grid rows are: empty, part 0, empty; part 1, frame, part 1; part 2, part 3, part
			// 2.
			um machine = Game.craft(null, stack(p[0]), null, stack(p[1]), frame, stack(p[1]), (um) p[2], (um) p[3], (um) p[2]);
			assertNotNull(PropsFactory.nameMachine[meta], machine);
			assertTrue(machine.isItemEqual(new um(ThermalExpansionFactory.blockMachine, 1, meta)));
		}
		// The alternate pulverizer (diamonds beside the piston) is off by default.
		um d = new um(uk.n), piston = new um(amj.ac), flint = new um(uk.ap);
		assertNull(Game.craft(d, piston, d, flint, frame, flint, copper, coil, copper));

		um glass = new um(ThermalExpansionFactory.blockGlass);
		// Glass goes in a plus shape around tin in the centre, with the corners left empty.
		um tank = Game.craft(null, glass, null, glass, tin, glass, null, glass, null);
		assertTrue(tank.isItemEqual(ThermalExpansionFactory.portableTank));
	}

	@Test
	public void slagSmeltsIntoRockwoolAndADyeColoursEight() {

		Game.world();
		um wool = wd.a().getSmeltingResult(ThermalExpansion.slag);
		assertTrue(wool.isItemEqual(new um(ThermalExpansionFactory.blockRockwool, 1, 8)));

		// Red dye (damage 1) gives red rockwool (metadata 14), from rockwool of any colour.
		um red = Game.craft(wool, wool, wool, wool, new um(uk.aW, 1, 1), wool, wool, wool, wool);
		assertEquals(8, red.a);
		assertTrue(red.isItemEqual(new um(ThermalExpansionFactory.blockRockwool, 1, 14)));
		um black = Game.craft(red, red, red, red, new um(uk.aW, 1, 0), red, red, red, red);
		assertEquals(15, black.getItemDamage());
	}
}
