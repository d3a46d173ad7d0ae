package thermalexpansion.factory;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.liquids.LiquidStack;

import org.junit.Test;

import thermalexpansion.Game;
import thermalexpansion.ThermalExpansionFactory;
import thermalexpansion.factory.tileentity.TileMachine;
import thermalexpansion.factory.tileentity.TileRockGen;

import unnamed.atj;
import unnamed.aue;
import unnamed.auy;
import unnamed.iq;
import unnamed.xv;

public class ScreenTest {

	/** A mouse click at a position relative to the screen's image. */
	static void click(auy screen, int x, int y, int button) throws Exception {

		Method click = aue.class.getDeclaredMethod("a", int.class, int.class, int.class);
		click.setAccessible(true);
		click.invoke(screen, x + (screen.g - screen.b) / 2, y + (screen.h - screen.c) / 2, button);
	}

	/** Draws frames with the mouse at a position relative to the screen's image (tabs open a step a frame). */
	static void draw(auy screen, int x, int y, int frames) {

		for (int i = 0; i < frames; i++) {
			screen.a(x + (screen.g - screen.b) / 2, y + (screen.h - screen.c) / 2, 0.0F);
		}
	}

	static auy open(iq player, int meta, int x) {

		placeMachine(player, meta, x);
		FactoryBlocksTest.hold(player, null);
		assertTrue(player.rightClickBlock(x, 70, 0, 2));
		return (auy) Minecraft.x().r;
	}

	static void placeMachine(iq player, int meta, int x) {

		unnamed.um stack = ThermalExpansionFactory.furnace.copy();
		stack.setItemDamage(meta);
		FactoryBlocksTest.place(player, stack, x, 70, 0);
	}

	@Test
	public void eachMachineOpensItsScreenAndTheTabsChangeItsSides() throws Exception {

		xv world = Game.world();
		iq player = Game.player();
		int x = Game.spot();
		player.setSneaking(false);
		player.rotationYaw = 0;
		for (int meta = 0; meta < PropsFactory.nameMachine.length; meta++) {
			String name = PropsFactory.nameMachine[meta];
			name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
			auy screen = open(player, meta, x + 2 * meta);
			assertTrue(screen.getClass().getSimpleName().startsWith("Gui" + name));
			assertEquals("Container" + name, player.openContainer.getClass().getSimpleName());
			assertSame(player.openContainer.getClass(), screen.d.getClass());
		}

		// The pulverizer: energy, redstone and configuration tabs stack down the right edge; a click opens one.
		auy screen = open(player, 1, x + 20);
		TileMachine tile = (TileMachine) world.getBlockTileEntity(x + 20, 70, 0);
		assertEquals("ContainerPulverizer", screen.d.getClass().getSimpleName());
		assertEquals(2, tile.getFacing());
		click(screen, 180, 26 + 4, 0);
		draw(screen, 0, 0, 12);
		click(screen, 176 + 30, 26 + 24, 0);
		assertTrue(tile.getRedstoneDisable());

		// The configuration tab, below the open redstone one, opens and closes that; a left click on a
		// face moves that side to the next group, a right click back, and the front does not change.
		int topTexture = tile.getBlockTexture(1), frontTexture = tile.getBlockTexture(2);
		click(screen, 180, 26 + 92 + 4, 0);
		draw(screen, 0, 0, 12);
		click(screen, 176 + 45, 48 + 30, 0);
		assertTrue(topTexture != tile.getBlockTexture(1));
		click(screen, 176 + 45, 48 + 30, 1);
		assertEquals(topTexture, tile.getBlockTexture(1));
		click(screen, 176 + 45, 48 + 50, 0);
		assertEquals(frontTexture, tile.getBlockTexture(2));
	}

	@Test
	public void theRockGeneratorWaterGaugeTellsItsOwnTank() throws Exception {

		xv world = Game.world();
		iq player = Game.player();
		int x = Game.spot();
		final List<String> text = new ArrayList<String>();
		atj font = Minecraft.x().p;
		Minecraft.x().p = new atj() {

			@Override
			public void a(String s, int x, int y, int color) {

				text.add(s);
			}
		};
		try {
			placeMachine(player, 7, x);
			((TileRockGen) world.getBlockTileEntity(x, 70, 0)).fill(ForgeDirection.UNKNOWN, new LiquidStack(9, 1000), true);
			FactoryBlocksTest.hold(player, null);
			player.rightClickBlock(x, 70, 0, 2);
			draw((auy) Minecraft.x().r, 160, 30, 1);
		} finally {
			Minecraft.x().p = font;
		}
		assertTrue(text.toString(), text.contains("1000 / " + TileRockGen.maxLiquid + " mB"));
	}
}
