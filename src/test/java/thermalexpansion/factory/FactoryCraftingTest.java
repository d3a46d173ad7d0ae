package thermalexpansion.factory;

import static org.junit.Assert.*;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansion;
import thermalexpansion.ThermalExpansionFactory;

import unnamed.CraftingManager;
import unnamed.amj;
import unnamed.uk;
import unnamed.um;
import unnamed.wd;

public class FactoryCraftingTest {

	static um stack(Object o) {

		return o instanceof um ? ((um) o).copy() : o instanceof uk ? new um((uk) o) : new um((amj) o);
	}

	/** A 3x3 grid from three rows of keys, each key character followed by what it stands for. */
	static um craft(String rows, Object... keys) {

		um[] grid = new um[9];
		for (int i = 0; i < 9; i++) {
			for (int k = 0; k < keys.length; k += 2) {
				if (rows.charAt(i) == (Character) keys[k]) {
					grid[i] = stack(keys[k + 1]);
				}
			}
		}
		return CraftingManager.getInstance().findMatchingRecipe(grid);
	}

	@Test
	public void theFrameEachMachineAndTheTankCraft() {

		Game.world();
		um frame = craft("IGIGXGIGI", 'I', uk.o, 'G', amj.P, 'X', uk.p);
		assertTrue(frame.isItemEqual(ThermalExpansionFactory.machineFrame));

		um copper = ThermalExpansion.ingotCopper, tin = ThermalExpansion.ingotTin;
		um coil = ThermalExpansion.powerCoilGold, servo = ThermalExpansion.pneumaticServo;
		Object[][] parts = { { uk.aC, amj.ao, copper, coil }, { amj.ac, uk.ap, copper, coil }, { uk.h, amj.A, copper, coil },
				{ uk.aw, amj.H, copper, coil }, { uk.aw, amj.bD, copper, coil }, { uk.aw, amj.P, copper, coil },
				{ amj.ac, amj.aX, copper, coil }, { amj.ac, amj.P, tin, servo }, { uk.aw, amj.P, tin, servo } };
		for (int meta = 0; meta < parts.length; meta++) {
			Object[] p = parts[meta];
			um machine = craft(" X YCYIPI", 'C', frame, 'X', p[0], 'Y', p[1], 'I', p[2], 'P', p[3]);
			assertNotNull(PropsFactory.nameMachine[meta], machine);
			assertTrue(machine.isItemEqual(new um(ThermalExpansionFactory.blockMachine, 1, meta)));
		}
		// The alternate pulverizer (diamonds beside the piston) is off by default.
		assertNull(craft("DXDYCYIPI", 'C', frame, 'X', amj.ac, 'Y', uk.ap, 'I', copper, 'P', coil, 'D', uk.n));

		um tank = craft(" G GTG G ", 'G', ThermalExpansionFactory.blockGlass, 'T', tin);
		assertTrue(tank.isItemEqual(ThermalExpansionFactory.portableTank));
	}

	@Test
	public void slagSmeltsIntoRockwoolAndADyeColoursEight() {

		Game.world();
		um wool = wd.a().getSmeltingResult(ThermalExpansion.slag);
		assertTrue(wool.isItemEqual(new um(ThermalExpansionFactory.blockRockwool, 1, 8)));

		// Red dye (damage 1) gives red rockwool (metadata 14), from rockwool of any colour.
		um red = craft("####D####", '#', wool, 'D', new um(uk.aW, 1, 1));
		assertEquals(8, red.a);
		assertTrue(red.isItemEqual(new um(ThermalExpansionFactory.blockRockwool, 1, 14)));
		um black = craft("####D####", '#', red, 'D', new um(uk.aW, 1, 0));
		assertEquals(15, black.getItemDamage());
	}
}
