// Stand-in for the game's launcher: starts the mods through FML's loader, opens a single-player world and ticks it.
package net.minecraft.launcher;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.registry.TickRegistry;

import net.minecraft.client.Minecraft;

import unnamed.iq;
import unnamed.xv;

public class Launcher {

	private static boolean started;
	private static xv world;
	private static iq player;

	/** args[0]: game directory; args[1]: ticks to run (default 20). */
	public static void main(String[] args) {

		start(new File(args[0]));
		tick(args.length > 1 ? Integer.parseInt(args[1]) : 20);
		for (Object mod : Loader.getModList()) {
			Mod info = mod.getClass().getAnnotation(Mod.class);
			System.out.println(info.modid() + ", " + info.name() + ", " + info.version());
		}
		System.exit(0);
	}

	/** Once per JVM: loads the mods (config folder gameDir/config), then opens the world with its player and starts the game. */
	public static synchronized void start(File gameDir) {

		if (started) {
			return;
		}
		started = true;
		Loader.loadMods(new File(gameDir, "config"));
		world = new xv();
		player = new iq(world, "Player");
		Minecraft mc = Minecraft.x();
		mc.e = world;
		mc.g = player;
		mc.G = true;
	}

	public static xv world() {

		return world;
	}

	public static iq player() {

		return player;
	}

	/** Each tick: client tick handlers start, the world ticks, the handlers end; CLIENTGUI ticks carry the open screen. */
	public static synchronized void tick(int n) {

		for (int i = 0; i < n; i++) {
			fire(true);
			world.tick();
			fire(false);
		}
	}

	private static void fire(boolean start) {

		Object screen = Minecraft.x().r;
		for (ITickHandler handler : new ArrayList<ITickHandler>(TickRegistry.getTickHandlers(Side.CLIENT))) {
			EnumSet<TickType> ticks = handler.ticks();
			if (ticks.contains(TickType.CLIENT)) {
				run(handler, start, TickType.CLIENT);
			}
			if (screen != null && ticks.contains(TickType.CLIENTGUI)) {
				run(handler, start, TickType.CLIENTGUI, screen);
			}
		}
	}

	private static void run(ITickHandler handler, boolean start, TickType type, Object... data) {

		if (start) {
			handler.tickStart(EnumSet.of(type), data);
		} else {
			handler.tickEnd(EnumSet.of(type), data);
		}
	}
}
