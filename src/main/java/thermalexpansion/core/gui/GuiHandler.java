package thermalexpansion.core.gui;

import cpw.mods.fml.common.network.IGuiHandler;

import java.util.HashMap;
import java.util.Map;

import unnamed.anq;
import unnamed.qw;
import unnamed.qx;
import unnamed.xv;

/**
 * GUI handler of every module. Ids are handed out from 1 in registration order, so the server and
 * the client must register their GUIs in the same order. Each Container and Gui class is built
 * through its (qw inventory, anq tile) constructor, with the tile at the GUI's coordinates.
 */
public class GuiHandler implements IGuiHandler {

	public static GuiHandler instance = new GuiHandler();

	/**
	 * Shared by both register methods and by every module, so ids never repeat across modules.
	 */
	private static int guiIdCounter = 0;
	private static Map serverGuis = new HashMap();
	private static Map clientGuis = new HashMap();

	public static int registerServerGuiTile(Class containerClass) {

		guiIdCounter++;
		serverGuis.put(guiIdCounter, containerClass);
		return guiIdCounter;
	}

	public static int registerClientGuiTile(Class guiClass, Class containerClass) {

		guiIdCounter++;
		// The container is also stored for the server, so one id opens both halves.
		serverGuis.put(guiIdCounter, containerClass);
		clientGuis.put(guiIdCounter, guiClass);
		return guiIdCounter;
	}

	@Override
	public Object getServerGuiElement(int id, qx player, xv world, int x, int y, int z) {

		return createElement((Class) serverGuis.get(id), player, world, x, y, z);
	}

	@Override
	public Object getClientGuiElement(int id, qx player, xv world, int x, int y, int z) {

		return createElement((Class) clientGuis.get(id), player, world, x, y, z);
	}

	/**
	 * Null when the id is unknown or no tile is at the coordinates.
	 */
	private Object createElement(Class elementClass, qx player, xv world, int x, int y, int z) {

		anq tile = world.q(x, y, z);

		// Both a missing class and a missing tile give null; neither throws.
		if (elementClass == null || tile == null) {
			return null;
		}
		try {
			// Each class needs a public constructor taking exactly (qw, anq), because
			// getConstructor finds only public ones.
			return elementClass.getConstructor(qw.class, anq.class).newInstance(player.bI, tile);
		} catch (Exception e) {
			// Reflection failures are wrapped so the caller gets an unchecked exception naming the
			// class.
			throw new RuntimeException("Could not open GUI " + elementClass.getName(), e);
		}
	}

}
