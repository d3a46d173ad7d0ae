// Stand-in for the game's client.
package net.minecraft.client;

import unnamed.NetClientHandler;
import unnamed.SoundManager;
import unnamed.atj;
import unnamed.aue;
import unnamed.bap;
import unnamed.qx;
import unnamed.xv;

public class Minecraft {

	private static final Minecraft instance = new Minecraft();

	/** GUI screen size. */
	private static final int WIDTH = 427, HEIGHT = 240;

	/** The client world. */
	public xv e;
	/** The client player. */
	public qx g;
	public bap o = new bap();
	public atj p = new atj();
	/** The screen shown, or null. */
	public aue r;
	public SoundManager A = new SoundManager();
	/** True while a game is running. */
	public boolean G;

	private final NetClientHandler sendQueue = new NetClientHandler();

	private Minecraft() {
	}

	public static Minecraft x() {
		return instance;
	}

	public NetClientHandler r() {
		return sendQueue;
	}

	/** Shows the screen (set up, then drawn once); null closes the screen shown. */
	public void displayGuiScreen(aue screen) {
		r = screen;
		if (screen == null) {
			return;
		}
		screen.f = this;
		screen.l = p;
		// A fixed size here; the game's client scales it from the window size.
		screen.g = WIDTH;
		screen.h = HEIGHT;
		screen.i.clear();
		screen.A_();
		screen.a(0, 0, 0.0F);
	}
}
