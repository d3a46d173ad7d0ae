package thermalexpansion.core.render;

import thermalexpansion.ThermalExpansion;

public class TextureEnderFX extends TextureLiquidFX {

	public TextureEnderFX(int i) {

		// The values are passed through to TextureLiquidFX; the icon comes from the liquid item's
		// damage value i.
		super(5, 20, 35, 175, 30, 150, ThermalExpansion.itemLiquid.getIconFromDamage(i), ThermalExpansion.itemLiquid.getTextureFile());
	}

}
