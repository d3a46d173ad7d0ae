package thermalexpansion.core.render;

import thermalexpansion.ThermalExpansion;

public class TextureRedstoneFX extends TextureLiquidFX {

	public TextureRedstoneFX(int damage) {

		// Only the first two values scale with damage; damage = 1 gives 32 and 110.
		super(30 + 2 * damage, 100 + 10 * damage, 0, 10, 0, 10, ThermalExpansion.itemLiquid.getIconFromDamage(damage), ThermalExpansion.itemLiquid.getTextureFile());
	}

}
