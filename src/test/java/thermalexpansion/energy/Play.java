package thermalexpansion.energy;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;

import thermalexpansion.Game;

import unnamed.aue;
import unnamed.iq;
import unnamed.um;

/** The player's hands on the shared test world. */
final class Play {

	/** A fresh x coordinate, with the game started. */
	static int spot() {

		Game.world();
		return Game.spot();
	}

	static iq player() {

		iq player = Game.player();
		player.setSneaking(false);
		player.i();
		return player;
	}

	static um hold(um stack) {

		iq player = Game.player();
		player.bI.a(player.bI.currentItem, stack);
		return stack;
	}

	/** Places the stack at x, y, z as a player does, clicking the +z face of the (empty) spot before it. */
	static void place(um stack, int x, int y, int z) {

		hold(stack);
		player().rightClickBlock(x, y, z - 1, 3);
	}

	static boolean use(um held, int x, int y, int z) {

		hold(held);
		return player().rightClickBlock(x, y, z, 1);
	}

	static aue screen() {

		return Minecraft.x().r;
	}

	static void frames(int n) {

		for (int i = 0; i < n; i++) {
			screen().a(0, 0, 0.0F);
		}
	}

	/** Moves the mouse to a point relative to the screen's image and presses a button there. */
	static void click(int relX, int relY, int button) throws Exception {

		aue screen = screen();
		int x = relX + (screen.g - 176) / 2, y = relY + (screen.h - 166) / 2;
		screen.a(x, y, 0.0F);
		Method clicked = aue.class.getDeclaredMethod("a", int.class, int.class, int.class);
		clicked.setAccessible(true);
		clicked.invoke(screen, x, y, button);
	}
}
