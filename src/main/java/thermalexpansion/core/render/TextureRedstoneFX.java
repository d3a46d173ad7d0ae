package thermalexpansion.core.render;

import thermalexpansion.ThermalExpansion;

public class TextureRedstoneFX extends TextureLiquidFX {

	public TextureRedstoneFX(int i) {

		// Only the first two values scale with i; i = 1 gives 32 and 110.
		super(30 + 2 * i, 100 + 10 * i, 0, 10, 0, 10, ThermalExpansion.itemLiquid.getIconFromDamage(i), ThermalExpansion.itemLiquid.getTextureFile());
	}

}
