package thermalexpansion.core.render;

import thermalexpansion.ThermalExpansion;

public class TextureEnderFX extends TextureLiquidFX {

	public TextureEnderFX(int damage) {

		// The values are passed through to TextureLiquidFX; the icon comes from the liquid item's
		// given damage value.
		super(5, 20, 35, 175, 30, 150, ThermalExpansion.itemLiquid.getIconFromDamage(damage), ThermalExpansion.itemLiquid.getTextureFile());
	}

}
