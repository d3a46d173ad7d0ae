package thermalexpansion.api.core;

/**
 * Tiles whose sides each cycle through a number of configurations.
 */
public interface IReconfigurableSides {

	/**
	 * decrSide and incrSide step one side back or forward through its configurations.
	 */
	public boolean decrSide(int side);

	public boolean incrSide(int side);

	public int getNumSides();

}
