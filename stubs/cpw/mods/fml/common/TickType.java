// Stand-in for FML's tick types.
package cpw.mods.fml.common;

public enum TickType {
	/** A client tick; carries no data. */
	CLIENT,
	/** A client tick while a screen is open; the data is the screen. */
	CLIENTGUI
}
