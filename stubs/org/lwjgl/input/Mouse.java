// Stand-in for LWJGL's mouse (no input device here: reports no input).
package org.lwjgl.input;

public class Mouse {

	/**
	 * Always 0 here. LWJGL gives the wheel movement of the current event.
	 */
	public static int getEventDWheel() {
		return 0;
	}
}
