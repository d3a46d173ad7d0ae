/*
 * Creative tab with the label "thermalexpansion". d() returns the wrench item, and the shown name
 * is the localized form of "gui.creativeTabName".
 */
package thermalexpansion.core.gui;

import cpw.mods.fml.common.Side;
import cpw.mods.fml.common.asm.SideOnly;

import thermalexpansion.ThermalExpansion;
import thermalexpansion.core.utils.Utils;

import unnamed.th;
import unnamed.uk;

public class CreativeTabTE extends th {

	public CreativeTabTE() {

		super("thermalexpansion");
	}

	@SideOnly(Side.CLIENT)
	public uk d() {

		return ThermalExpansion.itemWrench;
	}

	@SideOnly(Side.CLIENT)
	public String b() {

		return "creativeTabName";
	}

	@SideOnly(Side.CLIENT)
	@Override
	public String c() {

		// The key is built from b(), so renaming b() also changes the lookup key.
		return Utils.localize("gui." + this.b());
	}
}
