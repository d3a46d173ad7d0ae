// Stand-in for FML's side enum.
package cpw.mods.fml.common;

public enum Side {
	CLIENT, SERVER
}
