package thermalexpansion.api.core;

/**
 * Tiles that can be switched by redstone: disabled ignores the signal, otherwise the tile runs
 * while the signal matches the state.
 */
public interface IRedstoneControl {

	public boolean getRedstoneDisable();

	public boolean getRedstoneState();

	public boolean redstoneControl();

	public boolean redstoneControlOrDisable();

	public boolean toggleRedstoneDisable();

	public boolean toggleRedstoneState();

	/**
	 * Sets both flags at once. disable wins over state, as described above.
	 */
	public boolean setRedstoneInfo(boolean disable, boolean state);

}
