/*
 * Client tick handler that empties the teleport registry once each time it is armed. At the end of
 * a client tick, if mc.G is set while mc.r is not a bem, needsMenu is armed. On the next client
 * tick where mc.r is a bem, onMainMenu runs and calls TeleportRegistry.clear.
 */
package thermalexpansion.transport;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

import net.minecraft.client.Minecraft;

import unnamed.bem;

public class TickHandlerTeleport implements ITickHandler {

	public static TickHandlerTeleport instance = new TickHandlerTeleport();

	public boolean needsMenu = false;

	@Override
	public void tickStart(EnumSet type, Object... tickData) {

	}

	@Override
	public void tickEnd(EnumSet type, Object... tickData) {

		Minecraft mc = Minecraft.x();

		// ticks() also requests CLIENTGUI, but a tick whose type set lacks CLIENT does nothing
		// here.
		if (type.contains(TickType.CLIENT)) {
			if (mc.r instanceof bem) {

				// needsMenu is reset right after clearing, so the registry is cleared once per
				// arming rather than on every tick while mc.r stays a bem.
				if (needsMenu) {
					onMainMenu();
					needsMenu = false;
				}

			} else if (mc.G) {
				needsMenu = true;
			}
		}
	}

	@Override
	public EnumSet ticks() {

		return EnumSet.of(TickType.CLIENT, TickType.CLIENTGUI);
	}

	@Override
	public String getLabel() {

		return "thermalexpansion.teleport";
	}

	public void onMainMenu() {
		
		TeleportRegistry.clear();
	}

}
