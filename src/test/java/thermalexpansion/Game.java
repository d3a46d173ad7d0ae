package thermalexpansion;

import java.io.File;

import net.minecraft.launcher.Launcher;

import unnamed.iq;
import unnamed.xv;

/** Starts the mods once per test JVM through the stand-in launcher, as the README's start command does. */
public final class Game {

	public static final File DIR = new File("target/game");

	private static int lastSpot;

	public static xv world() {

		Launcher.start(DIR);
		return Launcher.world();
	}

	public static iq player() {

		world();
		return Launcher.player();
	}

	public static void tick(int n) {

		world();
		Launcher.tick(n);
	}

	/** An x coordinate far from every other test's, since the tests share one world. */
	public static synchronized int spot() {

		return lastSpot += 1000;
	}
}
