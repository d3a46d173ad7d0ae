/*
 * Names, enum order and texture or sprite index offsets for the factory machines; nameMachine
 * lines up with the Machines ordinals.
 */
package thermalexpansion.factory;

public class PropsFactory {

	public static String pathGuiFactory = "/thermalexpansion/gfx/gui/factory/";
	public static String[] nameMachine = { "furnace", "pulverizer", "sawmill", "smelter", "crucible", "filler", "iceGen", "rockGen", "waterGen" };

	public enum Machines {
		FURNACE,
		PULVERIZER,
		SAWMILL,
		SMELTER,
		CRUCIBLE,
		FILLER,
		ICE_GEN,
		ROCK_GEN,
		WATER_GEN
	}
	
	public static final int MACHINE_TEX_ID = 48;
	public static final int TANK_TEX_ID = MACHINE_TEX_ID + 112;
	
	/**
	 * This is 208, and GLASS_SPR_ID is 224.
	 */
	public static final int MACHINE_SPR_ID = MACHINE_TEX_ID + 160;
	public static final int GLASS_SPR_ID = MACHINE_SPR_ID + 16;
}
